/*
 * Lists the exchange kinds a record can carry. Each constant is tied by SerializedName to the
 * string Gson reads and writes for it.
 */
package app.exchange

import com.google.gson.annotations.SerializedName

enum class ExchangeKind {
    @SerializedName(value = "change_game_exchange")
    ChangeGameExchange,

    @SerializedName(value = "voucher")
    VoucherExchange,

    @SerializedName(value = "dorsania")
    DorsaniaExchange,

    // 换游币已兑换
    @SerializedName(value = "change_game_redeem")
    AlreadyRedemption,

    // 过期兑换
    @SerializedName(value = "overdue")
    RedemptionExpired,

    /**
     * None is also the default kind in ChangeGameIncomeOutlay.
     */
    @SerializedName(value = "")
    None
}
