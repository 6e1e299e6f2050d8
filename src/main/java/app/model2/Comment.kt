/*
 * Describes one comment as Gson reads it from JSON. Each property's @SerializedName key names the
 * JSON field it is filled from. Replies nest as a list of the same type, so one comment can carry
 * its own reply thread. Highlight data sits in the nested ExcellentComment, and the two
 * official-user flags are read through BooleanAdapter rather than Gson's default boolean handling.
 */
package app.model2

import app.json.BooleanAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can build through it, leaving keys missing from the JSON at these defaults, e.g. position stays
 * -1 and level_num stays 0. Most fields are var, so callers can change them after parsing. The
 * reply_user fields mirror the commenter's own level fields for the user being replied to.
 */
data class Comment(
    @SerializedName("_id") var id: String? = "",
    @SerializedName("c_id") var cId: String? = "",
    @SerializedName("r_id") var rId: String? = "",
    @SerializedName("user_id") val userId: String = "",  // 评论用户的id
    @SerializedName("reply_user_id") val replyUserId: String = "",  // 被回复用户的id
    @SerializedName("icon") var icon: String? = "",
    @SerializedName("game_id") var gameId: String? = "",
    @SerializedName("game_type") var gameType: String? = "",
    @SerializedName("game_name") var gameName: String? = "",
    @SerializedName("nickname") var nickName: String? = "",
    @SerializedName("username") var userName: String? = "",
    @SerializedName("reply_name") var replyName: String? = "",
    @SerializedName("zq_version") var version: String? = "",
    @SerializedName("created_time") var commentTime: Long = 0,
    @SerializedName("content") var content: String? = "",
    @SerializedName("status") var status: String? = "",
    @SerializedName("score") var score: Float? = 0.0f,
    @SerializedName("meta") var meta: DeviceMeta? = null,
    @SerializedName("weight") var weight: Int? = 0,
    @SerializedName("like") var like: Int? = 0,
    @SerializedName("reply") var reply: List<Comment>? = null,
    @SerializedName("reply_count") var replyCount: Int? = 0,
    @SerializedName("relative_time") var relativeTime: String? = "",
    @SerializedName("level") var level: String? = "",
    @SerializedName("wealth_level") var wealthLevel: String? = "",
    @SerializedName("showReply") var showReply: Boolean? = false,
    @SerializedName("is_like") var isLike: Boolean? = false,
    @SerializedName("quick_comment") var isQuick: Boolean? = false,
    @SerializedName("level_num") var level_num: Int = 0,
    @SerializedName("wealth_level_num") var wealth_level_num: Int = 0,  // 土豪等级
    @SerializedName("reply_user_wealth_level_num") var reply_user_wealth_level_num: Int = 0,
    @SerializedName("zhiyue_level_num") var vip_level_num: Int = 0,
    @SerializedName("reply_user_level_num") var reply_user_level_num: Int = 0,
    @SerializedName("reply_user_zhiyue_level_num") var reply_user_vip_level_num: Int = 0,
    @SerializedName("excellent") val excellent: ExcellentComment? = null,
    @SerializedName("type") var type: String = "",
    @SerializedName("game") val game: Game? = null,
    @SerializedName("position") var position: Int = -1,
    @SerializedName("official") @JsonAdapter(BooleanAdapter::class) var isOfficialUser: Boolean = false,
    @SerializedName("reply_official") @JsonAdapter(BooleanAdapter::class) var replyUserIsOfficial: Boolean = false,
    @SerializedName("reply_comment") var replyContent: String? = ""  // 被回复用户的评论
) {
    // If the excellent object is absent, excellent stays null. If it is present but some keys are
    // missing, those keys fall back to status false, style "normal" and level 0.
    data class ExcellentComment(
        @SerializedName("status") val status: Boolean = false,  // 是否是精选的评论
        @SerializedName("style") val style: String = "normal",  // 精选评论的样式
        @SerializedName("level") val level: Int = 0  // 精选评论的等级
    )
}
