/*
 * Gson model of a user entry; isFollow, mapped from is_follow, is its only mutable field.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Fans(
    @SerializedName("user_id")
    val userId: String = "",
    val icon: String = "",
    val nickname: String = "",
    val introduction: String = "",
    @SerializedName("is_follow")
    var isFollow: Boolean = false
)
