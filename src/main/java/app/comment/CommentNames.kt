package app.comment

import app.model2.Comment

/**
 * The comment screens read the comment model's fields under these names; the model keeps the
 * names of its JSON keys.
 */
var Comment.commentId: String?
    get() = id
    set(value) {
        id = value
    }

var Comment.replies: List<Comment>?
    get() = reply
    set(value) {
        reply = value
    }

var Comment.zqVersion: String?
    get() = version
    set(value) {
        version = value
    }

var Comment.quickComment: Boolean?
    get() = isQuick
    set(value) {
        isQuick = value
    }

val Comment.createdTime: Long
    get() = commentTime

val Comment.official: Boolean
    get() = isOfficialUser

val Comment.replyOfficial: Boolean
    get() = replyUserIsOfficial

val Comment.zhiyueLevelNum: Int
    get() = vip_level_num

val Comment.wealthLevelNum: Int
    get() = wealth_level_num

val Comment.replyComment: String?
    get() = replyContent

var Comment.liked: Boolean?
    get() = isLike
    set(value) {
        isLike = value
    }

/** Whether the comment is an excellent one, which shows its symbol. */
val Comment.ExcellentComment.isExcellent: Boolean
    get() = status

val Comment.ExcellentComment.symbolShown: Boolean
    get() = status

/** The excellent comment's level, which picks its symbol. */
val Comment.ExcellentComment.score: Int
    get() = level

val Comment.ExcellentComment.symbolIcon: Int
    get() = level
