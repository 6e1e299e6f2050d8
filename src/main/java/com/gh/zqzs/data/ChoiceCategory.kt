/*
 * Gson model of one category: its type, entries pairing an icon with a game, and topic_data.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class ChoiceCategory(
        val type: String = "",
        val data: List<Data>? = null,
        @SerializedName("topic_data")
        val topic: Topic? = null
) {
    data class Data(
            val icon: String = "",
            val game: Game? = null
    )
}
