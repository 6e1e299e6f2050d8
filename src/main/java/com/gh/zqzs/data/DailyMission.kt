/*
 * Describes one daily mission decoded from JSON by Gson, with annotations mapping snake-case keys
 * onto camel-case fields.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * The finished key fills progress, not a field named finished, and remain_time fills remainTime;
 * progress, rewardIcon and rewardName are val and cannot change after construction, while the rest
 * stay var.
 */
data class DailyMission(
        @SerializedName("_id")
        var id: String? = null,
        var icon: String? = null,
        @SerializedName("type_id")
        var typeId: String? = null,
        var kind: String? = null,
        var name: String? = null,
        var score: Int = 0,
        var experience: Int = 0,
        var status: String? = null,
        var target: String? = null,
        var grade: Int = 0,
        var total: Int = 0,
        @SerializedName("finished")
        val progress: Int = 0,
        @SerializedName("remain_time")
        var remainTime: Long = 0,
        @SerializedName("reward_icon")
        val rewardIcon: String = "",
        @SerializedName("reward_name")
        val rewardName: String = ""
)
