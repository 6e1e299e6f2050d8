/*
 * Pairs a kind string with an integer score, read from JSON by Gson.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ContinueSignScores(
    @SerializedName("kind")
    var kind: String,
    @SerializedName("score")
    var score: Int
)
