package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Error details for a failed request; code, httpCode and errorBody stay mutable so they can be
 * filled in after the object is built.
 */
data class NetworkError(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("httpCode")
    var httpCode: Int = 0,
    @SerializedName("errorBody")
    var errorBody: String? = null
)
