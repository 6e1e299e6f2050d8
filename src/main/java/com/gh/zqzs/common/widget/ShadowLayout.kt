/*
 * Wraps its children in a drop shadow. onMeasure turns the shadow radius and offsets into padding
 * and a content rectangle. onDraw paints that rectangle, or a circle inside it, with a transparent
 * paint whose shadow layer shows around it. Colour, radius, offsets, sides and shape come from
 * attributes. The two setters change colour or radius and request a new layout and draw, so
 * padding and paint follow.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import app.styles.StyleableAttrs

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Each side flag is its own hex digit, so flags combine with or and are tested with and;
         * SHADOW_ALL sets all four.
         */
        private const val SHADOW_LEFT = 0x0001
        private const val SHADOW_TOP = 0x0010
        private const val SHADOW_RIGHT = 0x0100
        private const val SHADOW_BOTTOM = 0x1000
        private const val SHADOW_ALL = 0x1111

        /**
         * Shape values match the attribute ints. The default 1 is RECTANGLE, and any other value
         * draws no shadow.
         */
        private const val RECTANGLE = 0x01
        private const val OVAL = 0x10
    }


    /**
     * 阴影颜色
     */
    private var shadowColor: Int = 0

    /**
     * 阴影半径
     */
    private var shadowRadius: Float = 0f

    private var offsetX = 0f
    private var offsetY = 0f
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val contentRect = RectF()
    private var shadowSides = SHADOW_ALL
    private var shape = 1

    init {
        initAttributes(attrs)
    }

    fun setShadowColor(shadowColor: Int) {
        this.shadowColor = shadowColor
        requestLayout()
        postInvalidate()
    }

    fun setShadowRadius(shadowRadius: Float) {
        this.shadowRadius = shadowRadius
        requestLayout()
        postInvalidate()
    }

    private fun dpToPx(dp: Float): Float {
        // Adds 0.5 for rounding, so dpToPx(0f) returns 0.5, the default radius and offsets when
        // those attributes are absent.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // Older hardware-accelerated rendering does not draw setShadowLayer on shapes, hence the
        // software layer. A ViewGroup skips onDraw unless setWillNotDraw(false) is called.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)

        val attr = context.obtainStyledAttributes(attrs, StyleableAttrs.ShadowLayout1)
        shadowColor = attr.getColor(0, ContextCompat.getColor(context, android.R.color.black))
        // Attribute indices: 0 colour, 1 offset x, 2 offset y, 3 radius, 4 shape, 5 sides.
        shadowRadius = attr.getDimension(3, dpToPx(0f))
        offsetY = attr.getDimension(2, dpToPx(0f))
        offsetX = attr.getDimension(1, dpToPx(0f))
        shadowSides = attr.getInt(5, SHADOW_ALL)
        shape = attr.getInt(4, 1)
        attr.recycle()
        applyShadow()
    }

    private fun applyShadow() {
        shadowPaint.reset()
        shadowPaint.isAntiAlias = true
        // A transparent fill means only the shadow layer appears, behind the children drawn
        // afterwards.
        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reapplied on each draw so values from the setters reach the paint.
        applyShadow()
        when (this.shape) {
            RECTANGLE -> {
                canvas.drawRect(contentRect, shadowPaint)
            }
            OVAL -> {
                canvas.drawCircle(contentRect.centerX(), contentRect.centerY(),
                        Math.min(contentRect.width(), contentRect.height()) / 2, shadowPaint)
            }
        }
    }

    /**
     * Example: measured 200 by 100 with radius 10, all sides, and offsetY 4. contentRect becomes
     * 10,10,190,86 and padding 10,10,10,14, so children stay clear of the shadow. Radius and
     * offsets are truncated to ints for padding but kept fractional in the rectangle.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val r = shadowRadius
        contentRect.apply {
            left = 0f
            top = 0f
            right = measuredWidth.toFloat()
            bottom = measuredHeight.toFloat()
        }

        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        if (shadowSides and SHADOW_LEFT == SHADOW_LEFT) {
            left = r.toInt()
            contentRect.left = r
        }

        if (shadowSides and SHADOW_TOP == SHADOW_TOP) {
            top = r.toInt()
            contentRect.top = r
        }

        if (shadowSides and SHADOW_RIGHT == SHADOW_RIGHT) {
            right = r.toInt()
            contentRect.right = measuredWidth - r
        }

        if (shadowSides and SHADOW_BOTTOM == SHADOW_BOTTOM) {
            bottom = r.toInt()
            contentRect.bottom = measuredHeight - r
        }

        // A positive offset moves the shadow down, so the rectangle shrinks and bottom padding
        // grows by the same amount; a negative offset does the reverse.
        if (offsetY != 0f) {
            contentRect.bottom -= offsetY
            bottom += offsetY.toInt()
        }

        if (offsetX != 0f) {
            contentRect.right -= offsetX
            right += offsetX.toInt()
        }
        setPadding(left, top, right, bottom)
    }

}
