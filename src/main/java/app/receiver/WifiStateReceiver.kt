/*
 * Listens for Wi-Fi network state changes and posts ConnectionAction.ACTION_WIFI_STATUS on RxBus
 * when the reported network has become DISCONNECTED.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.gh.zqzs.common.rxbus.ActionConstants.ConnectionAction
import com.gh.zqzs.common.rxbus.RxBus

class WifiStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // With a null intent, the safe call yields null, and equals on a null receiver against a
        // non-null action returns false, so nothing is posted.
        if (intent?.action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            val extra = intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            if (extra == null)
                return
            val state = extra.state
            // Other states, such as CONNECTED or CONNECTING, post nothing.
            if (state == NetworkInfo.State.DISCONNECTED) {
                RxBus.post(ConnectionAction.ACTION_WIFI_STATUS)
            }
        }
    }
}
