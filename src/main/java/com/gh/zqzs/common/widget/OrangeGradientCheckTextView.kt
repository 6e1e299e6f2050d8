/*
 * A checked text view whose text is painted with a horizontal two-color gradient while checked or
 * pressed, and with the normal paint otherwise. The gradient is built on the first such draw with
 * non-empty text and then reused, so later text or size changes keep its first span.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

class OrangeGradientCheckTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : androidx.appcompat.widget.AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    companion object

    private var textGradient: LinearGradient? = null
    private val textBounds = Rect()

    private fun getTextShader(): LinearGradient {
        val text = text.toString()

        paint.getTextBounds(text, 0, text.length, textBounds)
        // The gradient covers the text's width, centered in the view: a width of 200 and text of
        // 80 px span x = 60 to 140.
        return LinearGradient((width / 2 - textBounds.width() / 2).toFloat(), 0F,
                (width / 2 + textBounds.width() / 2).toFloat(), 0f,
                Color.parseColor("#FFCB55"), Color.parseColor("#FFB84A"), Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        if (isChecked || isPressed) {
            if (!TextUtils.isEmpty(text.toString()) && textGradient == null) {
                textGradient = getTextShader()
            }
            paint.shader = textGradient
        } else {
            // Clearing the shader restores the normal text color.
            paint.shader = null
        }

        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
