/*
 * In horizontal orientation, places children left to right and wraps to a new row when the running
 * width reaches the parent-given width; vertical orientation keeps plain LinearLayout behaviour.
 * onMeasure computes each child's rectangle and stores it in childBounds, keyed by the view.
 * onLayout only replays those stored rectangles, so a child is placed only after a measure pass
 * has recorded it. paddingLeft also serves as the gap before each child, and paddingTop as the gap
 * before each row.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.Hashtable

class AutoNextLineLinearLayout : LinearLayout {
    private var lineCount: Int = 0
    private val childBounds = Hashtable<View, ChildBounds>()

    private class ChildBounds {
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
    }

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Recursively adds each width plus paddingLeft for the preChildrenCount children before
     * preIndex on the current row, starting from paddingLeft. Example: with paddingLeft 10 and
     * widths 50 then 60, the second child gets 10 + 50 + 10 = 70.
     */
    private fun computeChildLeft(preChildrenCount: Int, preIndex: Int): Int { //前几个子控件总长的累加
        return if (preChildrenCount > 0) {
            computeChildLeft(preChildrenCount - 1, preIndex - 1) + getChildAt(preIndex - 1)
                    .measuredWidth + paddingLeft
        } else {
            paddingLeft
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (orientation == LinearLayout.HORIZONTAL) {
            val childCount = childCount
            //数据记录完成后，绘制
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                val childBound = childBounds[childAt]
                if (childBound != null) {
                    childAt.layout(childBound.left, childBound.top, childBound.right, childBound.bottom)
                }
            }
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == LinearLayout.HORIZONTAL) {
            var top = 0
            var left: Int
            var right: Int
            // bottom ends as the last child's bottom; the measured height adds paddingTop to it,
            // and the width is always the spec size.
            var bottom = 0
            var tempRight = 0
            var currentLineCount = 1
            var currentLineHead = 0
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            val childCount = childCount
            //上一个子控件的top
            var previousTop = paddingTop
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                // A spec of 0 is UNSPECIFIED with size 0, so each child takes the size it wants,
                // whatever its layout params say.
                childAt.measure(0, 0)
                //更新宽度
                tempRight += paddingLeft + childAt.measuredWidth
                val childBound = ChildBounds()
                left = computeChildLeft(i - currentLineHead, i)
                right = left + childAt.measuredWidth
                // The test includes this child's width. Example: with paddingLeft 10, widths 50
                // and 60 and maxWidth 120, tempRight reaches 130 at the second child, which moves
                // to a new row at left 10. On a wrap, top moves down by paddingTop plus this
                // child's height.
                if (tempRight >= maxWidth) {
                    tempRight = paddingLeft + childAt.measuredWidth
                    top += paddingTop + childAt.measuredHeight
                    left = paddingLeft
                    right = left + childAt.measuredWidth
                    currentLineCount++
                    currentLineHead = i
                } else {
                    top = previousTop
                }
                //更新行数
                lineCount = currentLineCount
                //更新高度
                bottom = top + childAt.measuredHeight
                //以下为记录每个值的数据
                childBound.left = left
                childBound.top = top
                childBound.right = right
                childBound.bottom = bottom
                childBounds[childAt] = childBound
                previousTop = top
            }
            //加上内外边距共高度
            setMeasuredDimension(maxWidth, bottom + paddingTop)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        // 重写生成layoutParams
        return LayoutParams(0, 0)
    }
}
