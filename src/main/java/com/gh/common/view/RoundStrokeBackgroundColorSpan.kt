/*
 * Draws a span's text inside a rounded outline box, replacing the normal drawing of that text
 * range. getSize reserves the text width plus 6dp. draw strokes a box over that same width with
 * 3dp corner radii, then fills the text in its own color, starting 3dp in. draw changes the shared
 * Paint's color, style, stroke width and, if one is given, text size; only the color is set back
 * at the end.
 */
package com.gh.common.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.Dimension
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.dpToPx

/**
 * @param strokeColor 边框颜色
 * @param textColor 字体颜色
 */
class RoundStrokeBackgroundColorSpan(
    private val strokeColor: Int,
    private val textColor: Int,
    private val strokeWidth: Int = 2,
    @Dimension(unit = Dimension.PX) private val textSize: Int = 0
) : ReplacementSpan() {

    private var inset: Int = 0

    init {
        // Half the stroke width, so the default 2px stroke gives an inset of 1px; it moves the
        // box's left edge right and lifts the text baseline.
        inset = strokeWidth / 2
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originColor = paint.color
        paint.apply {
            setColor(strokeColor)
            style = Paint.Style.STROKE
            strokeWidth = this@RoundStrokeBackgroundColorSpan.strokeWidth.toFloat()
            // A textSize of 0 keeps the paint's current size, so fontMetrics and measureText below
            // use whichever size is in effect.
            if(this@RoundStrokeBackgroundColorSpan.textSize != 0) {
                setTextSize(this@RoundStrokeBackgroundColorSpan.textSize.toFloat())
            }
        }
        val fm = paint.fontMetrics
        val measureText = paint.measureText(text, start, end)
        // The box runs horizontally from x plus inset to x plus text width plus 6dp, matching the
        // width getSize reports. Vertically it runs from 3dp to the font height plus 2dp.
        val rectF =
            RectF(
                x + inset.toFloat(),
                dpToPx(3f),
                x + measureText + dpToPx(6f),
                (fm.bottom - fm.top + dpToPx(2f))
            )

        canvas.drawRoundRect(
            rectF, DisplayUtils.dpToPxWithContext(App.getContext(), 3f).toFloat(),
            DisplayUtils.dpToPxWithContext(App.getContext(), 3f).toFloat(), paint
        )

        paint.setColor(textColor)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        // The text starts 3dp right of x. Its baseline is raised by strokeWidth plus inset, which
        // is 3px with the defaults.
        canvas.drawText(
            text,
            start,
            end,
            x + dpToPx(3f),
            y.toFloat() - this.strokeWidth - inset,
            paint
        )
        paint.color = originColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The reported width includes the 6dp padding; fm is left untouched.
        return (paint.measureText(text, start, end) + dpToPx(6f)).toInt()
    }

}
