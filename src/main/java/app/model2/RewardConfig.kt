/*
 * Mutable reward settings from JSON; absent fields keep zero or false.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class RewardConfig(
    @SerializedName("score") var score: Int = 0,
    @SerializedName("status") var status: Boolean = false,
    @SerializedName("vip_level") var vipLevel: Int = 0,
)
