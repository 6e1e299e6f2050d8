/*
 * Holds one notification record whose JSON keys Gson maps onto these properties, with optional
 * nested comment info and status.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * The id property reads the JSON key _id; only type is var, so it can be reassigned after parsing.
 */
data class Notification(
        @SerializedName("_id")
        val id: String = "",
        val game_id: String = "",
        val content: String = "",
        val icon: String = "",
        val name: String = "",
        val show_time: Long = 0,
        var type: String = "",
        val href: String = "",
        val info: Info? = null,
        @SerializedName("comment")
        val commentStatus: CommentStatus? = null
) {
    data class CommentStatus(
            val status: String
    )

    data class Info(
            @SerializedName("comment_id")
            val commentId: String
    )
}
