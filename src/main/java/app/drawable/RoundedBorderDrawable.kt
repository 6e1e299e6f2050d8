/*
 * Draws a rounded rectangle over the drawable's bounds: first a fill pass, then a stroke pass with
 * the same Paint, both using the configured corner radii. The setters return the drawable so calls
 * can be chained.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.gh.zqzs.common.util.DimensionUtils

class RoundedBorderDrawable : Drawable() {

    private var fillColor: Int = 0
    private var strokeColor: Int = 0
    private var cornerRadiusX: Int = 0
    private var cornerRadiusY: Int = 0
    /**
     * The stroke width defaults to 1 scaled to pixels by DimensionUtils.
     */
    private var strokeWidth = DimensionUtils.scaleIntToPx(1)
    /**
     * One Paint is reused for both passes, so draw resets its colour, style and width before each
     * one.
     */
    private val paint = Paint()

    fun setStrokeColor(color: Int): RoundedBorderDrawable {
        this.strokeColor = color
        return this
    }

    fun setRadius(radius: Int): RoundedBorderDrawable {
        return setCornerRadii(radius, radius)
    }

    fun setCornerRadii(radiusX: Int, radiusY: Int): RoundedBorderDrawable {
        this.cornerRadiusX = radiusX
        this.cornerRadiusY = radiusY
        return this
    }

    override fun draw(canvas: Canvas) {
        // 填充
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        val bounds: Rect = bounds
        canvas.drawRoundRect(RectF(bounds), cornerRadiusX.toFloat(), cornerRadiusY.toFloat(), paint)

        // 描边
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawRoundRect(RectF(getBounds()), cornerRadiusX.toFloat(), cornerRadiusY.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the rounded corners leave pixels inside the bounds
        // undrawn.
        return PixelFormat.TRANSLUCENT
    }
}
