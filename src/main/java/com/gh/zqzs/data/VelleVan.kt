package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * One game server opening of the server table (GET game-servers). subscribe is "on" or "off" (the
 * user's reminder for an upcoming server); both it and pageName change locally after parsing.
 */
data class VelleVan(
        @SerializedName("_id")
        val id: String = "",
        val name: String = "",
        val time: Long = 0,
        @SerializedName("game_id")
        val gameId: String = "",
        @SerializedName("game_name")
        val gameName: String = "",
        val icon: String = "",
        val apk: Apk? = null,
        @SerializedName("update_status")
        val updateStatus: String = "",
        var subscribe: String = "",
        var pageName: String = ""
)
