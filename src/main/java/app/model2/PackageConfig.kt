/*
 * Holds configuration decoded from JSON, where expiredTime falls back to -1 if its key is missing.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The prefixed app id and name keys map to appId and appName. Only certification can be
 * reassigned.
 */
data class PackageConfig(

    @SerializedName("certification")
    var certification: String? = "",
    
    @SerializedName("expired_time")
    val expiredTime: Long = -1L,
    
    @SerializedName("toutiao_app_id")
    val appId: String? = "",
    
    @SerializedName("toutiao_app_name")
    val appName: String? = "",
    
    @SerializedName("key")
    val key: String? = ""
)
