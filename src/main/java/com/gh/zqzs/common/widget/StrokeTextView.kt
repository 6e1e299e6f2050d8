/*
 * Draws outlined text by painting the text twice: first with a stroke in the outline color, then
 * normally on top. Stroke width and color are read once from styled attributes at construction. A
 * width of zero skips the outline pass.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.styles.StyleableAttrs

class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var strokeColor = 0
    private var strokeWidth = 0f

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.StrokeTextView, 0, 0).apply {
            // Indices 1 and 0 are positions in the StyleableAttrs.StrokeTextView array, and the
            // defaults give no outline.
            strokeWidth = getDimension(1, 0f)
            strokeColor = getColor(0, Color.TRANSPARENT)
        }.run {
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            val textColor = this.currentTextColor
            this.paint.strokeWidth = strokeWidth
            this.paint.style = Paint.Style.STROKE
            // The original color is saved above and restored after the stroke pass, so the second
            // pass uses the normal text color.
            super.setTextColor(strokeColor)
            super.onDraw(canvas)
            // The paint is reset to fill, so the final draw puts solid text over the outline.
            this.paint.strokeWidth = 0f
            this.paint.style = Paint.Style.FILL
            super.setTextColor(textColor)
        }
        super.onDraw(canvas)
    }

}
