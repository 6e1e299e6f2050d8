/*
 * Holds an app record's id, download URL, version and file size, each an empty string by default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class NewApp(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("file_size")
    val fileSize: String = "",
)
