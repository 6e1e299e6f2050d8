package com.gh.zqzs.data

/**
 * 邀请码
 */
data class InviteCode(val _id: String = "",
                      val user_id: String = "",
                      val created_time: Int = 0,
                      val modified_time: Int = 0,
                      val creator: String = "",
                      val updater: String = "")
