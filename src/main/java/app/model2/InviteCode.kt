/*
 * Maps an invite code record from JSON via Gson; since all parameters have defaults, absent keys
 * keep empty strings or zero.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class InviteCode(
    @SerializedName("_id") val _id: String = "",
    @SerializedName("user_id") val user_id: String = "",
    @SerializedName("created_time") val created_time: Int = 0,
    @SerializedName("modified_time") val modified_time: Int = 0,
    @SerializedName("creator") val creator: String = "",
    @SerializedName("updater") val updater: String = "",
)
