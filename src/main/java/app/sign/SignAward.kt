package app.sign

import com.google.gson.annotations.SerializedName

/**
 * 签到奖励信息（今日或明日）
 */
data class SignAward(
        @SerializedName("score")
        val score: Int = -1,

        @SerializedName("exp")
        val exp: Int = -1,

        @SerializedName("sign_voucher")
        val vouchers: List<SignAwardVoucher>? = null,

        @SerializedName("score_icon")
        val scoreIcon: String? = null,

        @SerializedName("voucher_icon")
        val voucherIcon: String? = null

)
