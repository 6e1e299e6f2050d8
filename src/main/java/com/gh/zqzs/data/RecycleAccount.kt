/*
 * Holds one account record read from JSON by Gson. Snake_case property names match JSON keys as
 * written, while @SerializedName maps "_id", "original_icon" and "corner_mark" onto differently
 * named properties.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these empty or zero values.
 */
data class RecycleAccount(
        @SerializedName("_id")
        var id: String = "",
        var user_id: String = "",
        var username: String = "",
        var game_id: String = "",
        var sub_user_type: String = "",
        var sub_user_number: Int = 0,
        var role_server: String = "",
        var amount: Float = 0f,
        var status: String = "",
        var coin: Int = 0,
        var created_time: Long = 0,
        var game_name: String = "",
        var game_icon: String = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        var sub_user_name: String = ""
)
