package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download2.DownloadNotifier
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * A tap on a download notification that is not finished yet: opens the downloads tab of the game
 * manager.
 */
class DownloadReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        DownloadNotifier.updateGroupSummary()
        context ?: return
        IntentNavigator.openDownloadPage(context, 0, PageTrack.fromString("下载通知"))
    }
}
