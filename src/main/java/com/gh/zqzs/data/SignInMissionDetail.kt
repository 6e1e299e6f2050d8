/*
 * Holds a sign-in mission answer read by Gson: the outer class keeps the continue count and the
 * list of missions, each one a MissionsBean. Every constructor parameter has a default, so Kotlin
 * emits a no-arg constructor, and JSON keys that are absent keep these defaults.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is continue, which is a Kotlin keyword, so the property is named continueX and
 * mapped back by the annotation; missions stays null when its key is absent.
 */
data class SignInMissionDetail(@SerializedName("continue")
                               var continueX: Int = 0,
                               var missions: List<MissionsBean>? = null) {

    /**
     * Field names match the JSON keys as they stand. last_month, switch_status and remain_days are
     * renamed to isLastMonth, switchStatus and remainDays.
     */
    data class MissionsBean(var _id: String? = null,
                            var type_id: String? = null,
                            var kind: String? = null,
                            var name: String? = null,
                            var score: Int = 0,
                            var experience: Int = 0,
                            var status: String? = null,
                            var modified_time: Int = 0,
                            var target: String? = null,
                            var progress: Int = 0,
                            @SerializedName("last_month") var isLastMonth: Boolean = false,
                            @SerializedName("switch_status") var switchStatus: String? = null,
                            @SerializedName("remain_days") var remainDays: Int = 0)
}
