/*
 * Pairs a game's id and name, mapped from the JSON keys _id and name.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class SimplifyGameEntity(
    @SerializedName("_id")
    val gameId: String = "",
    @SerializedName("name")
    val gameName: String = ""
)
