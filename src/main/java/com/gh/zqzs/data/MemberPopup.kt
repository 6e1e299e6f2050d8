/*
 * Immutable Gson model whose string fields all default to empty; the JSON keys _id, user_id,
 * read_status and show_time map to camelCase properties.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class MemberPopup(
    @SerializedName("_id")
    val id: String = "",
    val username: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    val content: String = "",
    val kind: String = "",
    val tab: String = "",
    @SerializedName("read_status")
    val readStatus: String = "",
    @SerializedName("show_time")
    val showTime: String = ""
)
