/*
 * Keeps one system notification per download, tagged with its url under id 888, plus a group
 * summary under id 889. showNotification builds the notification from the entity's status,
 * progress and speed, then posts it, throttles it or cancels it. It ends by calling
 * updateGroupSummary, so the summary exists only while some download notification is active.
 * lastNotifyTimes is the only state kept between calls and is used solely for throttling.
 */
package app.download2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.formatFileSize
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object DownloadNotifier {

    /**
     * Millisecond time of the last posted DOWNLOADING notification per url; touched only inside
     * the synchronized showNotification.
     */
    private val lastNotifyTimes = LinkedHashMap<String?, Long>()
    private fun getNotificationManager(): NotificationManager = App.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    @Synchronized
    fun showNotification(entity: DownloadEntity) {
        val notificationManager = getNotificationManager()
        // Request code for both PendingIntents, built from id plus package name so that separate
        // entries don't share one PendingIntent whose extras FLAG_UPDATE_CURRENT would replace.
        val id = (entity.id + entity.packageName).hashCode()
        val intent: Intent = Intent()
        // Only a finished download carries the entity as an extra, keyed by the class name, with
        // the install action; every other status sends the bare download action.
        if (entity.status === DownloadStatus.DOWNLOADED) {
            intent.putExtra(DownloadEntity::class.java.name, entity)
            intent.action = "com.gh.zqzs.INSTALL"
        } else {
            intent.action = "com.gh.zqzs.DOWNLOAD"
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(App.app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(App.app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, App.app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val deleteIntent: Intent = Intent()
        deleteIntent.action = "com.gh.zqzs.DOWNLOAD.DELETE"
        PushAutoTrackHelper.hookIntentGetBroadcast(App.app, id, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val deletePendingIntent: PendingIntent = PendingIntent.getBroadcast(App.app, id, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(deletePendingIntent, App.app, id, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel = NotificationChannel("download", "download", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        // The when time is rounded down to a whole minute: at 125,000 ms, 125000/1000/60 gives 2,
        // and 2 × 60,000 gives 120,000 ms, so updates within one minute share a timestamp.
        val minute: Long = 60 * 1000L
        val currentTimeMillis: Long = System.currentTimeMillis() / 1000 / 60
        val whenTime: Long = minute * currentTimeMillis
        val builder = NotificationCompat.Builder(App.app, "download").setContentTitle(entity.displayName)
            .setContentIntent(pendingIntent).setDeleteIntent(deletePendingIntent).setWhen(whenTime).setGroup("download_group_key")
        applySmallIcon(builder)
        // The else text only ever reaches the user for WAITINGWIFI, because every other status
        // that is neither downloading nor downloaded is cancelled further down.
        when (entity.status) {
            DownloadStatus.DOWNLOADING -> {
                // The downloaded bytes are estimated from the progress percentage, and the text
                // shows the per-second speed followed by the remaining time in parentheses.
                val remainingTime: String = DownloadNetworkUtils.formatRemainingTime(
                    entity.totalBytes, (entity.totalBytes * (entity.progress / 100)).toLong(),
                    (entity.speed * 1024).toLong()
                )
                val contentMessage: String = String.format("%s(剩%s)", formatFileSize((entity.speed * 1000L).toLong()) + "/s", remainingTime)
                builder.setContentText(contentMessage)
            }
            DownloadStatus.DOWNLOADED -> {
                builder.setContentText("下载完成，点击立即安装")
            }
            else -> {
                builder.setContentText("已暂停，连接WiFi自动下载")
            }
        }
        // The bar's maximum is 100, so progress is read as a percentage, and toInt drops any
        // fraction.
        builder.setProgress(100, entity.progress.toInt(), false)
        // Sort keys order entries inside the group: active downloads (A), then those waiting for
        // WiFi (B), then the rest (C).
        when (entity.status) {
            DownloadStatus.DOWNLOADING -> {
                builder.setSortKey("A")
                builder.setOngoing(true)
            }
            DownloadStatus.WAITINGWIFI -> {
                builder.setSortKey("B")
            }
            else -> {
                builder.setSortKey("C")
            }
        }
        var isCancel: Boolean = false
        try {
            val notification: Notification = builder.build()
            // Active downloads can't be swiped away and are re-posted at most once per second per
            // url; an update that is skipped still reaches updateGroupSummary.
            if (entity.status === DownloadStatus.DOWNLOADING) {
                notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                // 用最后通知时间做个节流
                val lastNotifyTime = lastNotifyTimes[entity.url]
                val currentTimeMillis = System.currentTimeMillis()
                if (lastNotifyTime == null || currentTimeMillis - lastNotifyTime > 1000) {
                    lastNotifyTimes[entity.url] = currentTimeMillis
                    notificationManager.notify(entity.url, 888, notification)
                    PushAutoTrackHelper.onNotify(notificationManager, entity.url, 888, notification)
                }
            } else if (entity.status === DownloadStatus.WAITINGWIFI || (entity.status === DownloadStatus.DOWNLOADED && !SharedPrefsUtils.getBooleanWithDefault("auto_install", true))) {
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                notificationManager.notify(entity.url, 888, notification)
                PushAutoTrackHelper.onNotify(notificationManager, entity.url, 888, notification)
            } else {
                // Any other status, including a finished download with auto_install on, removes
                // that url's notification.
                isCancel = true
                notificationManager.cancel(entity.url, 888)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // After a cancel, the summary check is deferred 200 ms on the main thread; otherwise it
        // runs at once on the calling thread.
        if (isCancel) {
            // 延迟组装
            App.app.sessionStore.mainThread()
                .executeDelayed({ refreshGroupSummaryLater() }, 200L)
        } else {
            updateGroupSummary()
        }
    }


    private fun refreshGroupSummaryLater() {
        updateGroupSummary()
    }

    private fun applySmallIcon(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.notification_small_icon)
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher)
        }
    }


    /**
     * Runs only from Android N. Every id-888 entry counts as a download whatever its tag, and
     * every id-889 entry counts as the summary. The summary is cancelled when no downloads remain
     * and posted when downloads exist without one; otherwise nothing changes.
     */
    fun updateGroupSummary() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val notificationManager = getNotificationManager()
                val activeNotifications = notificationManager.activeNotifications
                var downloadNotificationCount = 0
                var groupNotificationCount = 0
                for (i in activeNotifications.indices) {
                    val notification = activeNotifications[i]
                    if (notification.id == 888) {
                        downloadNotificationCount++
                    }
                    if (notification.id == 889) {
                        groupNotificationCount++
                    }
                }
                if (downloadNotificationCount == 0 && groupNotificationCount != 0) {
                    notificationManager.cancel(889)
                } else if (downloadNotificationCount != 0 && groupNotificationCount == 0) {
                    val groupBuilder = NotificationCompat.Builder(App.app, "download").setSmallIcon(R.mipmap.ic_launcher)
                        .setGroup("download_group_key").setGroupSummary(true).setStyle(NotificationCompat.BigTextStyle().bigText("下载任务"))
                    // This replaces the launcher icon set just above.
                    applySmallIcon(groupBuilder)
                    val notification = groupBuilder.build()
                    // The summary can't be cleared by the user and is posted without a tag, which
                    // is how cancel(889) finds it.
                    notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                    notificationManager.notify(889, notification)
                    PushAutoTrackHelper.onNotify(notificationManager, 889, notification)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
