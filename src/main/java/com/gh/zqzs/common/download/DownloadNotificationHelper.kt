/*
 * Shows one status-bar notification per download and keeps a group summary over them.
 * addOrUpdateDownloadNotification turns a DownloadEntity's status into text, progress bar, sort
 * key and tap and swipe broadcasts, then posts, throttles or cancels the notification tagged with
 * the entity's url. Each call ends in updateGroupSummary, which adds the summary while any
 * download notification is active and removes it once none is left.
 */
package com.gh.zqzs.common.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.Formatter
import androidx.core.app.NotificationCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.normalizeSizeUnits

object DownloadNotificationHelper {

    private const val SUMMARY_ID = 0x379
    /**
     * Id shared by every download notification; the entity's url is the tag, so each download gets
     * its own entry.
     */
    private const val ID = 0x378

    /**
     * Last post time in milliseconds per download url, used to throttle running downloads.
     */
    private val lastNotifyTimes = LinkedHashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun addOrUpdateDownloadNotification(entity: DownloadEntity) {
        val notificationManager = getNotificationManager()
        // Content and delete intents share this request code but have different actions, so they
        // stay separate PendingIntents; FLAG_UPDATE_CURRENT lets a later call for the same entity
        // replace the extras.
        val requestCode = (entity.id + entity.packageName).hashCode()
        val intent = Intent()
        if (entity.status == ApkStatus.DOWNLOADED) {
            intent.putExtra(DownloadEntity::class.java.name, entity)
            intent.action = "com.gh.zqzs.INSTALL"
        } else {
            intent.action = "com.gh.zqzs.DOWNLOAD"
        }
        val contentPendingIntent = PendingIntent.getBroadcast(
            App.instance, requestCode,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        val deleteIntent = Intent()
        deleteIntent.action = "com.gh.zqzs.DOWNLOAD.DELETE"
        val deletePendingIntent = PendingIntent.getBroadcast(
            App.instance, requestCode,
            deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Channels exist only from Android O on; creating one again with an existing id does not
        // add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("download", "download", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        val minuteInMillisecond = 60000L
        val second = System.currentTimeMillis() / 1000

        // Rounds the timestamp down to the minute: 125,500 ms gives second 125, then 2 minutes, so
        // 120,000 ms.
        val updateMinuteMillion = (second / 60) * minuteInMillisecond
        val builder = NotificationCompat.Builder(App.instance, "download")
            .setContentTitle(entity.displayName)
            .setContentIntent(contentPendingIntent)
            .setDeleteIntent(deletePendingIntent)
            .setWhen(updateMinuteMillion)
            .setGroup("download_group_key")
        applySmallIcon(builder)
        when (entity.status) {
            ApkStatus.DOWNLOADING -> {
                // Downloaded bytes come from the percentage, e.g. 200,000,000 total bytes at
                // progress 25.0 give 50,000,000.
                val countDownText = DownloadUtils.formatCountdown(entity.totalBytes,
                    (entity.totalBytes * (entity.progress / 100)).toLong(),
                    (entity.speed * 1024).toLong())
                val downloadProgressText = String.format("%s(剩%s)",
                    "${Formatter.formatFileSize(App.instance, (entity.speed * 1000).toLong())}/s".normalizeSizeUnits(), countDownText)
                builder.setContentText(downloadProgressText)
            }
            ApkStatus.DOWNLOADED -> {
                builder.setContentText("下载完成，点击立即安装")
            }
            else -> {
                // Every other status, paused and queued included, shows this Wi-Fi text.
                builder.setContentText("已暂停，连接WiFi自动下载")
            }
        }

        // The bar runs from 0 to 100 and drops the fraction, so 42.9 shows as 42.
        builder.setProgress(100, entity.progress.toInt(), false)

        // Sort keys order the group as downloading, then waiting for Wi-Fi, then the rest.
        when (entity.status) {
            ApkStatus.DOWNLOADING -> {
                builder.setSortKey("A")
                builder.setOngoing(true)
            }
            ApkStatus.WAITINGWIFI -> {
                builder.setSortKey("B")
            }
            else -> {
                builder.setSortKey("C")
            }
        }
        var sendNotifySign = false
        try {
            val notification = builder.build()
            if (entity.status == ApkStatus.DOWNLOADING) {
                notification.flags = notification.flags or (Notification.FLAG_NO_CLEAR)
                //下载中 每1秒通知一次
                val lastNotifyTime: Long? = lastNotifyTimes[entity.url]
                val currentTime = System.currentTimeMillis()
                if (lastNotifyTime == null || currentTime - lastNotifyTime > 1000) {
                    lastNotifyTimes[entity.url] = currentTime
                    notificationManager.notify(entity.url, ID, notification)
                }
            } else if (entity.status == ApkStatus.WAITINGWIFI || (entity.status == ApkStatus.DOWNLOADED && SPUtils.getBooleanOrDefault("autoInstall", true).not())) {
                notification.flags = notification.flags or (Notification.FLAG_AUTO_CANCEL)
                notificationManager.notify(entity.url, ID, notification)
            } else {
                sendNotifySign = true
                notificationManager.cancel(entity.url, ID)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }

        //取消通知后延迟更新分组摘要
        if (sendNotifySign) {
            App.instance.appExecutor.mainThread.executeDelayed(Runnable {
                updateGroupSummary()
            }, 200)
        } else {
            updateGroupSummary()
        }
    }

    private fun getNotificationManager(): NotificationManager =
        App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Below Lollipop the launcher icon is used as the small icon.
     */
    private fun applySmallIcon(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.notification_small_icon)
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher)
        }
    }

    /**
     * Counts active notifications by id and reconciles the summary: if there are no downloads but
     * a summary exists, it cancels the summary; if there are downloads but no summary, it posts
     * one; any other mix is left alone. Below Android N it does nothing.
     */
    fun updateGroupSummary() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val notificationManager = getNotificationManager()
                val statusBarNotifications = notificationManager.activeNotifications

                var uniCount = 0
                var summaryUniCount = 0
                statusBarNotifications.forEach {
                    if (it.id == ID) {
                        uniCount++
                    }
                    if (it.id == SUMMARY_ID) {
                        summaryUniCount++
                    }
                }
                when {
                    uniCount == 0 && summaryUniCount != 0 -> {
                        notificationManager.cancel(SUMMARY_ID)
                    }
                    uniCount != 0 && summaryUniCount == 0 -> {
                        val builder = NotificationCompat.Builder(App.instance, "download")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setGroup("download_group_key")
                            .setGroupSummary(true)
                            .setStyle(NotificationCompat.BigTextStyle().bigText("下载任务"))

                        // This replaces the launcher icon set above, so from Lollipop on the
                        // summary uses the notification icon.
                        applySmallIcon(builder)
                        val notification = builder.build()
                        // The summary cannot be swiped away; it goes only when no download
                        // notification is left.
                        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                        notificationManager.notify(SUMMARY_ID, notification)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
