/*
 * Holds one article read from JSON; @SerializedName maps keys such as _id and game_id onto Kotlin
 * names.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor; only classify and
 * content can change after creation.
 */
data class Article(
        @SerializedName("_id") val id: String? = "",
        val title: String? = "",
        @SerializedName("game_id") val gameId: String? = "",
        @SerializedName("game_name") val gameName: String? = "",
        val author: String? = "",
        @SerializedName("published_time") val publishedTime: Long? = 0,
        var classify: String = "",
        var content: String? = "",
        val thumbnail: String? = "",
        val click: Int? = 0,
        val game: Game? = null
)
