/*
 * Builds a pill-shaped GradientDrawable whose fill comes from a color resource, resolved through
 * the application instance.
 */
package com.gh.zqzs.common.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils

object ShapeDrawables {
    @JvmStatic
    fun createPillDrawable(@ColorRes color: Int): Drawable {
        return GradientDrawable().apply {
            // If the color id fails to resolve, the fill falls back to black instead of throwing.
            setColor(try {
                ContextCompat.getColor(App.instance, color)
            } catch (e: Exception) {
                Color.BLACK
            })
            // A 999dp radius is far larger than the drawable's height, so the short ends are fully
            // rounded.
            cornerRadius = ScreenUtils.dpToPxWithContext(App.instance, 999f).toFloat()
        }
    }
}
