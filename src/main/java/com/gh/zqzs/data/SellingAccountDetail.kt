/*
 * Holds one account-for-sale detail record parsed from JSON with Gson; keys match the snake_case
 * property names, except id, read from "_id", and gameStatus, read from "game_status".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor that Gson can use.
 * Missing keys then keep values such as "", 0, "on" or a null images list.
 */
data class SellingAccountDetail(
    @SerializedName("_id")
    var id: String = "",
    var game_id: String = "",
    var sub_user_id: String = "",
    var pay_amount: Double = 0.0,
    var price: Int = 0,
    var server_name: String = "",
    var title: String = "",
    var desc: String = "",
    var note: String = "",
    var sub_user_number: Int = 0,//小号数
    var sub_user_created_time: Long = 0L,//小号创建时间
    var user_id: String = "",
    var username: String = "",
    var status: String = "",   //发布状态
    var expire_time: Long = 0L,
    var platform: String = "",
    var created_time: Long = 0L,
    var modified_time: Long = 0L,
    var creator: String = "",
    var updater: String = "",
    var game_name: String = "",
    var game_icon: String = "",
    var button_action: String = "",
    var role: String = "",
    var customer_note: String = "",
    var reviewed_time: Long = 0L,
    @SerializedName("game_status") // 游戏状态
    val gameStatus:String = "on",

    var images: List<String>? = null

)
