/*
 * Pairs an article category key with the display name read from classify_name.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class ArticleClassify(
    val classify: String = "",
    @SerializedName("classify_name") val name: String = ""
)
