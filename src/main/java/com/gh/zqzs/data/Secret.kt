/*
 * Gson record that maps the JSON key _id to id; button alone has no default.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Secret(
        @SerializedName("_id")
        val id: String = "",
        var title: String = "",
        var content: String = "",
        var button: List<Link>,
        var tip: String = ""
)
