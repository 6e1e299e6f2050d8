/*
 * Gson model for the platform score switch and its popup flag, both defaulting to false.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PlatformScoreSetting(
    @SerializedName("switch") var platformScoreEnabled: Boolean = false,
    @SerializedName("popup_status") var platformScorePopupEnabled: Boolean = false
)
