/*
 * Gson model of the exchange response: the success and fail counts and the resulting point value.
 */
package app.changegame

import com.google.gson.annotations.SerializedName

data class ExchangeChangeGamePointResult(
        @SerializedName(value = "success_count")
        var successCount: Int = 0,
        @SerializedName(value = "fail_count")
        var failCount: Int = 0,
        @SerializedName(value = "point")
        var changeGamePoint: Int = 0
)
