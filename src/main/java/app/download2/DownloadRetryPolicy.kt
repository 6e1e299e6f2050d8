/*
 * Decides what a failed download should do and schedules its retries. selectRetryOption classifies
 * the failure, and offerRetry polls every two seconds on one Timer thread. It retries once Wi-Fi
 * is up, or pauses after the retry budget runs out. Both methods share retryCount, whose changes
 * are synchronized because the timer thread also touches it.
 */
package app.download2

import app.download3.DownloadManager2
import app.prefs.DownloadSettings
import app.storage.AppDirectories
import app.storage.SizeUnit
import app.storage.hasFreeSpace
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils
import com.meltatec.RetryHandler
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class DownloadRetryPolicy : RetryHandler {

    private val maxRetryCount = 5
    private var retryCount = 0
    private var retryTimer: Timer? = null
    private var lastProgress = 0f

    override fun selectRetryOption(id: String, e: Exception?): Int {
        val downloadEntity = DownloadManager2.findEntity(id)
        if (downloadEntity == null) {
            return 0
        }

        // Any progress since the last check means the download is moving, so the retry budget
        // starts again from zero.
        if (lastProgress != downloadEntity.progress) {
            lastProgress = downloadEntity.progress
            resetRetryCount()
        }

        // 2: storage almost full, 1: current network not allowed for this download, 0: otherwise
        return when {
            e is IOException && !AppDirectories.assistanceDir.hasFreeSpace(10.0, SizeUnit.MB) -> 2
            !NetworkUtils.isWifiConnected(App.app) && DownloadSettings.downloadTipsByNotWifi
                    && !NetworkUtils.isMobileDataAllowed(downloadEntity.downloadNetworkStatus) -> 1
            else -> 0
        }
    }

    override fun offerRetry(id: String, retryRunnable: Runnable, pauseRunnable: Runnable) {
        if (retryTimer == null) {
            retryTimer = Timer()
        }

        // Trace without Wi-Fi, starting from retryCount 0: the checks at 2, 4, 6, 8 and 10 seconds
        // raise it to 5 and reschedule. The check at 12 seconds fails to increment, so it resets
        // the count and pauses.
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                when {
                    NetworkUtils.isWifiConnected(App.app) -> {
                        resetRetryCount()
                        retryRunnable.run()
                    }
                    tryIncrementRetryCount() -> { // 不重置 retryCount
                        offerRetry(id, retryRunnable, pauseRunnable)
                    }
                    else -> {
                        resetRetryCount()
                        pauseRunnable.run()
                    }
                }
            }
        }, 2000)
    }

    @Synchronized
    private fun resetRetryCount() {
        retryCount = 0
    }

    @Synchronized
    private fun tryIncrementRetryCount(): Boolean {
        if (retryCount >= maxRetryCount) return false
        retryCount++
        return true
    }

}
