/*
 * Wraps the sign-in request so the network call runs on the IO scheduler and the result arrives on
 * the Android main thread. Before the result reaches the subscriber, it records analytics events
 * for what the sign-in awarded. requestSign is another name for the same call.
 */
package app.api

import app.analytics.SensorsAnalytics
import app.sign.SignAwardResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun ApiManager.signIn(): Single<SignAwardResult> {
    return appService.signIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { data ->
                if ((data.todayAward?.score ?: -1) > 0) {
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf(
                            "award_type" to "积分",
                            "award_name" to "签到",
                            "integral_number" to data.todayAward?.score
                    ) + SensorsAnalytics.getCurrentPageProperties())
                }
                // Tracks one event per voucher, and none when there is no award or no voucher
                // list.
                data.todayAward?.vouchers?.forEach {
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf(
                            "award_type" to "代金券",
                            "award_name" to "签到",
                            "award_id" to it.voucherId,
                            "game_name" to "",
                            "game_id" to ""
                    ) + SensorsAnalytics.getCurrentPageProperties())
                }
            }
}

fun ApiManager.requestSign(): Single<SignAwardResult> = signIn()
