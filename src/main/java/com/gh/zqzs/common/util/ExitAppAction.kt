package com.gh.zqzs.common.util

import analytics.TrackLogger
import java.util.concurrent.TimeUnit

object ExitAppAction : () -> Unit {
    override fun invoke() {
        exitApp()
    }

    fun exitApp() {
        TrackLogger.logEvent("privacy_policy_pop_ups", "click", "退出应用")
        // Exit is delayed by 200 ms, which gives the tracking event logged just above time to be
        // handled before the process ends.
        pg.p_2.D(200L, TimeUnit.MILLISECONDS)
                .s(sg.a_2.a())
                .x {
                    System.exit(0)
                }
    }
}
