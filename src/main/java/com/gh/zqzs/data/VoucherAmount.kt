/*
 * Gson maps the voucher_count and discount_money fields into strings; both default to "0".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class VoucherAmount(
        @SerializedName("voucher_count")
        val voucherCount: String = "0",
        @SerializedName("discount_money")
        val discountMoney: String = "0"
)
