/*
 * Lists four invalidation reasons that Gson maps from the wire strings named in each
 * SerializedName.
 */
package app.model2

import com.google.gson.annotations.SerializedName

enum class InvalidReason {
    @SerializedName("admin")
    ADMIN,
    @SerializedName("change_game")
    CHANGE_GAME,
    @SerializedName("recycle")
    RECYCLE,
    @SerializedName("sell_account")
    SELL_ACCOUNT,//卖号
}
