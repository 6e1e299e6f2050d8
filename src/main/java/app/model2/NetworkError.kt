package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Error details for a failed request; code, nativeCode and errorBody stay mutable so they can be
 * filled in after the object is built.
 */
data class NetworkError(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("desc")
    val description: String = "",
    @SerializedName("httpCode")
    var nativeCode: Int = 0,
    @SerializedName("errorBody")
    var errorBody: String? = null
) {
    /** The HTTP status of the failed response. */
    val httpCode: Int
        get() = nativeCode
}
