/*
 * Holds one exchange record that Gson reads from JSON, with each property bound to its snake_case
 * key. Every property has a default, so a key missing from the JSON keeps that default.
 */
package app.exchange

import app.data.GameInfo
import com.google.gson.annotations.SerializedName

/**
 * changeGamePoint is filled from either "point" or "change_game_points". kind is mutable and is
 * None when the JSON gives no kind.
 */
data class ChangeGameIncomeOutlay(
        @SerializedName("_id")
        val _id: String = "",
        @SerializedName("game")
        val game: GameInfo? = null,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("sub_title")
        val subTitle: String = "",
        @SerializedName(value = "point", alternate = ["change_game_points"])
        val changeGamePoint: Int = 0,
        @SerializedName("voucher_id")
        private val voucherId: String? = "",
        @SerializedName("dorsania_id")
        private val dorsaniaId: String? = "",
        @SerializedName("dorsania_code")
        val dorsaniaCode: String? = "",
        @SerializedName("sub_user_id")
        private val subAccountId: String = "",
        @SerializedName("welfare_value")
        val welfareValue: Int = 0,
        @SerializedName("created_time")
        val createdTime: Long = 0,
        // 兑换类型
        @SerializedName("kind")
        var kind: ExchangeKind? = ExchangeKind.None
)
