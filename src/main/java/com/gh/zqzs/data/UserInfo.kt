/*
 * Describes a user's account and profile as Gson-mapped data classes. @SerializedName maps some
 * snake_case JSON keys onto camelCase properties; the other properties keep the JSON key names as
 * written. Nested member objects are nullable and stay null when their key is absent.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor. Gson can
 * then start from these defaults and keep them for any key missing from the JSON.
 */
data class UserInfo(
    var _id: String = "",
    var score: Int = 0,
    var experience: Int = 0,
    var coin: Int = 0,
    var recharge_coin: Int = 0,
    var gift_coin: Int = 0,
    var member: MemberBean? = null,
    var level: String = "",
    @SerializedName("level_num")
    var levelNum: Int = 0,
    var wealth: Int = 0,
    var wealth_level: String = "",
    var username: String = "",
    var icon: String = "",
    var mobile: String = "",
    var nickname: String = "",
    var id_card: String = "",
    var wealth_color: String = "",
    @SerializedName("set_password")
    var needPassword: Boolean = false,
    val introduction: String = "",
    val fans: Int? = 0,
    val like: Int? = 0,
    val follow: Int? = 0,
    var background_picture: String = "",
    @SerializedName("is_follow")
    var isFollow: Boolean = false,
    @SerializedName("reset_avatar")
    var resetAvatar: Boolean = false,
    @SerializedName("reset_cover")
    var resetCover: Boolean = false,
    @SerializedName("reset_nickname")
    var resetNickname: Boolean = false,
    @SerializedName("reset_introduction")
    var resetIntroduction: Boolean = false,
    val wealth_level_num: Int = 0,
    @SerializedName("zhiyue_member")
    val zhiyueMember: ZhiyueMember? = null
) {
    /**
     * Holds the object under the "member" key, with "is_member" mapped to isMember.
     */
    data class MemberBean(
        var start_time: Long = 0,
        var end_time: Int = 0,
        @SerializedName("is_member")
        var isMember: Boolean = false,
        var expire_day: Int = 0
    )

    /**
     * Holds the object under "zhiyue_member", with its "_id" key mapped to id.
     */
    data class ZhiyueMember(
        @SerializedName("_id")
        val id: String = "",
        val level: Int = 0
    )
}
