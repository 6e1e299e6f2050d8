/*
 * Holds one exchangeable item as Gson parses it, with defaults for any missing field.
 * `dorsaniaCode` and `status` are mutable so the exchange flow can fill them in. `changeGamePoint`
 * accepts either of two JSON keys.
 */
package app.obtario

import com.google.gson.annotations.SerializedName

data class ExchangeDorsania(
        @SerializedName("_id")
        val _id: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("content")
        val content: String = "",
        @SerializedName("code")
        var dorsaniaCode: String? = "",
        @SerializedName("price")
        val price: String = "",
        @SerializedName("status")
        var status: DorsaniaStatus = DorsaniaStatus.Attain,
        @SerializedName(value = "change_game_point", alternate = ["change_game_points"])
        val changeGamePoint: Int = 0
)
