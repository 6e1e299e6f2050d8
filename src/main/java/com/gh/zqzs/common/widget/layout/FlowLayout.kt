/*
 * Places children left to right in rows, wraps to a new row when the next child would pass the
 * right padding edge, and can cap the row count. onMeasure computes each child's position into
 * rects, a list indexed like the children, and sizes the layout from the extent of the rows.
 * onLayout only copies those rects onto the children, so it relies on the preceding measure pass.
 * The generate overrides give every child MarginLayoutParams, so margins enter the spacing. A
 * child with no rect is laid out as 0,0,0,0.
 */
package com.gh.zqzs.common.widget.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.ArrayList

import kotlin.math.max

import font.measureText

open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gap in pixels between rows (verticalSpace) and between children on one row
     * (horizontalSpace); setting either does not itself request a new layout.
     */
    var verticalSpace = 0
    var horizontalSpace = 0

    /**
     * One rect per child index, reused across passes; entries for children cut off by maxLines are
     * removed.
     */
    private val rects = ArrayList<Rect>()
    /**
     * Row cap; zero or negative means no limit, because onMeasure checks it only when above 0.
     */
    var maxLines = -1

    /**
     * For a TextView, the width is raised to whatever measureText returns if that is larger. A
     * nested FlowLayout that still has no width is re-measured with unspecified specs, under which
     * it never wraps and so reports a single row's width.
     */
    private fun measureChildWidth(child: View): Int {
        var width = child.measuredWidth
        if (child is TextView) {
            val paintWidth = child.measureText()
            width = max(width, paintWidth.toInt())
        }
        if (width <= 0 && child is FlowLayout) {
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(widthSpec, heightSpec)
            width = child.measuredWidth
        }
        return width
    }

    /**
     * Copies width, height and the four margins into new params; a null source gives wrap_content
     * both ways with zero margins.
     */
    private fun toMarginLayoutParams(source: ViewGroup.LayoutParams?): ViewGroup.MarginLayoutParams {
        val target : MarginLayoutParams
        if (source != null) {
            target = MarginLayoutParams(source.width, source.height)
            if (source is MarginLayoutParams) {
                target.leftMargin = source.leftMargin
                target.topMargin = source.topMargin
                target.rightMargin = source.rightMargin
                target.bottomMargin = source.bottomMargin
            }
        } else {
            target = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        return target
    }

    override fun generateDefaultLayoutParams(): ViewGroup.MarginLayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.MarginLayoutParams {
        return if (attrs != null)
            MarginLayoutParams(context, attrs)
        else
            generateDefaultLayoutParams()
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.MarginLayoutParams {
        return toMarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            if (i in 0 until rects.size) {
                val rect = rects[i]
                getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
            } else
                getChildAt(i).layout(0, 0, 0, 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val parentHeightMode = MeasureSpec.getMode(heightMeasureSpec)

        // wholeWidth is the x where the current row ends, wholeHeight the top of the current row,
        // and lineHeight the tallest child on it so far.
        var maxWidth = 0
        var wholeWidth = paddingLeft
        var wholeHeight = paddingTop
        val childCount = childCount
        var line = 1
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The converted params supply margins even when the child's own params are plain; the
            // child keeps its original params.
            val layoutParams = generateLayoutParams(child.layoutParams)
            // measureChild hands the child this layout's specs less its padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = measureChildWidth(child)
            // The wrap test counts horizontalSpace even for a child that would start the line. It
            // never wraps when the width is unspecified. With width 100, no padding, a spacing of
            // 10 and children 40 wide, the first two fit: 0+40+10=50 and 40+40+10=90 (the second
            // lies at 50..90). The third wraps because 90+40+10=140.
            val newLine = if (child.visibility != View.GONE && wholeWidth > paddingLeft && wholeWidth + childWidth + layoutParams.rightMargin + horizontalSpace > parentWidth - paddingRight && parentWidthMode != MeasureSpec.UNSPECIFIED) {
                // On a row break, wholeHeight moves down by the finished row plus verticalSpace.
                // With rows 30 and 20 high, a gap of 10 and no padding, the first break sets it to
                // 40, and the final height is 40+20=60.
                wholeHeight += (if (i == 0) 0 else verticalSpace) + lineHeight
                lineHeight = 0
                maxWidth = max(wholeWidth, maxWidth)
                wholeWidth = paddingLeft
                line++
                true
            } else false

            // Past the cap, the gap just added is taken back and rects from this child on are
            // dropped. With maxLines 2, measuring stops at the first child that would open row 3,
            // and the height covers two rows and one gap.
            if (maxLines > 0 && line > maxLines) {
                wholeHeight -= if (i == 0) 0 else verticalSpace
                while (rects.size > i)
                    rects.removeLast()
                break
            }

            // A GONE child still takes a slot, but its rect is not updated.
            val childRect = if (rects.size <= i) {
                val rect = Rect()
                rects += rect
                rect
            } else rects[i]
            if (child.visibility != View.GONE) {
                // No gap comes before the first child of a row. The left margin shifts the child
                // right and the top margin shifts it down within its row.
                val columnSpace = if (newLine || i == 0) 0 else horizontalSpace
                val left = wholeWidth + layoutParams.leftMargin + columnSpace
                val top = wholeHeight + layoutParams.topMargin
                val right = left + childWidth
                val bottom = top + child.measuredHeight
                childRect.set(left, top, right, bottom)
                // The gap before this child counts too, or every child after the second would
                // start one gap early, right against the one before it.
                wholeWidth += columnSpace + childWidth + layoutParams.rightMargin
                // The row height is the tallest child plus its top and bottom margins.
                lineHeight = max(child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin, lineHeight)
            }
        }
        // The last row never hit a break, so its width is folded in here. Only an EXACTLY spec
        // keeps the parent size; otherwise the size is the content plus the right and bottom
        // padding.
        maxWidth = max(wholeWidth, maxWidth)
        setMeasuredDimension(if (parentWidthMode == MeasureSpec.EXACTLY) parentWidth else maxWidth + paddingRight,
                if (parentHeightMode == MeasureSpec.EXACTLY) parentHeight else wholeHeight + lineHeight + paddingBottom)
    }
}
