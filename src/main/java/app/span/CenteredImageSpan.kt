/*
 * Draws an image span so its middle lines up with the middle of the text, and reports a height
 * that places most of the image above the baseline. getSize sets the line metrics from the
 * drawable's bounds and the paint's font height; draw then moves the canvas so the drawable
 * straddles the centre between ascent and descent.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        // The midpoint uses ascent and descent, not top and bottom. For example, ascent -40,
        // descent 10 and height 20 give centeredY = y - 15 - 10 = y - 25.
        val metrics = paint.fontMetricsInt
        val drawable = drawable
        val height: Int
        // When the bounds are unset, with bottom at -1, the intrinsic height is used instead.
        if (drawable.bounds.height() <= 0 && drawable.bounds.bottom == -1) {
            height = drawable.intrinsicHeight
        } else {
            height = drawable.bounds.bottom
        }
        val centeredY = y + (metrics.descent + metrics.ascent) / 2 - height / 2
        canvas.save()
        canvas.translate(x, centeredY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val metrics = paint.fontMetrics
            val height = (metrics.bottom - metrics.top).toInt()
            val halfHeight = bounds.height() / 2
            val offset = height / 4
            // Example: bounds 40 high give halfHeight 20, and a font height of 48 gives offset 12,
            // so ascent is -32 and descent 8.
            fm.ascent = -(halfHeight + offset)
            fm.descent = halfHeight - offset
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width is the bounds' right edge, so a left offset in the bounds adds space.
        return bounds.right
    }
}
