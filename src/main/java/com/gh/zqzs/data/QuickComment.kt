/*
 * Holds a quick comment's id and word, mapped from JSON by Gson.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class QuickComment(
        @SerializedName("_id")
        var id: String? = "",
        var word: String? = ""
)
