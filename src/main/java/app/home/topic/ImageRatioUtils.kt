package app.home.topic

import com.gh.zqzs.App
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getScreenWidth

/**
 * 根据图片比例计算图片应该显示的高度
 */
fun getRatioHeight(ratio: String?, isBigPicture: Boolean): Int {
    return calcRatioHeight(ratio, isBigPicture)
}

/**
 * 计算比例高度
 *
 * 根据图片的比例（比如 16:9）和显示宽度，算出高度
 * 公式：高度 = 宽度 × 比例后项 ÷ 比例前项
 *
 * @param ratio 图片比例（格式："宽:高"，比如 "16:9" 表示 16份宽 9份高）
 * @param isBigPicture 是否是大图模式（计算时不区分模式）
 *
 * 举个例子：
 * - 比例是 "16:9"，显示宽度是 960px
 * - 那么高度 = 960 × 9 ÷ 16 = 540px
 */
private fun calcRatioHeight(ratio: String?, isBigPicture: Boolean): Int {
    // 把比例字符串切开，比如 "16:9" 变成 ["16", "9"]
    val split = ratio?.split(":")
    if (split == null || split.size < 2) return 0

    // 显示宽度：屏幕尺寸减去 32dp
    val actWidth = getScreenWidth(App.app) - dpToPxInt(32)

    // split[0] 是宽度比例，split[1] 是高度比例
    return actWidth * split!![1].toInt() / split[0].toInt()
}
