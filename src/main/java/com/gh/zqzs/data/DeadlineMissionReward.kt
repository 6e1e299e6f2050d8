/*
 * Pairs an optional game with a score, defaulting to null and zero.
 */
package com.gh.zqzs.data

data class DeadlineMissionReward(
        var game: String? = null,
        var score: Int = 0
)
