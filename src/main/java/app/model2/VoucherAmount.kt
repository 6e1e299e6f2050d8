/*
 * Holds a voucher summary mapped by Gson; count and discountMoney are strings that default to "0",
 * and status defaults to ItemStatus.None.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class VoucherAmount(
        @SerializedName("voucher_count") val count: String = "0",
        @SerializedName("discount_money") val discountMoney: String = "0",
        @SerializedName("status") val status: ItemStatus? = ItemStatus.None,
        @SerializedName("unclaimed_count") val canApplyNum: Int = 0
)
