/*
 * Immutable record whose snake_case JSON keys Gson maps onto camelCase properties via
 * SerializedName.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Only originalIcon and cornerMark are declared non-null; every other field accepts null.
 */
data class Search(
        val type: String? = "",
        @SerializedName("tag_id")
        val tagId: String? = "",
        val name: String? = "",
        @SerializedName("game_id")
        val gameId: String? = "",
        val icon: String? = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = ""
)
