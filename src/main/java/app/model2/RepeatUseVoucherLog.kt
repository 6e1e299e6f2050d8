/*
 * Gson-mapped record of one use of a balance for a game, holding the game's name and id, a note,
 * the time as text and the amount used.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class RepeatUseVoucherLog(
    // 适用游戏
    @SerializedName("game_name")
    val gameName: String = "",
    @SerializedName("game_id")
    val gameId: String = "",
    // 使用说明
    @SerializedName("note")
    val note: String = "",
    // 时间
    @SerializedName("time")
    val time: String = "",
    // 使用余额
    @SerializedName("used_money")
    val usedMoney: Double = 0.0
)
