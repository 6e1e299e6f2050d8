/*
 * Any broadcast delivered here only refreshes the download group summary through DownloadNotifier;
 * its context, intent and action are never inspected.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download2.DownloadNotifier
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class RefreshReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        DownloadNotifier.updateGroupSummary()
    }
}
