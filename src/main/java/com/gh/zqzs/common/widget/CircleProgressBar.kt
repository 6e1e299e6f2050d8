/*
 * Draws a circular progress indicator: a full background ring, a progress arc running clockwise
 * from the top, and a centred percentage label. Setting progress clamps the value to 0..100 and
 * requests a redraw, using invalidate on the main thread and postInvalidate from other threads.
 * onMeasure picks the size and computes arcBounds, which onDraw then uses; a progress of 0 draws
 * nothing at all.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPx

class CircleProgressBar : View {
    var progress: Int = 0
        set(value) {
            // For example, -5 is stored as 0 and 150 as 100.
            field = when {
                value < 0 -> 0
                value > 100 -> 100
                else -> value
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                invalidate()
            } else {
                postInvalidate()
            }

        }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val defaultSize = dpToPx(50F).toInt()
    private val strokeWidth: Float
    private val textBounds = Rect()
    private val arcBounds = RectF()
    private var progressColor: Int = 0
    private var backgroundColor: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attribute indices read here: 0 is the stroke width (default 3 px), 1 the ring background
        // colour, 2 the progress and text colour (default white), and 3 the text size (default 14
        // dp).
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        progressColor = typedArray.getColor(2, Color.WHITE)
        backgroundColor = typedArray.getColor(1, Color.parseColor("#80FFFFFF"))
        strokeWidth = typedArray.getDimension(0, 3f)

        strokePaint.apply {
            strokeWidth = this@CircleProgressBar.strokeWidth
            style = Paint.Style.STROKE
        }
        textPaint.apply {
            color = typedArray.getColor(2, Color.WHITE)
            textSize = typedArray.getDimension(3, ScreenUtils.dpToPxFromContext(context, 14f).toFloat())
            style = Paint.Style.FILL
        }
        typedArray.recycle()
    }

    private fun drawCenteredText(text: String, canvas: Canvas) {
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // x is the left edge that centres the text's width inside the padding. y puts the baseline
        // half the text's height below the padded centre, so the text bounds sit roughly centred
        // vertically.
        canvas.drawText(text,
                (measuredWidth - textBounds.right + textBounds.left + paddingLeft - paddingRight) / 2F,
                (measuredHeight + textBounds.bottom - textBounds.top + paddingTop - paddingBottom) / 2F,
                textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress > 0) {
            this.drawCenteredText("$progress%", canvas)
            strokePaint.color = backgroundColor
            canvas.drawArc(arcBounds, -90F, 360F, false, strokePaint)
            strokePaint.color = progressColor
            // The sweep is 3.6 degrees per percent, starting at -90 (12 o'clock); for example, 25%
            // gives 90 degrees and ends at 3 o'clock.
            canvas.drawArc(arcBounds, -90F, progress * 3.6F, false, strokePaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when {
            // An AT_MOST side, usually wrap_content, takes the 50 dp default; EXACTLY or
            // UNSPECIFIED sides keep what super measured.
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                setMeasuredDimension(defaultSize, defaultSize)
            }
            widthMode == MeasureSpec.AT_MOST -> setMeasuredDimension(defaultSize, heightSize)
            heightMode == MeasureSpec.AT_MOST -> setMeasuredDimension(widthSize, defaultSize)
            else -> {
                //do nothing
            }
        }
        arcBounds.let {
            // Insetting by the padding plus half the stroke keeps the stroke inside the view. The
            // bounds follow the measured width and height separately, so unequal sides draw an
            // oval.
            it.left = paddingLeft + strokeWidth / 2F
            it.top = paddingTop + strokeWidth / 2F
            it.right = measuredWidth - strokeWidth / 2F - paddingRight
            it.bottom = measuredHeight - paddingBottom - strokeWidth / 2F
        }
    }
}
