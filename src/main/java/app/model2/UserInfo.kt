/*
 * Gson-mapped user profile that carries points, coin balances, level and wealth data, identity and
 * contact fields, social counts, follow state and flags for which profile parts were reset.
 * Membership data sits in two nested records, and both are nullable on the profile, so a missing
 * key leaves them null. Fields declared var can be changed in place after parsing, while val
 * fields can be replaced only by copying.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * build the object through it, and any key missing from the JSON keeps its default here, such as 0
 * for counts and an empty string for text.
 */
data class UserInfo(
    @SerializedName("_id")
    var _id: String = "",
    // 积分
    @SerializedName("score")
    var score: Int = 0,
    // 即将消失删除的积分
    @SerializedName("expire_score")
    var expireScore: Int = 0,
    // 经验
    @SerializedName("experience")
    var experience: Int = 0,
    // 余额
    @SerializedName("coin")
    var coin: Int = 0,
    // 充值余额
    @SerializedName("recharge_coin")
    var recharge_coin: Int = 0,
    // 赠送余额
    @SerializedName("gift_coin")
    var gift_coin: Int = 0,
    // 会员信息
    @SerializedName("member")
    var member: MemberBean? = null,
    // 等级
    @SerializedName("level")
    var level: String = "",
    // 等级
    @SerializedName("level_num")
    var levelNum: Int = 0,
    // 财富经验
    @SerializedName("wealth")
    var wealth: Int = 0,
    // 财富等级
    @SerializedName("wealth_level")
    var wealth_level: String = "",
    // 用户名
    @SerializedName("username")
    var username: String = "",
    // 头像
    @SerializedName("icon")
    var icon: String = "",
    // 手机号
    @SerializedName("mobile")
    var mobile: String = "",
    // 昵称
    @SerializedName("nickname")
    var nickname: String = "",
    // 身份证
    @SerializedName("id_card")
    var id_card: String = "",
    // 财富等级颜色
    @SerializedName("wealth_color")
    var wealth_color: String = "",
    // 是否设置过密码
    @SerializedName("set_password")
    var needPassword: Boolean = false,
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("fans")
    val fans: Int? = 0,
    @SerializedName("like")
    val like: Int? = 0,
    @SerializedName("follow")
    val follow: Int? = 0,
    // 背景图
    @SerializedName("background_picture")
    var background_picture: String = "",
    // 跟随
    @SerializedName("is_follow")
    var isFollow: Boolean = false,
    // 重置头像
    @SerializedName("reset_avatar")
    var resetAvatar: Boolean = false,
    // 重置封面
    @SerializedName("reset_cover")
    var resetCover: Boolean = false,
    // 重置昵称
    @SerializedName("reset_nickname")
    var resetNickname: Boolean = false,
    // 重置简介
    @SerializedName("reset_introduction")
    var resetIntroduction: Boolean = false,
    // 财富等级数值
    @SerializedName("wealth_level_num")
    val wealth_level_num: Int = 0,
    @SerializedName("zhiyue_member")
    val zhiyueMember: ZhiyueMember? = null,
    @SerializedName("change_game_point")
    val changeGamePoint: Int = 0,
    // 充值赠送积分
    @SerializedName("score_recharge")
    var scoreRecharge: Int = 0,
    // 总积分
    @SerializedName("score_total")
    var scoreTotal: Int = 0
) {

    // Membership period and status as received. isMember and expire_day are stored as sent and are
    // not worked out from start_time or end_time here.
    data class MemberBean(
        // 会员开始时间
        @SerializedName("start_time")
        var start_time: Long = 0L,
        // 会员结束时间
        @SerializedName("end_time")
        var end_time: Int = 0,
        // 是否是会员
        @SerializedName("is_member")
        var isMember: Boolean = false,
        // 距离到期天数
        @SerializedName("expire_day")
        var expire_day: Int = 0
    )

    // Identifier and integer level of a second membership record, read from the zhiyue_member key.
    data class ZhiyueMember(
        @SerializedName("_id")
        val id:String = "",
        @SerializedName("level")
        val level:Int = 0
    )

}
