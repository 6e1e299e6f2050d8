/*
 * Describes one notification decoded from JSON. Its nested Info and CommentStatus objects stay
 * null when their keys are absent. Of the top-level properties, only type can be reassigned.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("_id") val id: String = "",
    @SerializedName("game_id") val game_id: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("show_time") val show_time: Long = 0,
    @SerializedName("type") var type: String = "",
    @SerializedName("href") val href: String = "",
    @SerializedName("href_app_link") val hrefAppLink: String = "",
    @SerializedName("info") val info: Info? = null,
    @SerializedName("comment") val commentStatus: CommentStatus? = null
) {
    /**
     * This nested type is separate from app.model2.CommentStatus, and its status is non-nullable.
     * The JSON key comment fills it through commentStatus.
     */
    data class CommentStatus(
        @SerializedName("status") var status: String = ""
    )
    /**
     * Both ids default to null, so callers must check which one is present.
     */
    data class Info(
        @SerializedName("comment_id") var commentId: String? = null,
        @SerializedName("rebate_apply_id") var rebateApplyId: String? = null
    )
}
