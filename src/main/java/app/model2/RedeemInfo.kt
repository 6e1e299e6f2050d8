/*
 * Carries the result of a redeem request as parsed by Gson, with coin and score amounts and their
 * system fees.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every Int defaults to -1, so a key missing from the JSON yields -1. error is the only var.
 */
data class RedeemInfo(
    @SerializedName("error")
    var error: Int = -1,
    @SerializedName("redeem_coin")
    val redeemCoin: Int = -1,
    @SerializedName("system_fee_coin")
    val redeemCoinFee: Int = -1,
    @SerializedName("redeem_score")
    val redeemScore: Int = -1,
    @SerializedName("system_fee_score")
    val redeemScoreFee: Int = -1,
    @SerializedName("redeem_type")
    val redeemType: String = ""
) {
    override fun toString(): String {
        return "RedeemInfo(" +
                "error=$error, " +
                "redeemCoin=$redeemCoin, " +
                "redeemCoinFee=$redeemCoinFee, " +
                "redeemScore=$redeemScore, " +
                "redeemScoreFee=$redeemScoreFee, " +
                "redeemType=$redeemType" +
                ")"
    }
}
