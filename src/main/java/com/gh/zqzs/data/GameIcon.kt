/*
 * Holds one game's icon strings, with Gson mapping snake_case JSON keys such as "game_id" onto
 * camelCase fields.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class GameIcon(@SerializedName("game_id") val gameId: String = "",
                    val icon: String = "",
                    @SerializedName("original_icon") val originalIcon: String = "",
                    @SerializedName("corner_mark") val cornerMark: String = "")
