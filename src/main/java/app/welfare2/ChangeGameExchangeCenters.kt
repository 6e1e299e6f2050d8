/*
 * Gson model of one exchange-centers response: the optional v8_exchange entry and the lists of
 * GameWelfare, both null when absent.
 */
package app.welfare2

import com.google.gson.annotations.SerializedName

data class ChangeGameExchangeCenters(

        @SerializedName(value = "v8_exchange")
        val v8Exchange: V8Exchange? = null,

        @SerializedName(value = "lists")
        val list: List<GameWelfare>? = null
)
