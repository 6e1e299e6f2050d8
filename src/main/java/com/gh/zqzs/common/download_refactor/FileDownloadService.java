/*
 * A started, unbound Android service that turns intents into calls on the DownloadManager
 * singleton. onCreate initialises the manager and onDestroy releases it, so the manager's lifetime
 * follows the service's. Each onStartCommand may first promote the service to the foreground, then
 * asks the manager to check and restore, then parses the action-type extra by enum name and
 * dispatches it in handleAction. Because it returns START_STICKY, the system may restart it with a
 * null intent; in that case the foreground choice comes from network availability.
 */
package com.gh.zqzs.common.download_refactor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.gh.zqzs.common.download.modern.ApkDownloadAction;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import i4.DownloadAction;
import i4.DownloadManager;

import w4.Logger;

import com.gh.zqzs.common.util.NetworkUtils;

public class FileDownloadService extends Service {

    /**
     * 处理 Action
     */
    private void handleAction(Intent intent, final DownloadAction downloadAction) {
        // Both ids are read up front, but the download and waitWiFi branches ignore them and use
        // the parcelled action data instead.
        final String gameId = intent.getStringExtra("EXTRA_GAME_ID");
        final String uniqueId = intent.getStringExtra("EXTRA_UNIQUE_ID");

        // download and waitWiFi take the same path here: both enqueue the parcelled
        // ApkDownloadAction.
        if (downloadAction == DownloadAction.download || downloadAction == DownloadAction.waitWiFi) {
            ApkDownloadAction apkDownloadAction = intent.getParcelableExtra("EXTRA_ACTION_DATA");
            DownloadManager.enqueue(apkDownloadAction);

        } else if (downloadAction == DownloadAction.cancel) {
            // An empty game id selects cancellation by unique id; otherwise the game id is used.
            // Both calls pass true.
            if (gameId.isEmpty()) {
                DownloadManager.cancelByUniqueId(uniqueId, true);
            } else {
                DownloadManager.cancelByGameId(gameId, true);
            }

        } else if (downloadAction == DownloadAction.resume) {
            DownloadManager.resume(gameId, false);

        } else if (downloadAction == DownloadAction.pause) {
            DownloadManager.pause(gameId);

        } else if (downloadAction == DownloadAction.resumeWaiting) {
            DownloadManager.resumeWaiting();

        } else if (downloadAction == DownloadAction.restart) {
            DownloadManager.restart(gameId, false);

        } else {
            // Any other enum constant reaches here and is only logged.
            Logger.log("Invalid action status=>" + downloadAction);
        }
    }

    private void startForegroundIfNeeded(Intent intent) {
        boolean foreground;
        if (intent != null) {
            // With an intent, the "is_foreground" extra decides, defaulting to false when absent.
            foreground = intent.getBooleanExtra("is_foreground", false);
        } else {
            // A null intent, as on a sticky restart, goes to the foreground only when no network
            // is available.
            foreground = !NetworkUtils.isNetworkAvailable();
        }
        if (foreground) {
            startForegroundNotification();
        }
    }

    void startForegroundNotification() {
        // Below Android O neither a channel nor startForeground is used, so the service stays in
        // the background there; stopForegroundNotification applies the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Zqzs_Download", "Zqzs Download", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "Zqzs_Download")
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .build();
            // The notification uses id 1 on a low-importance channel, with the system download
            // icon and no text.
            startForeground(1, notification);
        }
    }

    public void stopForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.init(this);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
        // The manager is released only after the foreground state has been dropped and
        // super.onDestroy has run.
        DownloadManager.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        startForegroundIfNeeded(intent);
        // This runs on every start, including restarts with a null intent or no extras.
        DownloadManager.checkAndRestore();

        if (intent != null && intent.getExtras() != null) {
            String downloadActionStr = intent.getStringExtra("EXTRA_ACTION_TYPE");
            // A missing or empty string gives null and no dispatch, but a non-empty name that
            // matches no constant makes valueOf throw IllegalArgumentException.
            DownloadAction downloadAction = TextUtils.isEmpty(downloadActionStr) ? null
                    : DownloadAction.valueOf(downloadActionStr);
            if (downloadAction != null)
                handleAction(intent, downloadAction);
        }
        return START_STICKY;
    }
}
