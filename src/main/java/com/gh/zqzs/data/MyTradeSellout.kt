/*
 * Holds one sell-out trade record as read from JSON with Gson. Most fields take their JSON key as
 * their name; only id, originalIcon and cornerMark are renamed through @SerializedName, from
 * "_id", "original_icon" and "corner_mark".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; keys missing
 * from the JSON then keep these defaults, and images stays null.
 */
data class MyTradeSellout(
        @SerializedName("_id") var id: String = "",
        var game_id: String = "",
        //小号uid
        var sub_user_id: String = "",
        var pay_amount: Double = 0.0,
        var price: Int = 0,
        //区名
        var server_name: String = "",
        //大标题
        var title: String = "",
        //简介
        var desc: String = "",
        //备注
        var note: String = "",

        var sub_user_created_time: Int = 0,
        //角色名
        var name: String = "",

        var user_id: String = "",
        var username: String = "",
        var status: String = "",
        var expire_time: Long = 0,
        var platform: String = "",
        var created_time: Long = 0,
        var modified_time: Long = 0,
        //操作人员
        var creator: String = "",
        var updater: String = "",
        var game: String = "",
        var icon: String = "",
        //原始图标
        @SerializedName("original_icon")
        val originalIcon: String = "",
        //游戏标记
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        var customer_note: String = "",
        var expire_day: Int = 0,
        var images: List<String>? = null
)
