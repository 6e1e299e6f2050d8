/*
 * Measures every adapter item to report a size that fits all the content, and disables scrolling.
 * onMeasure walks positions 0 until itemCount and calls measureItem for each one. measureItem gets
 * a view from the Recycler, measures it, writes its size plus margins into the shared measuredSize
 * array, and returns the view. onMeasure sums those sizes along the orientation and takes the
 * cross size from the first item; EXACTLY specs then override the result.
 */
package com.gh.zqzs.common.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.LogUtils
import android.util.Log as ThrowableUtils

/**
 *  测量全部条目以得到完整的内容尺寸，且不可滚动
 */
class FullyLinearLayoutManager(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
    : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Scratch buffer reused for every item: index 0 holds width and index 1 holds height, both
     * with margins included. onMeasure reads it right after each measureItem call.
     */
    private val measuredSize = IntArray(2)

    /**
     * Results go out through the measuredSize argument, not a return value. If fetching or
     * measuring throws, the exception is logged and the array keeps the values it already held,
     * which the caller then adds as this item's size.
     */
    private fun measureItem(recycler: RecyclerView.Recycler, position: Int, widthMeasureSpec: Int, heightMeasureSpec: Int, measuredSize: IntArray) {
        try {
            val view = recycler.getViewForPosition(position)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            // getChildMeasureSpec combines the given spec, this manager's padding and the item's
            // layout width or height, so MATCH_PARENT and WRAP_CONTENT resolve against that spec.
            view.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height))
            measuredSize[0] = view.measuredWidth + lp.leftMargin + lp.rightMargin
            measuredSize[1] = view.measuredHeight + lp.bottomMargin + lp.topMargin
            // The measured view goes back to the Recycler so the layout pass that follows can
            // reuse it.
            recycler.recycleView(view)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.logError(e.message)
        } catch (e: Exception) {
            LogUtils.logError(ThrowableUtils.getStackTraceString(e))
        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode: Int = View.MeasureSpec.getMode(widthSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightSpec)
        val widthSize: Int = View.MeasureSpec.getSize(widthSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightSpec)
        val count = itemCount
        var width = 0
        var height = 0

        for (i in 0 until count) {
            // Both specs are UNSPECIFIED, so each item is measured at its preferred size,
            // independent of widthSpec and heightSpec.
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize)
            // Vertical example with items of 300x100, 280x120 and 300x80: height becomes
            // 100+120+80 = 300 and width is the first item's 300. Widths of later items never
            // widen the result.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width = width + measuredSize[0]
                if (i == 0) {
                    height = measuredSize[1]
                }
            } else {
                height = height + measuredSize[1]
                if (i == 0) {
                    width = measuredSize[0]
                }
            }
        }

        // Only EXACTLY replaces the computed value. An AT_MOST size is not applied, so the result
        // can be larger than the space offered.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize
        }
        setMeasuredDimension(width, height)
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

}
