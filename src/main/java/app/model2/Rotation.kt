/*
 * Describes one rotation entry read by Gson: its pictures, type, status, link and the game it
 * points to, with optional recommend and peculiarity tags and a nested Game.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Only dynamicPicture, showType and the nested objects can be null; backgroundColor holds the hex
 * colour #4daffd when built without a value.
 */
data class Rotation(
    @SerializedName("_id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("static_picture") val staticPicture: String = "",
    @SerializedName("dynamic_picture") val dynamicPicture: String? = null,
    @SerializedName("type") val type: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("brief") val brief: String = "",
    @SerializedName("link") val link: String = "",
    @SerializedName("game_id") val gameId: String = "",
    @SerializedName("game_data") var game: Game? = null,
    @SerializedName("recommend_tag") val recommendTag: Tag? = null,
    @SerializedName("peculiarity_tag") val peculiarityTag: Tag? = null,
    @SerializedName("official_score") val officialScore: String = "",
    @SerializedName("show_type") var showType: String? = "",
    @SerializedName("background_color") val backgroundColor: String = "#4daffd"
)
