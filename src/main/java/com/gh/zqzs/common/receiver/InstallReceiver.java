/*
 * Dismisses the download notification, then installs a downloaded file when the broadcast carries
 * a parcelled DownloadEntity, handing it to DownloadHelper.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.zqzs.common.download.DownloadEntity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.gh.zqzs.common.download.DownloadNotificationHelper;

import app.download3.DownloadHelper;

public final class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        // Dismissal comes before the null checks, so the notification is cleared even when nothing
        // is installed.
        DownloadNotificationHelper.INSTANCE.dismissNotification();

        if (context == null) return;

        if (intent == null) return;

        // The extra key is DownloadEntity's fully qualified class name, so the sender must use the
        // same key.
        DownloadEntity entity = intent.getParcelableExtra(DownloadEntity.class.getName());

        if (entity == null) return;

        DownloadHelper.INSTANCE.installDownloaded(entity);
    }
}
