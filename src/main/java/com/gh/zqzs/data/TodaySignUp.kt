package com.gh.zqzs.data

import app.sign.SignAwardResult

/**
 * Gson fills this class by field name. Absent keys keep the defaults, so status reads false and
 * missions and url read null.
 */
data class TodaySignUp(var status: Boolean = false,
                       var missions: MissionsBean? = null,
                       val url : String? = null) {

    /** Whether the user has signed in today. */
    val isSigned: Boolean get() = status

    /** Today's award; the status answer carries none, so it stays empty. */
    var signAward: SignAwardResult = SignAwardResult()

    data class MissionsBean(var _id: String? = null,
                            var type_id: String? = null,
                            var kind: String? = null,
                            var name: String? = null,
                            var score: Int = 0,
                            var experience: Int = 0,
                            var status: String? = null,
                            var modified_time: Int = 0)
}
