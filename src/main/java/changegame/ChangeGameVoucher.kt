/*
 * Gson model pairing a game with its vouchers. Either field stays null when its key is missing.
 */
package changegame

import app.model2.Game
import com.google.gson.annotations.SerializedName

data class ChangeGameVoucher(
    @SerializedName("game")
    val game: Game? = null,
    @SerializedName("vouchers")
    val vouchers: List<ChangeGameVoucherInfo>? = null
)
