/*
 * Carries only a read-only status string from JSON, empty by default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class InstalledList(
    @SerializedName("status")
    val status: String = ""
)
