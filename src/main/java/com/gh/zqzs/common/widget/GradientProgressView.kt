/*
 * A progress bar that paints a white rectangle over the part not yet completed, so the view's own
 * background shows only across the completed share. The bounds come from progress (0–100) and an
 * inset read from XML. updateRect recalculates them on every layout and on every setProgress call,
 * then asks for a redraw.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.FloatRange
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.gh.zqzs.R

class GradientProgressView @JvmOverloads constructor(context: Context, var attrs: AttributeSet? = null, var defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var rect: RectF = RectF()
    private var progress: Float = 0.toFloat()
    private var inset: Float = 0.toFloat()
    private var paint = Paint()

    init {
        rect = RectF()
        // Indexes 0 and 1 depend on the attribute order in the GradientProgressView styleable.
        // Progress defaults to 0 and inset to 1dp.
        val array = context.theme.obtainStyledAttributes(this.attrs, R.styleable.GradientProgressView, this.defStyleAttr, 0)
        progress = array.getFloat(0, 0f)
        inset = array.getDimension(1, dpToPx(1))
        // The TypedArray must be released here and is not used afterwards.
        array.recycle()
        paint = Paint()
        paint.color = Color.WHITE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width and height are only known after layout, and getWidth() is 0 before it, so the
        // rectangle is rebuilt here.
        updateRect()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(rect, paint)
        super.onDraw(canvas)

    }

    /**
     * The range is only a lint annotation. updateRect uses the value exactly as given.
     */
    fun setProgress(@FloatRange(from = 0.0, to = 100.0) progress: Float) {
        this.progress = progress
        updateRect()
    }

    private fun updateRect() {
        // Example: width 200px, inset 2px, progress 25 gives (200 − 4) × 0.25 = 49. The white
        // rectangle then runs from x = 51 to x = 198, inset 2px from top and bottom.
        val progressWidth = (getWidth() - 2 * inset) * (progress / 100)
        rect.set(inset + progressWidth, inset, (getWidth() - inset), (getHeight() - inset).toFloat())
        // postInvalidate schedules onDraw and can also be called off the UI thread.
        postInvalidate()
    }

    private fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
    }

    companion object
}
