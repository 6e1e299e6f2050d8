/*
 * Holds a voucher's expiry and effective times plus voucher and user counts, each zero by default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class VoucherClaim(
    @SerializedName("expiry_time")
    val expiryTime: Long = 0L,
    @SerializedName("effective_time")
    val effectiveTime: Long = 0L,
    @SerializedName("voucher_count")
    val voucherCount: Int = 0,
    @SerializedName("user_count")
    val userCount: Int = 0
)
