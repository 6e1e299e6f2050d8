/*
 * Gson-mapped entry with an image, description and link, shown only inside the showTime to
 * hideTime window that isVisible checks against the current time.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.elnebex.sdk.util.TimeUtils

/**
 * 游戏初始账号
 */
data class GameInitAccount(
    @SerializedName("_id") val id: String = "",
    @SerializedName("url") val imageUrl: String = "",
    @SerializedName("desc") val description: String = "",
    @SerializedName("show_time") val showTime: Long = 0,
    @SerializedName("hide_time") val hideTime: Long = 0,
    @SerializedName("link") val link: Link = Link()
) {
    /**
     * 判断当前时间是否在显示时间范围内 (hideTime 为 0 表示不隐藏)
     */
    fun isVisible(): Boolean {
        val nowTime = TimeUtils.getTime()
        // Both bounds are inclusive and a hideTime of 0 means no end: with showTime 100 and
        // hideTime 200, a time of 200 is visible but 201 is not.
        if (showTime <= nowTime && (hideTime == 0L || hideTime >= nowTime)) {
            return true
        }
        return false
    }
}
