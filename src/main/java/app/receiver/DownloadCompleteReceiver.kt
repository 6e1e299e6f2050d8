/*
 * Handles a broadcast carrying a DownloadEntity. It refreshes the download group summary, then
 * passes the entity to DownloadHelper.installDownloaded.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download2.DownloadNotifier
import app.download3.DownloadHelper
import com.gh.zqzs.common.download.DownloadEntity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class DownloadCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The summary refresh runs before the null checks, so it still happens when the context,
        // the intent or the entity extra is missing.
        DownloadNotifier.updateGroupSummary()
        if (context == null)
            return
        intent ?: return
        val downloadEntity: DownloadEntity =
            intent.getParcelableExtra(DownloadEntity::class.java.name) ?: return
        DownloadHelper.installDownloaded(downloadEntity)
    }
}
