/*
 * Carries activity details decoded by Gson, mapping lottery_status and lottery_icon onto
 * camel-case fields.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so scale starts at 100; name and introduction are val and stay
 * fixed after construction.
 */
data class ActivityInfo(
        var status: String? = null,
        var title: String? = null,
        var icon: String? = null,
        var molecule: Int = 0,
        var times: Int = 0,
        @SerializedName("lottery_status")
        var lotteryStatus: String = "",
        @SerializedName("lottery_icon")
        var lotteryIcon: String = "",
        var scale: Int = 100,
        val name: String = "",
        val introduction: String = ""
)
