/*
 * Gson model of a category entry: a type string, optional icon-and-game pairs, and optional topic
 * data.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ChoiceCategory(
	@SerializedName("type") val type: String = "",
	@SerializedName("data") val data: List<Data>? = null,
	@SerializedName("topic_data") val topic: Topic? = null
){
	data class Data(
		@SerializedName("icon") val icon: String = "",
		@SerializedName("game") val game: Game? = null
	)
}
