/*
 * Describes one row record read from JSON by Gson; its single icon and its tag list both use the
 * nested Icon type.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default value; only the
 * four var fields can be reassigned after creation, and position starts at -1.
 */
data class RowData(
        val key: String = "",
        val value: String = "",
        val title: String = "",
        val subtitle: String = "",
        val weight: Int = 0,
        val location: Int = 0,
        val icon: Icon? = null,
        val tags: List<Icon>? = null,
        val content: String = "",
        val line: Int = 0,
        val status: String = "",
        @SerializedName("hide_time") val hideTime: Long = 0,
        val intercept: Boolean = false,
        val url: String = "",
        val note: String = "",
        var position: Int = -1,
        var isExpandTags: Boolean = false,
        var isExpandContent: Boolean = false,
        var isShowingTips: Boolean = false,
        val link: Link? = null
) {
    /**
     * Only description has no default, so any code that builds an Icon directly must pass it.
     */
    data class Icon(

            @SerializedName("_id")
            val id: String = "",

            val name: String = "",

            val icon: String = "",

            val color: String = "",

            val description: String
    )
}
