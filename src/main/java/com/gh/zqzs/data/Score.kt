/*
 * Mutable holder of a nullable score string and five floats, all zero by default.
 */
package com.gh.zqzs.data

data class Score(
        var score: String? = "",
        var five: Float = 0f,
        var four: Float = 0f,
        var three: Float = 0f,
        var two: Float = 0f,
        var one: Float = 0f,
        var showComment: Boolean? = false //是否显示评论入口
)
