/*
 * Holds one recharge record parsed by Gson, with each JSON key mapped to a property that defaults
 * to an empty string, 0 or 0F when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * real_pay is kept as text in realPlay while money and cp_amount are floats; serverName,
 * subUserNumber, cpAmount and showTime accept null, and the first three are var so they can be
 * reassigned after parsing.
 */
data class Recharge(
    @SerializedName("create_time") val createTime: Long = 0L,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("original_icon") val originalIcon: String = "",
    @SerializedName("game") val game: String = "",
    @SerializedName("corner_mark") val cornerMark: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("real_pay") val realPlay: String = "",
    @SerializedName("server_name") var serverName: String? = "",
    @SerializedName("sub_user_number") var subUserNumber: String? = "",
    @SerializedName("money") val money: Float = 0F,
    @SerializedName("cp_amount") var cpAmount: Float? = 0F,
    @SerializedName("show_time") val showTime: String? = "",
) {
    override fun toString(): String {
        return "Recharge(createTime=$createTime, icon=$icon, originalIcon=$originalIcon, game=$game, cornerMark=$cornerMark, id=$id, status=$status, realPlay=$realPlay, serverName=$serverName, subUserNumber=$subUserNumber, money=$money, cpAmount=$cpAmount, showTime=$showTime)"
    }
}
