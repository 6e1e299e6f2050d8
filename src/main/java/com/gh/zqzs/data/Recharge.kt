/*
 * Holds one recharge record read from JSON by Gson, mapping snake_case keys to fields through
 * @SerializedName. It is a plain value type with no logic; serverName and subUserNumber are its
 * only mutable, nullable fields.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Recharge(
        @SerializedName("create_time")
        val createTime: Long = 0,
        val icon: String = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        val game: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        @SerializedName("_id")
        val id: String = "",
        val status: String = "",
        @SerializedName("real_pay")
        val realPlay: String = "",
        @SerializedName("server_name")
        var serverName: String? = "",
        @SerializedName("sub_user_number")
        var subUserNumber: String? = "",
        val money: Float = 0F
)
