/*
 * Represents one wall post parsed by Gson, with author details, an optional game and its server
 * schedules. likeCount and isLike are its only mutable properties.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * id, content, nickname, icon, game and gameId default to null, while userId and createdTime
 * default to an empty string and zero. serverSchedule takes the last element of
 * serverScheduleList, so a list of three schedules yields the third, and a null or empty list
 * yields null.
 */
data class WallEntity(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("game")
    val game: Game? = null,
    @SerializedName("game_id")
    val gameId: String? = null,
    @SerializedName("like")
    var likeCount: Int = 0,
    @SerializedName("is_like")
    var isLike: Boolean = false,
    @SerializedName("created_time")
    val createdTime: Long = 0L,
    @SerializedName("servers_schedule")
    val serverTime: RowData? = null,
    @SerializedName("server_schedule_list")
    val serverScheduleList: List<GameServerSchedule>? = null,
) {

    /**
     * likeCount <- like
     * isLike <- is_like
     */

    val serverSchedule: GameServerSchedule?
        get() = serverScheduleList?.lastOrNull()

    /**
     * Prints the twelve constructor properties but not the derived serverSchedule.
     */
    override fun toString(): String {
        return "EvreVoEntity(" +
                "id=$id, " +
                "userId=$userId, " +
                "content=$content, " +
                "nickname=$nickname, " +
                "icon=$icon, " +
                "game=$game, " +
                "gameId=$gameId, " +
                "likeCount=$likeCount, " +
                "isLike=$isLike, " +
                "createdTime=$createdTime, " +
                "serverTime=$serverTime, " +
                "serverScheduleList=$serverScheduleList" +
                ")"
    }

}
