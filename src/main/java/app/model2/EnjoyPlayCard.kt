/*
 * Gson wrapper that holds one optional EnjoyPlayInfo under the "info" key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class EnjoyPlayCard(
    @SerializedName("info") val info: EnjoyPlayInfo? = null
)
