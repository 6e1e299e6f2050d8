/*
 * Describes one rotation entry read from JSON. @SerializedName maps the snake_case keys for game
 * id, tags, score and show type onto camelCase properties.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Both tags are nullable and default to null. showType is nullable too, so it starts as an empty
 * string, but a JSON null makes it null.
 */
data class Rotation(
        val name: String = "",
        val icon: String = "",
        val type: String = "",
        val status: String = "",
        val brief: String = "",
        val link: String = "",
        @SerializedName("game_id")
        val gameId: String = "",
        @SerializedName("recommend_tag")
        val recommendTag: Tag? = null,
        @SerializedName("peculiarity_tag")
        val peculiarityTag: Tag? = null,
        @SerializedName("official_score")
        val officialScore: String = "",
        @SerializedName("show_type")
        var showType: String? = ""
)
