/*
 * Sets up the AppLog analytics SDK with a channel name and app settings. It then copies each OAID
 * the SDK reports into App.oaid. Finally it sends a registration event and a purchase event
 * through GameReportHelper.
 */
package com.gh.common.util

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.GameReportHelper
import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.InitConfig
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LogUtils

object TeaHelper {

    @JvmStatic
    fun init(context: Context, channel: String) {
        // You must pass in the correct Application ID and channel name
        val config = InitConfig("YOUR_APP_ID", channel)
        config.setUriConfig(0)
        config.appName = "YOUR_APP_NAME"
        config.setEnablePlay(true)
        // SDK logging is turned off before init runs.
        AppLog.setEnableLog(false)
        AppLog.init(context, config)

        // A null OAID id is stored as an empty string, so App.oaid always holds a String.
        AppLog.setOaidObserver(object : IOaidObserver {
            override fun onOaidLoaded(oaid: IOaidObserver.Oaid) {
                App.oaid = oaid.id ?: ""
                LogUtils.logDebug("OAID = ${oaid.id}")
            }
        })

        //Application registration
        GameReportHelper.onEventRegister("wechat", true)
        //Application payment
        GameReportHelper.onEventPurchase(
            "gift",
            "flower",
            "008",
            1,
            "wechat",
            "¥",
            true,
            1
        )
    }

}
