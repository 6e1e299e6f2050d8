/*
 * Gson model of one sub-account in a game, read from the server's JSON keys. Note that `_id` and
 * `sub_user_id` land in two separate fields, `_id` and `id`, and must not be confused.
 */
package app.changegame

import com.google.gson.annotations.SerializedName

data class ChangeGameSubAccount(
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("sub_user_id")
    val id: String = "",
    @SerializedName("name")
    val nickname: String = "",
    @SerializedName("pay_amount")
    val payAmount: String? = "",
    @SerializedName("created_day")
    val createdDay: String? = "",
    @SerializedName("exchange_status")
    val exchangeStatus: String? = "",
    @SerializedName("change_game_point")
    val changeGamePoint: Int = 0
) {
    companion object
}
