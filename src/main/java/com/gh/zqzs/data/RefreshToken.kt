/*
 * Carries a refresh token under JSON key "refresh_token"; client defaults to "android".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class RefreshToken(
        @SerializedName("refresh_token")
        var refreshToken: String,
        val client: String = "android"
)
