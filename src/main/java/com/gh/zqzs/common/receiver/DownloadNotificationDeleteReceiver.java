/*
 * Reports the broadcast to the analytics helper, then dismisses the download notification through
 * DownloadNotificationHelper on every broadcast it receives.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.gh.zqzs.common.download.DownloadNotificationHelper;

public final class DownloadNotificationDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        DownloadNotificationHelper.INSTANCE.dismissNotification();
    }
}
