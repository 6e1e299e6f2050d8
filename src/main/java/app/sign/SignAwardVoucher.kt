package app.sign

import com.google.gson.annotations.SerializedName

/**
 * 签到奖励代金券
 */
data class SignAwardVoucher(
        @SerializedName("usage_money")
        val usageMoney: Int = -1,

        @SerializedName("discount_money")
        val discountMoney: Int = -1,

        @SerializedName("voucher_id")
        val voucherId: String? = ""
)
