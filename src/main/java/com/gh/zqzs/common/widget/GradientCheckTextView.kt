/*
 * Draws the checked text view's text through a horizontal LinearGradient shader while it is
 * checked or pressed, and with a plain paint otherwise. The shader is built once, on the first
 * such draw with non-empty text, from the view width and text width at that moment, and then
 * reused. Both gradient stops use the same colour.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.CheckedTextView

import com.gh.zqzs.common.util.ColorUtils2 as ColorUtils

class GradientCheckTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CheckedTextView(context, attrs, defStyleAttr) {

    private val textBounds = Rect()

    private var textShader: LinearGradient? = null

    private fun getTextShader(): LinearGradient {
        val text = text.toString()
        paint.getTextBounds(text, 0, text.length, textBounds)
        // The gradient spans the text's width centred in the view: width 200 and text 80 wide give
        // x from 60 to 140; CLAMP extends the edge colours past both ends.
        return LinearGradient(
                (width / 2 - (textBounds.width()) / 2).toFloat(), 0F,
                (width / 2 + (textBounds.width()) / 2).toFloat(), 0F,
                ColorUtils.parseColorOrDefault("#219bfd"),
                ColorUtils.parseColorOrDefault("#219bfd"),
                Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        // Clearing the shader is needed because the paint keeps the shader set on an earlier draw.
        if (!isChecked && !isPressed) {
            paint.shader = null
        } else {
            if (!TextUtils.isEmpty(text.toString()) && textShader == null) {
                textShader = getTextShader()
            }
            paint.shader = textShader
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

}
