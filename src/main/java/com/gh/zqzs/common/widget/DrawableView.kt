/*
 * Builds drawables in code: a rectangle filled with a horizontal gradient, a solid rounded shape
 * from a color resource, and a helper that turns an alpha percentage into a hex string.
 */
package com.gh.zqzs.common.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.gh.zqzs.App
import com.gh.zqzs.common.util.DisplayUtils

object DrawableView {

    /**
     * 创建一个渐变样式形状样式的drawable
     *
     * @param width      View的宽度
     * @param startColor 起始色值
     * @param endColor   结束色值
     */
    @JvmStatic
    fun createGradientShape(width: Int, startColor: Int, endColor: Int): Drawable {
        val drawable = ShapeDrawable(RectShape())
        val paint = drawable.paint
        // The gradient runs along x from 0 to width at a fixed y, so the color changes only
        // horizontally; REPEAT starts it over past width.
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.REPEAT)
        return drawable
    }

    /**
     * 创建一个圆角矩形形状样式drawable
     *
     * @param color 色值
     */
    @JvmStatic
    fun createRoundedColorDrawable(@ColorRes color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(App.getContext(), color))
        // A radius this large gives fully rounded ends on views of ordinary size.
        drawable.cornerRadius = DisplayUtils.dpToPxWithContext(App.getContext(), 999F).toFloat()
        return drawable
    }

    /**
     * 将alpha 百分比转成对应16进制透明度
     */
    fun alphaToHex(alpha: Int): String {
        // The division is integer division. For example, 50 gives 12750 / 100 = 127, which is
        // "7f", and 5 gives 12, which is "c". Inputs from 0 to 100 stay within 00 to ff.
        val hexString = Integer.toHexString(Math.round((alpha * 255 / 100).toFloat()))

        //补符0
        val sb = StringBuilder()
        // Pads a single hex digit, so 5 becomes "0c".
        if (hexString.length < 2) {
            sb.append('0')
        }
        sb.append(hexString)
        return sb.toString()
    }

}
