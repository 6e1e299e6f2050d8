/*
 * Gson model for one voucher entry, mapping snake_case keys to properties. Missing keys keep the
 * defaults. status is var, so it can be changed after parsing.
 */
package changegame

import app.obtario.DorsaniaStatus
import com.google.gson.annotations.SerializedName

data class ChangeGameVoucherInfo(
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("discount_money")
    val discountMoney: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("status")
    var status: DorsaniaStatus = DorsaniaStatus.Attain,
    @SerializedName("usage_money")
    val usageMoney: String = "",
    @SerializedName("change_game_points")
    val changeGamePoint: Int = 0
)
