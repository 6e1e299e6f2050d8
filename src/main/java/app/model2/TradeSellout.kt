package app.model2

import com.google.gson.annotations.SerializedName

/**
 * One account the user put up for sale (GET sell-accounts). status is one of sale, pause,
 * not_pass, unavailable, customer_unavailable, auto_unavailable, submit and review.
 */
data class TradeSellout(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("sub_user_id")
    val subUserId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("server_name")
    val serverName: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("expire_day")
    val expireDay: Int = 0,
    @SerializedName("customer_note")
    val customerNote: String = "",
    @SerializedName("game")
    val game: GameIcon? = null,
    @SerializedName("pay_amount")
    val payAmount: Double = 0.0
)
