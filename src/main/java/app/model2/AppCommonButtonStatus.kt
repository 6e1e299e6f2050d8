/*
 * Holds one JSON-mapped string, armourMode, which stays empty when the key is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class AppCommonButtonStatus(
    @SerializedName(value = "armour_mode")
    val armourMode: String = "",
)
