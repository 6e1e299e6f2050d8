/*
 * Describes one novice guide log event as flat fields; strings default to empty and flags to
 * false, so callers set only what applies.
 */
package com.gh.zqzs.data

data class NoviceGuideLog(
        val event: String = "",
        val source: String = "",
        val is_login: Boolean = false,
        val is_eligible: Boolean = false,
        val session_id: String = "",
        val session_state: String = "",
        val is_game_gift_package_received: Boolean = false,
        val paid_gift_package_state: String = "",
        val reward_type: String = "",
        val reward_name: String = "",
        val enter_way: String = ""
)
