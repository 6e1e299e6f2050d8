/*
 * A replacement span that widens a run of text by a factor derived from scale. The text is drawn
 * at its normal size and centred inside the wider slot.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan

class ScaledTextSpan(private val scale: Float) : ReplacementSpan() {

    /**
     * Takes the larger of the advance width and the ink bounds, so glyphs that overhang are not
     * clipped.
     */
    private fun measureTextWidth(paint: Paint, text: CharSequence): Float {
        val textStr = "$text"
        val rect = Rect()
        paint.getTextBounds(textStr, 0, text.length, rect)
        return Math.max(paint.measureText(textStr), rect.width().toFloat())
    }

    /**
     * Example: scale 0.5 gives 0.8 + 1.1 = 1.9.
     */
    private val scaleFactor by lazy {
        scale * 1.6f + 1.1f
    }

    override fun draw(canvas: Canvas,
            text: CharSequence?,
            start: Int, end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint) {
        // With null text nothing is drawn, matching getSize, which returns 0.
        text ?: return

        // the text keeps its width and is centred within the widened span
        canvas.drawText(text, start, end, x + measureTextWidth(paint, text.subSequence(start, end).toString()) * (scaleFactor - 1) / 2, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?): Int {
        text ?: return 0

        // Example: a measured width of 100 with factor 1.9 returns 190, and draw shifts the text
        // right by 100 * 0.9 / 2 = 45.
        val calculatedWidth = measureTextWidth(paint, text.subSequence(start, end).toString())
        return ((calculatedWidth) * scaleFactor).toInt()
    }
}
