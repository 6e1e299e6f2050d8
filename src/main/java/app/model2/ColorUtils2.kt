package app.model2

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App

/**
 * Falls back to colorBlueBg when tabs are null, the color string cannot be parsed, or it parses to
 * 0.
 */
fun parseColor(homeTabs: HomeTabs?): Int = parseColor(homeTabs?.backgroundColor)

/** A tab's background colour, from its colour string; the default blue when there is none. */
fun parseColor(backgroundColor: String?): Int {
    if (backgroundColor == null) {
        return ContextCompat.getColor(App.context, R.color.colorBlueBg)
    }
    // 解析失败或解析结果为 0 时使用默认颜色
    val color = try {
        Color.parseColor(backgroundColor)
    } catch (e: Exception) {
        0
    }
    // A parsed value of 0 (fully transparent black) is also treated as no color.
    return color.takeIf { it != 0 } ?: ContextCompat.getColor(App.context, R.color.colorBlueBg)
}
