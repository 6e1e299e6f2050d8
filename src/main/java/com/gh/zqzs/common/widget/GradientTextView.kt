/*
 * Draws its text through a horizontal LinearGradient shader that is built once in the constructor
 * and set on the text paint before every draw.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : TextView(context, attrs, defStyle) {

    private var gradientShader: LinearGradient

    init {
        gradientShader = LinearGradient(0f, 0f, width.toFloat(), 0f,
                Color.parseColor("#219bfd"), Color.parseColor("#219bfd"), Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas?) {
        // Must precede super.onDraw, which draws the text with this paint.
        paint.shader = gradientShader
        super.onDraw(canvas)
    }
}
