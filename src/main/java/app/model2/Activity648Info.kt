/*
 * Gson fills two nullable lists from the vouchers and libaos keys; a missing key leaves its list
 * null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Activity648Info(
        @SerializedName("vouchers") val vouchers: List<Voucher>? = null,
        @SerializedName("libaos")   val libaos: List<Dorsania>? = null
) {

    override fun toString(): String {
        return "Activity648Info(vouchers=$vouchers, libaos=$libaos)"
    }
}
