/*
 * Pairs a score with an invited-friend count; both fields are required.
 */
package com.gh.zqzs.data

data class InviteInfo(
        var score: Int,
        var invite_user_count: Int// 邀请好友数
)
