/*
 * Holds one game event as parsed from JSON by Gson. Each property is bound to its snake_case key
 * through SerializedName. Because every constructor parameter has a default, keys missing from the
 * JSON keep those defaults: empty strings, zero timestamps and an empty Link.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * year, month and day are the only var properties, so they can be reassigned after parsing.
 * eventExpireTime is read from the title_expire_time key, and the custom toString prints link
 * through Link's own toString.
 */
data class GameEvent(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("game_id")
    val gameId: String = "",
    @SerializedName("event_time")
    val eventTime: Long = 0L,
    @SerializedName("year")
    var year: String = "",
    @SerializedName("month")
    var month: String = "",
    @SerializedName("day")
    var day: String = "",
    @SerializedName("event_content")
    val eventContent: String = "",
    @SerializedName("title_expire_time")
    val eventExpireTime: Long = 0L,
    @SerializedName("link")
    val link: Link = Link(),
    @SerializedName("status")
    val status: String = "",
    @SerializedName("created_time")
    val createdTime: Long = 0L,
    @SerializedName("modified_time")
    val modifiedTime: Long = 0L
) {
    override fun toString(): String {
        return "GameEvent(" +
                "id=$id, " +
                "gameId=$gameId, " +
                "eventTime=$eventTime, " +
                "year=$year, " +
                "month=$month, " +
                "day=$day, " +
                "eventContent=$eventContent, " +
                "eventExpireTime=$eventExpireTime, " +
                "link=$link, " +
                "status=$status, " +
                "createdTime=$createdTime, " +
                "modifiedTime=$modifiedTime" +
                ")"
    }
}
