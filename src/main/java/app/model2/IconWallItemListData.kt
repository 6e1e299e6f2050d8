package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 游戏墙图标墙
 * @param game 游戏数据
 * @param topic 专题数据
 */
data class IconWallItemListData(
    @SerializedName("game")
    val game: Game? = null,
    @SerializedName("topic")
    val topic: Topic? = null
)
