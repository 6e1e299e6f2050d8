/*
 * Gson model of one search result; missing keys keep empty-string defaults, and only the last two
 * properties are declared non-null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Search(
	@SerializedName("type") val type: String? = "",
	@SerializedName("tag_id") val tagId: String? = "",
	@SerializedName("name") val name: String? = "",
	@SerializedName("show_name") val showName: String? = "",
	@SerializedName("version_suffix") val versionSuffix: String? = "",
	@SerializedName("game_id") val gameId: String? = "",
	@SerializedName("icon") val icon: String? = "",
	@SerializedName("original_icon") val originalIcon: String = "",
	@SerializedName("corner_mark") val cornerMark: String = ""
)
