package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The answer to an image upload: the URL the image now has on the server.
 */
data class UploadEvent(
    @SerializedName("url")
    val url: String = ""
)
