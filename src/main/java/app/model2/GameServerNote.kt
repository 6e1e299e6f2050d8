package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 游戏服务器说明
 */
data class GameServerNote(
    @SerializedName("game_id") val gameId: String? = "",
    /** 说明	*/
    @SerializedName("note") val note: String? = "",
)
