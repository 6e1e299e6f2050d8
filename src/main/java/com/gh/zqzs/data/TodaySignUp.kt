/*
 * Gson model of today's sign-in answer: status, one mission, a url, the award and streak data. The
 * two computed properties give callers a plain flag and a non-null award, so they need no null
 * checks of their own.
 */
package com.gh.zqzs.data

import app.sign.SignAwardResult
import com.google.gson.annotations.SerializedName

/**
 * Here missions is a single object, not a list, while continueSignScores holds a list of SignIn
 * entries.
 */
data class TodaySignUp(var status: Boolean = false,
                       var missions: MissionsBean? = null,
                       val url : String? = null,
                       @SerializedName("sign_info") val signInfo: SignAwardResult? = null,
                       @SerializedName("continue_day") val continueDay: Int = 0,
                       @SerializedName("continue_sign_scores") val continueSignScores: List<SignIn>? = null) {

    /** Whether the user has signed in today. */
    val isSigned: Boolean get() = status

    /** Today's award (sign_info); empty when the answer carries none. */
    val signAward: SignAwardResult get() = signInfo ?: SignAwardResult()

    /**
     * Distinct from SignInMissionDetail.MissionsBean despite the name; it carries the same eight
     * fields as SignInMissionReward, without the progress and switch fields.
     */
    data class MissionsBean(var _id: String? = null,
                            var type_id: String? = null,
                            var kind: String? = null,
                            var name: String? = null,
                            var score: Int = 0,
                            var experience: Int = 0,
                            var status: String? = null,
                            var modified_time: Int = 0)
}
