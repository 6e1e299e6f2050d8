/*
 * Gson model in which token and user have no defaults, unlike the credential fields, which default
 * to empty strings.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Login(
    val token: Token,
    var user: User,
    var username: String = "",
    var password: String = "",
    var action: String = "",
    @SerializedName("login_method")
    var loginMethod: String = ""
)
