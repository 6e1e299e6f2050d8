/*
 * Holds one article record read by Gson, with each property mapped to its JSON key through
 * SerializedName; classify and content can be reassigned, and game holds a nested Game.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; an explicit
 * JSON null can still replace a default on the nullable fields.
 */
data class Article(
        @SerializedName("_id") val id: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("game_name") val gameName: String? = "",
        @SerializedName("author") val author: String? = "",
        @SerializedName("published_time") val publishedTime: Long? = 0L,
        @SerializedName("classify") var classify: String = "",
        @SerializedName("content") var content: String? = "",
        @SerializedName("thumbnail") val thumbnail: String? = "",
        @SerializedName("click") val click: Int? = 0,
        @SerializedName("game") val game: Game? = null
)
