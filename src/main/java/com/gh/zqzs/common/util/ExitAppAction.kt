/*
 * Tracks the privacy pop-up's exit click, then ends the process with System.exit 200 ms later on
 * the main thread; as a () -> Unit it can be passed directly as a button action.
 */
package com.gh.zqzs.common.util

import app.analytics.SensorsAnalytics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object ExitAppAction : () -> Unit {
    override fun invoke() {
        exitApp()
    }

    fun exitApp() {
        SensorsAnalytics.trackEventWithPairs("privacy_policy_pop_ups", "click", "退出应用")
        Single.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    System.exit(0)
                }
    }
}
