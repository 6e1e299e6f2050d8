/*
 * Converts between dp and pixels using the app's display density, and scales design-sized values
 * to pixels in proportion to the shorter screen side.
 */
package com.gh.zqzs.common.util

import android.util.TypedValue

import com.gh.zqzs.App

import kotlin.math.roundToInt

object DimensionUtils {

    /**
     * 将 dp 单位转换成像素（px）
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // applyDimension returns a float that toInt truncates, so 1.5 dp at density 2.625 gives
        // 3.9375 and then 3.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                App.getInstance().resources.displayMetrics
        ).toInt()
    }

    /**
     * 将 px 单位转换成（dp）
     */
    @JvmStatic
    fun pxToDp(px: Int): Double {
        val scale = App.getInstance().resources.displayMetrics.density
        return px * 1.0 / scale
    }

    /**
     * 根据设计尺寸分辨率等比例缩放
     */
    @JvmStatic
    fun scaleToPx(input: Double): Int {
        // The shorter side keeps the result the same in portrait and landscape; with a shorter
        // side of 1080 and a designWidth of 360, input 10 gives 30.
        val width = Math.min(App.getScreenHeight(), App.getScreenWidth())
        return (width * input / App.designWidth).roundToInt()
    }

    @JvmStatic
    fun scaleFloatToPx(input: Float): Int {
        return scaleToPx(input.toDouble())
    }

    @JvmStatic
    fun scaleIntToPx(input: Int): Int {
        return scaleToPx(input.toDouble())
    }

    @JvmStatic
    fun scaleDoubleToPx(input: Double): Int {
        val width = Math.min(App.getScreenHeight(), App.getScreenWidth())
        return (width * input / App.designWidth).roundToInt()
    }

    @JvmStatic
    fun scaleIntToPxAlt(input: Int): Int {
        return scaleDoubleToPx(input.toDouble())
    }
}
