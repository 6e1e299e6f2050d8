package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 开服
 */
data class ServerSchedule(
    /**
     * VelleVan._id
     */
    @SerializedName("_id")
    val id: String = "",

    /**
     * e.g. 贪玩蓝月
     */
    @SerializedName("name")
    val name: String = "",

    /**
     * 开服时间
     */
    @SerializedName("time")
    val time: Long = 0L,

    /**
     * 服所属游戏的 id
     */
    @SerializedName("game_id")
    val gameId: String = "",

    /**
     * 创建时间
     */
    @SerializedName("created_time")
    val createdTime: Long = 0L,

    /**
     * 最后修改时间
     */
    @SerializedName("modified_time")
    val modifiedTime: String = "",

    /**
     * e.g. 今天
     */
    @SerializedName("relative_time")
    var relativeTime: String = "",

    /**
     * 当前用户是否已预约
     */
    @SerializedName("subscribe")
    var subscribe: String = "",

    @SerializedName("pageName")
    var pageName: String = "",

    /**
     * Game 对象
     */
    @SerializedName("game")
    val game: Game? = null,

    @SerializedName("source")
    val scheduleCreateType: String = "",
) {
    /**
     * The text prints the label "VelleVan", not the class name, so log searches must use that label.
     */
    override fun toString(): String {
        return "VelleVan(id=$id, name=$name, time=$time, gameId=$gameId, createdTime=$createdTime, modifiedTime=$modifiedTime, relativeTime=$relativeTime, subscribe=$subscribe, pageName=$pageName, game=$game, scheduleCreateType=$scheduleCreateType)"
    }
}
