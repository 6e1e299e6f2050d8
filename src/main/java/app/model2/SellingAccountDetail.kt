/*
 * Describes one selling-account record as Gson reads it from JSON, with each property bound to its
 * snake_case key by SerializedName. Every parameter has a default, so Kotlin generates a no-arg
 * constructor and keys missing from the payload keep those defaults instead of being left null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Property names mix snake_case and camelCase, but the SerializedName key, not the Kotlin name,
 * decides which JSON field fills each one. gameStatus is the only val and falls back to "on".
 * game, images and orderId are nullable and stay null when absent.
 */
data class SellingAccountDetail(
    @SerializedName("_id")
    var id: String = "",

    @SerializedName("game_id")
    var game_id: String = "",

    @SerializedName("sub_user_id")
    var sub_user_id: String = "",

    @SerializedName("pay_amount")
    var pay_amount: Double =0.0,

    @SerializedName("real_pay_amount")
    var realPayAmount: Double =0.0,

    @SerializedName("price")
    var price: Int =0 ,

    @SerializedName("server_name")
    var server_name: String= "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("desc")
    var desc: String = "",

    @SerializedName("note")
    var note: String = "",

    @SerializedName("sub_user_number")
    var sub_user_number: Int =0,

    @SerializedName("sub_user_created_time")
    var sub_user_created_time: Long =0,

    @SerializedName("user_id")
    var user_id: String = "",

    @SerializedName("username")
    var username: String = "",

    @SerializedName("status")
    var status: String = "",

    @SerializedName("expire_time")
    var expire_time: Long =0,

    @SerializedName("platform")
    var platform: String= "",

    @SerializedName("created_time")
    var created_time: Long =0,

    @SerializedName("modified_time")
    var modified_time: Long =0,

    @SerializedName("finish_time")
    var finishTime: Long =0,

    @SerializedName("creator")
    var creator: String= "",

    @SerializedName("updater")
    var updater: String = "",

    @SerializedName("game_name")
    var game_name: String = "",

    @SerializedName("game")
    var game: Game? = null,

    @SerializedName("game_icon")
    var game_icon: String = "",

    @SerializedName("button_action")
    var button_action: String = "",

    @SerializedName("role")
    var role: String = "",

    @SerializedName("customer_note")
    var customer_note: String = "",

    @SerializedName("reviewed_time")
    var reviewed_time: Long = 0,

    @SerializedName("game_status")
    val gameStatus: String = "on",

    @SerializedName("images")
    var images: List<String>? = null,

    @SerializedName("order_id")
    var orderId: String? = null,

)
