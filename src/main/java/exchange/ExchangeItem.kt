package exchange

import app.model2.Game
import com.google.gson.annotations.SerializedName

/**
 * One game of the exclusive exchange store, with the vouchers it offers for change-game points.
 */
data class ExchangeItem(
    @SerializedName("game")
    val game: Game? = null,
    @SerializedName("vouchers")
    val vouchers: List<VoucherInfo>? = null
)
