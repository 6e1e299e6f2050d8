package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by field name; a voucher missing either key keeps 0 rather than null.
 */
data class MissionsVoucher(
    @SerializedName("discount_money")
    var discountMoney: Int = 0,
    @SerializedName("usage_money")
    var usageMoney: Int = 0,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("download")
    var isDownload: Boolean = false
) {
    /** The spending a voucher needs (0: none), as the reward dialog reads it. */
    val threshold: Int
        get() = usageMoney

    val amount: Int
        get() = discountMoney
}
