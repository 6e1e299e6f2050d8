/*
 * Posts ConnectionAction.ACTION_WIFI_STATUS on RxBus for any broadcast it receives, the same event
 * WifiStateReceiver posts on a disconnect.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gh.zqzs.common.util.RapidClickUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.gh.zqzs.common.rxbus.ActionConstants.ConnectionAction
import com.gh.zqzs.common.rxbus.RxBus

class WifiStatusReceiver : BroadcastReceiver() {
    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Broadcasts for which RapidClickUtils.isRapidClick returns true are dropped rather than
        // posted.
        if (!RapidClickUtils.isRapidClick()) {
            RxBus.post(ConnectionAction.ACTION_WIFI_STATUS)
        }
    }
}
