/*
 * Holds one comment record parsed from JSON with Gson. Each @SerializedName gives the JSON key a
 * property reads, and unannotated properties such as showReply use their own names as keys.
 * Replies nest as further Comment objects, and an optional ExcellentComment carries a status flag,
 * a style and a level.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a Comment can be built with no arguments. Because reply holds
 * child comments of the same type, a thread can nest to any depth. Position starts at -1, unlike
 * the other integer counters, which start at 0.
 */
data class Comment(
        @SerializedName("_id")
        var id: String? = "",
        @SerializedName("c_id")
        var cId: String? = "",
        @SerializedName("r_id")
        var rId: String? = "",
        @SerializedName("user_id")
        val userId: String = "",
        @SerializedName("reply_user_id")
        val replyUserId: String = "",
        var icon: String? = "",
        @SerializedName("game_id")
        var gameId: String? = "",
        @SerializedName("game_type")
        var gameType: String? = "",
        @SerializedName("game_name")
        var gameName: String? = "",
        @SerializedName("nickname")
        var nickName: String? = "",
        @SerializedName("username")
        var userName: String? = "",
        @SerializedName("reply_name")
        var replyName: String? = "",
        @SerializedName("zq_version")
        var version: String? = "",
        @SerializedName("created_time")
        var commentTime: Long = 0,
        var content: String? = "",
        var status: String? = "",
        var score: Float? = 0f,
        var meta: Meta? = null,
        var weight: Int? = 0,
        var like: Int? = 0,
        var reply: List<Comment>? = null,
        @SerializedName("reply_count")
        var replyCount: Int? = 0,
        @SerializedName("relative_time")
        var relativeTime: String? = "",
        var level: String? = "",
        @SerializedName("wealth_level")
        var wealthLevel: String? = "",
        var showReply: Boolean? = false,
        @SerializedName("is_like")
        var isLike: Boolean? = false,
        @SerializedName("quick_comment")
        var isQuick: Boolean? = false,
        var level_num: Int = 0,
        var wealth_level_num: Int = 0,
        var reply_user_wealth_level_num: Int = 0,
        @SerializedName("zhiyue_level_num")
        var vip_level_num: Int = 0,
        var reply_user_level_num: Int = 0,
        @SerializedName("reply_user_zhiyue_level_num")
        var reply_user_vip_level_num: Int = 0,
        val excellent: ExcellentComment? = null,
        var type: String = "",
        val game: Game? = null,
        var position: Int = -1
) {
    // When built without arguments, status is false, style is "normal" and level is 0.
    data class ExcellentComment(
            val status: Boolean = false,
            val style: String = "normal",
            val level: Int = 0
    )
}
