/*
 * Gson-decoded game event whose snake_case keys map through SerializedName; year, month and day
 * are var and have no SerializedName, so they can be set after decoding.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class GameEvent(
        @SerializedName("_id") val id: String = "",
        @SerializedName("game_id") val gameId: String = "",
        @SerializedName("event_time") val eventTime: Long = 0,
        var year: String = "",
        var month: String = "",
        var day: String = "",
        @SerializedName("event_content") val eventContent: String = "",
        @SerializedName("title_expire_time") val eventExpireTime: Long = 0,
        val link: Link = Link(),
        val status: String = "",
        @SerializedName("created_time") val createdTime: Long = 0,
        @SerializedName("modified_time") val modifiedTime: Long = 0
)
