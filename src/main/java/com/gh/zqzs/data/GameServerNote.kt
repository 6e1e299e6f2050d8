/*
 * Pairs a game ID with a server note; both are nullable and default empty.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class GameServerNote(@SerializedName("game_id") val gameId: String? = "",
                          val note: String? = "")
