/*
 * Enumerates the kinds of text, each matched by Gson to a hyphenated JSON name.
 */
package app.model2

import com.google.gson.annotations.SerializedName

enum class CopyWritingType {
    @SerializedName("recycle-explain")
    RECYCLE_EXPLAIN,

    @SerializedName("sell-buyer-read")
    SELL_BUYER_READ,

    @SerializedName("sell-seller-read")
    SELL_SELLER_READ,

    @SerializedName("sell-sub-user-explain")
    SELL_SUB_USER_EXPLAIN,

    @SerializedName("buying-read")
    BUYING_READ,

    @SerializedName("selling-read")
    SELLING_READ,

    @SerializedName("change-game-exchange")
    CHANGE_GAME_EXCHANGE,

    @SerializedName("change-game-full-rule")
    CHANGE_GAME_FULL_RULE,

    /**
     * UNKNOWN matches the empty name and is CopyWriting's default; Gson yields null, not this
     * constant, for any name not listed.
     */
    @SerializedName("")
    UNKNOWN,
}
