/*
 * Carries three read flags mapped by Gson, one each for messages, notifications and rebates, all
 * false when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class MsgRedPointEntity(
    @SerializedName("message_read_point") val message_read_point: Boolean = false,
    @SerializedName("notify_read_point") val notify_read_point: Boolean = false,
    @SerializedName("rebate_read_point") val rebate_read_point: Boolean = false,
)
