/*
 * Draws a circular progress indicator made of a full background ring, a clockwise arc starting at
 * twelve o'clock, and a small filled rounded square at the centre. The constructor reads stroke
 * widths, colours, progress values and dot size from styled attributes, then copies them into
 * three Paint objects, so attributes must be read before the paints are built. During onDraw a
 * single RectF is reset and reused for each of the three shapes. setProgress stores the new value
 * and requests a redraw through postInvalidate, which may be called off the UI thread.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.gh.zqzs.common.util.dpToPx
import app.styles.StyleableAttrs

/**
 * 中间为实心圆点的进度条
 */
class CircleProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var bgStrokeWidth = 0f
    private var progressStrokeWidth = 0f
    private var progressColor = Color.WHITE
    private var bgColor = 0
    private var maxProgress = 100f
    private var progress = 0f
    private var centerDotSize = 0f

    private var leftHoldOnWidth = 0f
    private var topHoldOnWidth = 0f
    private val arcRect = RectF()

    private val bgPaint = Paint()
    private val progressPaint = Paint()
    private val centerPaint = Paint()

    private var viewWidth = 0
    private var viewHeight = 0

    init {
        initAttributes(context, attrs)
        initPaints()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.attrGroup030,
            0, 0
        ).run {
            bgStrokeWidth = getDimension(0, 10f)
            progressStrokeWidth = getDimension(6, 10f)
            progressColor = getColor(5, Color.WHITE)
            progress = getFloat(3, 0f)
            maxProgress = getFloat(7, 100f)
            bgColor = getColor(4, Color.WHITE)
            centerDotSize = getDimension(1, 20f)

            // Insets keep strokes inside the view bounds. A 10px background stroke is inset 5px,
            // so it spans 0 to 10px from the edge. With 10px for both strokes, the progress arc is
            // inset 10px, so it spans 5 to 15px.
            leftHoldOnWidth = bgStrokeWidth / 2f
            topHoldOnWidth = (bgStrokeWidth + progressStrokeWidth) / 2f
        }
    }

    private fun initPaints() {
        bgPaint.run {
            isAntiAlias = true
            color = bgColor
            style = Paint.Style.STROKE
            strokeWidth = bgStrokeWidth
        }

        progressPaint.run {
            isAntiAlias = true
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
        }

        centerPaint.run {
            isAntiAlias = true
            color = progressColor
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        viewWidth = width
        viewHeight = height
        arcRect.run {
            left = leftHoldOnWidth
            right = viewWidth.toFloat() - leftHoldOnWidth
            top = leftHoldOnWidth
            bottom = viewHeight.toFloat() - leftHoldOnWidth
        }
        canvas.drawArc(arcRect, 0f, 360f, false, bgPaint)

        // Zero or negative progress draws no arc, only the ring and the dot.
        if (progress > 0f) {
            arcRect.run {
                left = topHoldOnWidth
                right = viewWidth.toFloat() - topHoldOnWidth
                top = topHoldOnWidth
                bottom = viewHeight.toFloat() - topHoldOnWidth
            }
            // The sweep grows clockwise from -90 degrees, which is the top. For example, progress
            // 25 of 100 sweeps 90 degrees and ends at three o'clock.
            canvas.drawArc(
                arcRect,
                -90f,
                (progress / maxProgress * 360),
                false,
                progressPaint
            )
        }

        // shr 1 halves the integer size, so a width of 101 gives a centre at 50.
        arcRect.run {
            left = (viewWidth shr 1) - centerDotSize / 2f
            right = (viewWidth shr 1) + centerDotSize / 2f
            top = (viewHeight shr 1) - centerDotSize / 2f
            bottom = (viewHeight shr 1) + centerDotSize / 2f
        }
        // The 1.5dp corner radius makes the centre dot a slightly rounded square rather than a
        // circle.
        canvas.drawRoundRect(arcRect, dpToPx(1.5f), dpToPx(1.5f), centerPaint)
    }

    fun setProgress(value: Float) {
        progress = value
        postInvalidate()
    }

    fun getProgress(): Float = progress
}
