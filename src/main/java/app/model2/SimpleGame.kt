/*
 * Gson-mapped game id and name, read from the _id and name keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class SimpleGame(
    @SerializedName("_id")
    val gameId: String = "",

    @SerializedName("name")
    val gameName: String = "",
) {
    override fun toString(): String {
        // Prints the label SimplifyGameEntity, not the class name.
        return "SimplifyGameEntity(gameId=$gameId, gameName=$gameName)"
    }
}
