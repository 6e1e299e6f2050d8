/*
 * Draws a row of rounded dots for a pager banner, one dot per page, with the current page shown in
 * the selected color and width and sliding toward the next slot as the pager scrolls. The banner
 * drives it through the Indicator callbacks: initIndicatorCount sets the page count and requests
 * layout, while onPageScrolled and onPageSelected update currentPage and scrollOffset and
 * invalidate, so onDraw repaints from that shared state. getDotX places every dot left to right
 * and leaves room for the wider selected dot. When the last page is current and the offset is
 * nonzero, the selected dot is drawn split between the first and last slots.
 */
package com.gh.zqzs.view.game.gamedetail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.RelativeLayout

import com.gh.zqzs.common.util.ResourceUtils
import com.to.aboomy.pager2banner.Indicator

import kotlin.math.abs
import kotlin.math.max

class PageIndicatorView(context: Context, attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr), Indicator {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var currentPage = 0
    private var pageCount = 0
    /**
     * Raw positionOffset from the pager, a fraction from 0 toward the next page; it is read only
     * through getScrollOffsetPercent.
     */
    private var scrollOffset = 0f

    private var sizeSet = false
    private var sizeLocked = false

    private val interpolator: Interpolator = DecelerateInterpolator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var unselectedColor = Color.LTGRAY
    private var dotSize = ResourceUtils.dp2px(7.0f)
    private var dotScale = 1f

    private var selectedColor = Color.WHITE
    /**
     * Starts equal to dotSize and follows setDotSize unless sizeLocked is set.
     */
    private var selectedSize = dotSize
    private var selectedScale = 1f

    private var dotGap = ResourceUtils.dp2px(10.0f)

    private fun getSelectedWidth() = selectedSize * selectedScale
    private fun getDotWidth() = dotSize * dotScale

    /**
     * Eases the raw offset with deceleration, so the selected dot moves quickly at the start of a
     * swipe and slows near the end; 0 maps to 0 and 1 maps to 1.
     */
    private fun getScrollOffsetPercent() = interpolator.getInterpolation(scrollOffset)

    /**
     * Dots up to currentPage sit at a regular step, and every dot after it is pushed right by one
     * selected slot in place of one dot slot. For example, with no padding, dot width 7, gap 10,
     * selected width 14 and currentPage 1, index 0 is at 0, index 1 at 17 and index 2 at 17 + 24 =
     * 41.
     */
    private fun getDotX(index: Int): Float {
        val base = paddingLeft.toFloat()
        return if (index <= currentPage) {
            base + (getDotWidth() + dotGap) * index
        } else {
            base + (getDotWidth() + dotGap) * (index - 1) + (getSelectedWidth() + dotGap)
        }
    }

    /**
     * EXACTLY keeps the given size. AT_MOST and UNSPECIFIED both use the larger of the two base
     * sizes plus vertical padding, so the AT_MOST limit is not applied and the scales are not
     * counted.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                result = max(selectedSize, dotSize) + paddingTop + paddingBottom
            }
            else -> result = 0
        }
        return result
    }

    /**
     * Wraps to one selected dot plus one dot-and-gap step per remaining page. For example, 5
     * pages, selected width 14, dot width 7 and gap 10 give 14 + 4 × 17 = 82 px plus padding.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                result = (getSelectedWidth() + paddingLeft +
                        (pageCount - 1) * (getDotWidth() + dotGap) + paddingRight).toInt()
            }
            else -> result = 0
        }
        return result
    }

    fun setUnselectedColor(color: Int): PageIndicatorView {
        unselectedColor = color
        return this
    }

    /**
     * Also resizes the selected dot unless sizeLocked is set. Like the other setters, it returns
     * this for chaining and neither invalidates nor requests layout.
     */
    fun setDotSize(size: Int): PageIndicatorView {
        dotSize = size
        sizeSet = true
        if (!sizeLocked) {
            selectedSize = size
        }
        return this
    }

    fun setSelectedScale(scale: Float): PageIndicatorView {
        selectedScale = scale
        return this
    }

    /**
     * Set the dot color of the selected dot.
     */
    fun setSelectedColor(color: Int): PageIndicatorView {
        selectedColor = color
        return this
    }
    /**
     * Set the gap in between the dots.
     */
    fun setDotGap(gap: Int): PageIndicatorView {
        dotGap = gap
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until initIndicatorCount has reported pages.
        if (pageCount == 0) return

        val cy = height.toFloat() / 2f + 0.5f

        // The split drawing is used only on the last page with a nonzero eased offset. Every other
        // case falls through to the normal path below.
        if (currentPage == pageCount - 1) {
            if (getScrollOffsetPercent() != 0f) {
                // 最后一页滑动时，选中的指示器分成首尾两部分来画
                paint.color = unselectedColor
                for (i in 0 until pageCount) {
                    val x = getDotX(i)

                    rect.set(x, cy - dotSize / 2, x + getDotWidth(), cy + dotSize / 2)
                    // moveX grows from 0 to the width difference between the selected and
                    // unselected dots as the eased offset goes from 0 to 1. For example, 14 and 7
                    // at a raw offset of 0.5 (eased to 0.75) give 5.25, and each unselected dot
                    // shifts right by that amount.
                    val moveX = abs(getSelectedWidth() - getDotWidth()) *
                            getScrollOffsetPercent()
                    rect.offset(moveX, 0f)
                    canvas.drawRoundRect(rect, (dotSize / 2).toFloat(), (dotSize / 2).toFloat(), paint)
                }

                paint.color = selectedColor
                val moveX = abs(getSelectedWidth() - getDotWidth()) *
                        getScrollOffsetPercent()
                // The head piece at the first slot widens from the dot width by moveX.
                val startX = getDotX(0)
                rect.set(startX, cy - selectedSize / 2, startX + getDotWidth() + moveX,
                        cy + selectedSize / 2)
                canvas.drawRoundRect(rect, (selectedSize / 2).toFloat(), (selectedSize / 2).toFloat(), paint)

                // The tail piece keeps its right edge at the last slot's end and shrinks from the
                // left by moveX, so the two pieces always total the dot width plus the selected
                // width.
                val lastX = getDotX(currentPage)
                rect.set(lastX + moveX, cy - selectedSize / 2, lastX + getSelectedWidth(),
                        cy + selectedSize / 2)
                canvas.drawRoundRect(rect, (selectedSize / 2).toFloat(), (selectedSize / 2).toFloat(), paint)
                return
            }
        }

        // Normal path: all unselected dots are drawn first so the selected dot is painted over
        // them.
        paint.color = unselectedColor
        for (i in 0 until pageCount) {
            val x = getDotX(i)

            rect.set(x, cy - dotSize / 2, x + getDotWidth(), cy + dotSize / 2)
            canvas.drawRoundRect(rect, (dotSize / 2).toFloat(), (dotSize / 2).toFloat(), paint)
        }

        paint.color = selectedColor
        val startX = getDotX(currentPage)
        rect.set(startX, cy - selectedSize / 2, startX + getSelectedWidth(),
                cy + selectedSize / 2)
        // At an eased offset of 1 the selected dot has moved one dot-plus-gap step. That is
        // exactly where getDotX places it once currentPage becomes the next index, so the hand-off
        // does not jump.
        val moveX = (getDotWidth() + dotGap) * getScrollOffsetPercent()
        rect.offset(moveX, 0f)
        canvas.drawRoundRect(rect, (selectedSize / 2).toFloat(), (selectedSize / 2).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun getView() = this

    override fun initIndicatorCount(count: Int, initialIndex: Int) {
        pageCount = count
        // INVISIBLE still keeps the measured space when there are zero or one pages.
        visibility = if (count > 1) View.VISIBLE else View.INVISIBLE
        requestLayout()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // During a scroll, position is the page at the left and the offset is the fraction toward
        // the next one.
        currentPage = position
        scrollOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        scrollOffset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Reuses existing RelativeLayout params, copies params of any other type, or defaults to
     * wrap-content, bottom-centered with a 10dp bottom margin.
     */
    override fun getParams(): RelativeLayout.LayoutParams {
        var params: RelativeLayout.LayoutParams?
        params = if (layoutParams != null) {
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams as RelativeLayout.LayoutParams
            } else {
                RelativeLayout.LayoutParams(layoutParams)
            }
        } else {
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                bottomMargin = ResourceUtils.dp2px(10.0f)
            }
        }
        return params
    }
}
