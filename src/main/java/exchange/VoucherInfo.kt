package exchange

import app.obtario.DorsaniaStatus
import com.google.gson.annotations.SerializedName

/**
 * A voucher of the exchange store: its value, the spend it needs, the change-game points it costs
 * and whether it can still be had (Attain) or is gone.
 */
data class VoucherInfo(
    @SerializedName("_id")
    val voucherId: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("use_condition")
    val useCondition: String = "",
    @SerializedName("consume_point")
    val consumePoint: String = "",
    @SerializedName("status")
    var status: DorsaniaStatus? = null
)
