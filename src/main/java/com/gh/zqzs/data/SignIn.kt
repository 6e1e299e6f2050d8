package com.gh.zqzs.data

/**
 * Every field has a default, so missing JSON keys give empty names and zero scores.
 */
data class SignIn(
        var kind: String = "",
        var name: String = "",
        var score: Int = 0,
        var experience: Int = 0,
        var member_score: Int = 0
) {
    /** The extra score a member gets per sign-in, as the success dialog shows it. */
    val vipExtraScore: Int
        get() = member_score
}
