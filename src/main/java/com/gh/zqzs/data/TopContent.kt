/*
 * Maps Gson JSON to one content item with text, pictures and a link; isExpand is its only mutable
 * property.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so fields missing from the JSON keep these values; the href_ keys
 * map to camelCase names.
 */
data class TopContent(
        val content1: String = "",
        val content2: String = "",
        val picture: String = "",
        val left_pic: String = "",
        val right_pic: String = "",
        @SerializedName("href_type")
        val hrefType: String = "",
        @SerializedName("href_link")
        val hrefLink: String = "",
        @SerializedName("href_name")
        val hrefName: String = "",
        val line: Int = 0,
        val color: String = "",
        val intercept: Boolean = false,
        var isExpand: Boolean = false
)
