/*
 * Gson-mapped payment data string and its pay type, both empty when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PayInfo(

    @SerializedName("data")
    val info: String = "",

    @SerializedName("paytype")
    val payType: String = "",
) {
    override fun toString(): String {
        return "PayInfo(info=$info, payType=$payType)"
    }
}
