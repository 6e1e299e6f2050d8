/*
 * Draws a text range inside a rounded outlined box, as a tag. getSize reserves the text width plus
 * 6dp, and draw strokes the box, then fills the text on the same paint. A nonzero textSize
 * overrides the paint's size in both places.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPx

class RoundedTagSpan(private val strokeColor: Int, private val textColor: Int, private val strokeWidth: Int = 2, private val textSize: Int = 0) : ReplacementSpan() {
    private var offsetX: Int = 0

    init {
        // Integer half of the stroke width: 1 for the default 2, and also 1 for 3.
        offsetX = strokeWidth / 2
    }


    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        if (textSize != 0) {
            paint.textSize = textSize.toFloat()
        }

        val fontMetrics = paint.fontMetrics
        val text_width = paint.measureText(text, start, end)
        // The box runs horizontally from x plus the offset to x plus the text width plus 6dp, and
        // vertically from 3dp below top to the font's full height plus 2dp below top.
        val rect = RectF(x + offsetX, top + dpToPx(3f), x + text_width + dpToPx(6f), top + fontMetrics.bottom - fontMetrics.top + dpToPx(2f))
        canvas.drawRoundRect(rect, dpToPx(3f), dpToPx(3f), paint)

        //绘制文本
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        // The text starts 3dp in, inside the 6dp padding; its baseline is raised by stroke width
        // plus offset, 2 + 1 = 3px with the defaults.
        canvas.drawText(text, start, end, x + dpToPx(3f), y - strokeWidth.toFloat() - offsetX, paint)

        //恢复画笔颜色
        paint.color = oldColor
    }


    /**
     * fm is left untouched, so the line height stays that of the surrounding text; the width is
     * the text width at the drawn size plus the 6dp box padding, truncated to Int.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Measures on a copy, so applying textSize here leaves the caller's paint untouched.
        val measurePaint = Paint(paint)
        if (textSize != 0) {
            measurePaint.textSize = textSize.toFloat()
        }
        return (measurePaint.measureText(text, start, end) + dpToPx(6f)).toInt()
    }
}
