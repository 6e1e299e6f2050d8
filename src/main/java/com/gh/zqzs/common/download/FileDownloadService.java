/*
 * Runs download commands delivered by Intent. onStartCommand may promote the service to the
 * foreground, then reads an action name from the extras. handleAction forwards the command, with
 * its game id or DownloadEntity, to DownloadManager2. The service registers itself with
 * DownloadManager2 in onCreate and detaches in onDestroy.
 */
package com.gh.zqzs.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.gh.zqzs.common.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Objects;

import app.download3.DownloadAction;
import app.download3.DownloadManager2;
import app.foreground.ForegroundTracker;

public class FileDownloadService extends Service {
   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * download and waitWiFi need a DownloadEntity under EXTRA_ACTION_DATA. cancel, resume, pause
    * and restart need EXTRA_GAME_ID, and resumeWaiting needs neither. A missing required extra
    * throws NullPointerException from requireNonNull.
    */
   private void handleAction(Intent intent, DownloadAction action) {
      String gameId = intent.getStringExtra("EXTRA_GAME_ID");
      if (action == DownloadAction.download) {
         DownloadEntity data = intent.getParcelableExtra("EXTRA_ACTION_DATA");
         Objects.requireNonNull(data);
         DownloadManager2.download(data);
      } else if (action == DownloadAction.waitWiFi) {
         DownloadEntity data = intent.getParcelableExtra("EXTRA_ACTION_DATA");
         Objects.requireNonNull(data);
         DownloadManager2.queueWaitWifi(data);
      } else if (action == DownloadAction.cancel) {
         DownloadManager2.cancel(Objects.requireNonNull(gameId), true);
      } else if (action == DownloadAction.resume) {
         DownloadManager2.resume(Objects.requireNonNull(gameId));
      } else if (action == DownloadAction.pause) {
         DownloadManager2.pause(Objects.requireNonNull(gameId));
      } else if (action == DownloadAction.resumeWaiting) {
         DownloadManager2.resumeAll();
      } else if (action == DownloadAction.restart) {
         DownloadManager2.restart(Objects.requireNonNull(gameId));
      } else {
         // Reached for any DownloadAction constant not handled above; the user only sees a toast.
         ToastUtils.showShortToastAsync("Invalid action status=>" + action);
      }

   }

   private void startForegroundIfRequested(Intent intent) {
      boolean shouldForeground;
      // The is_foreground extra decides when an intent exists. With a null intent, the service
      // goes foreground only if ForegroundTracker reports the app is not in the foreground.
      if (intent != null) {
         shouldForeground = intent.getBooleanExtra("is_foreground", false);
      } else {
         shouldForeground = !ForegroundTracker.isForeground();
      }

      if (shouldForeground) {
         this.startForegroundNotification();
      }

   }

   void startForegroundNotification() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         String channelId = "Zqzs_Download";
         // Importance 2 is NotificationManager.IMPORTANCE_LOW. Below API 26 no channel is created
         // and the service is never promoted.
         NotificationChannel chan = new NotificationChannel(channelId, "Zqzs Download", 2);
         NotificationManager manager = (NotificationManager)this.getApplicationContext().getSystemService("notification");
         manager.createNotificationChannel(chan);
         NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
         Notification notification = notificationBuilder.build();
         // The notification has no content set and uses id 1; stopForeground(true) later removes
         // it.
         this.startForeground(1, notification);
      }

   }

   public void stopForegroundNotification() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         this.stopForeground(true);
      }

   }

   @Override
   public void onCreate() {
      super.onCreate();
      DownloadManager2.attachService(this);
   }

   @Override
   public void onDestroy() {
      // Called without the API 26 check that stopForegroundNotification applies.
      this.stopForeground(true);
      super.onDestroy();
      DownloadManager2.detachService();
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
      this.startForegroundIfRequested(intent);
      // Runs for every start command, including one with a null intent or no extras.
      DownloadManager2.markBound();
      if (intent != null && intent.getExtras() != null) {
         String strActionType = intent.getStringExtra("EXTRA_ACTION_TYPE");
         DownloadAction action;
         if (TextUtils.isEmpty(strActionType)) {
            action = null;
         } else {
            // valueOf throws IllegalArgumentException for a name that is not a DownloadAction
            // constant. An empty or missing name gives null, and then no action runs.
            action = DownloadAction.valueOf(strActionType);
         }

         if (action != null) {
            this.handleAction(intent, action);
         }
      }

      // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate the service
      // until a new start command arrives.
      return 2;
   }
}
