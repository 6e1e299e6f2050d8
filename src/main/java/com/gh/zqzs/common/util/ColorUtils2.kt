package com.gh.zqzs.common.util

import android.graphics.Color

/**
 * Parses the color in the format: #AARRGGBB. No alpha also works (RRGGBB)
 *
 * Same as [Color.parseColor] but doesn't throw an exception on illegal arguments
 */
fun parseColorOrDefault(colorString: String?, fallbackColor: Int = Color.BLACK): Int {
    // Catching Throwable also covers a null string, so any unparseable input yields the fallback.
    return try {
        Color.parseColor(colorString)
    } catch (throwable: Throwable) {
        fallbackColor
    }
}

/**
 * The colour parsing above under the name callers reach it by.
 */
object ColorUtils2 {

    @JvmStatic
    fun parseColorOrDefault(colorString: String?, fallbackColor: Int = Color.BLACK): Int =
            com.gh.zqzs.common.util.parseColorOrDefault(colorString, fallbackColor)

    @JvmStatic
    fun parseColor(colorString: String?): Int = parseColorOrDefault(colorString)
}
