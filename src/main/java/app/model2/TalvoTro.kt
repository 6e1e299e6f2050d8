/*
 * Groups a type string with an optional mission list and rule text, read by Gson from JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class TalvoTro(
    @SerializedName("type")
    var type: String,
    @SerializedName("missions")
    var missions: List<Missions>?,
    @SerializedName("rule")
    var rule: String?
)
{

        companion object {

        }
}
