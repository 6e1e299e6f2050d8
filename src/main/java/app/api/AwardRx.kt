package app.api

import app.analytics.SensorsAnalytics
import app.sign.SignAwardResult

/**
 * The score event and the voucher events share one event name and differ only in award_type.
 */
fun ApiManager.observeAwardSign(): pg.p_2<SignAwardResult> {
    return appService.signIn()
            .A(mh.a_2.b())
            .s(sg.a_2.a())
            .k { data ->
                if ((data.getTodayAward()?.getScore() ?: -1) > 0) {
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf(
                            "award_type" to "积分",
                            "award_name" to "签到",
                            "integral_number" to data.getTodayAward()?.getScore()
                    ) + SensorsAnalytics.currentPageProperties)
                }
                // Each voucher sends its own event, so one sign-in can log several. The game
                // fields are always empty.
                data.getTodayAward()?.getVouchers()?.forEach {
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf(
                            "award_type" to "代金券",
                            "award_name" to "签到",
                            "award_id" to it.getVoucherId(),
                            "game_name" to "",
                            "game_id" to ""
                    ) + SensorsAnalytics.currentPageProperties)
                }
            }
}
