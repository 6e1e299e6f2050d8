/*
 * Routes download commands from the app to a background download service. When a service handler
 * has been registered, each command goes straight to it; otherwise the service is started with the
 * command packed into the start intent. Outside callers set and clear the handler through
 * setServiceHandler and releaseHandler. The foreground flag records whether the last start used a
 * foreground-service start, which stopForeground reads when it stops the service.
 */
package com.gh.zqzs.common.download_refactor

import android.content.Context
import android.content.Intent
import android.os.Build
import com.gh.zqzs.App
import com.gh.zqzs.common.util.isAppOnForeground
import com.gh.zqzs.data.Apk
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack

object DownloadHelper {

    /**
     * Null until setServiceHandler is called and again after releaseHandler; while it is null,
     * every command starts the service instead of going to a handler.
     */
    private var serviceHandler: DownloadServiceHandler? = null

    /**
     * True only when the last start ran on Android O or later while the app was in the background;
     * releaseHandler and stopForeground reset it.
     */
    private var foreground: Boolean = false

    private fun hasHandler(): Boolean {
        return serviceHandler != null
    }

    /**
     * @param action action passed to the service in the start intent, may be null
     */
    private fun startDownloadService(action: DownloadAction? = null) {
        val context: Context = App.instance().applicationContext
        val intent = Intent(context, FileDownloadService::class.java)
        action?.let {
            // The extra's key is the action's class simple name, so the receiving side must read
            // it under that same key.
            intent.putExtra(it.javaClass.simpleName, it)
        }

        /*
         * on Android O and above, start the service as foreground while the app is in the background
         */
        foreground = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.isAppOnForeground()
        intent.putExtra("is_foreground", foreground)

        if (foreground) {
            // Repeats the SDK check already folded into foreground, because startForegroundService
            // exists only from Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            }
        } else {
            context.startService(intent)
        }
    }

    fun ensureServiceStarted() {
        if (!hasHandler()) {
            startDownloadService()
        }
    }

    fun setServiceHandler(handle: DownloadServiceHandler) {
        this.serviceHandler = handle
    }

    fun releaseHandler() {
        this.serviceHandler = null
        foreground = false
    }

    fun downloadApk(apk: Apk) {
        dispatchAction(DownloadAction.createApkAction(apk))
    }

    fun downloadGame(game: Game, isSilentDownload: Boolean, track: PageTrack) {
        dispatchAction(DownloadAction.createGameAction(game, isSilentDownload, track))
    }

    fun resumeWaitingDownloads() {
        if (hasHandler()) {
            serviceHandler?.dispatchAction(DownloadAction.createStatusAction("", ActionStatus.resumeWaiting))
        } else {
            startDownloadService(DownloadAction.createStatusAction("", ActionStatus.resumeWaiting))
        }
    }

    fun dispatchAction(action: DownloadAction) {
        if (hasHandler()) {
            serviceHandler?.dispatchAction(action)
        } else {
            startDownloadService(action)
        }
    }

    fun pauseDownload(id: String) {
        if (hasHandler()) {
            serviceHandler?.dispatchAction(DownloadAction.createStatusAction(id, ActionStatus.pause))
        } else {
            startDownloadService(DownloadAction.createStatusAction(id, ActionStatus.pause))
        }
    }

    fun resumeDownload(id: String, isSilentDownload: Boolean) {
        if (hasHandler()) {
            // With a handler, resume goes through startDownload with the silent flag; the path
            // without a handler sends only a resume status and drops the flag.
            serviceHandler?.startDownload(id, isSilentDownload)
        } else {
            startDownloadService(DownloadAction.createStatusAction(id, ActionStatus.resume))
        }
    }

    fun cancelDownload(id: String) {
        // Always passes true as isSilentDownload.
        cancelDownloadTask(id, true)
    }

    fun cancelDownloadTask(id: String, isSilentDownload: Boolean) {
        if (hasHandler()) {
            serviceHandler?.deleteDownload(id, isSilentDownload)
        } else {
            // isSilentDownload is not carried on this path; only the cancel status reaches the
            // service.
            startDownloadService(DownloadAction.createStatusAction(id, ActionStatus.cancel))
        }
    }

    fun isForeground(): Boolean {
        return foreground
    }

    /**
     * 停止前台服务
     */
    fun stopForeground() {
        // Does nothing unless a handler exists and the last start was a foreground one.
        if (hasHandler() && foreground) {
            serviceHandler?.stopService()
            foreground = false
        }
    }
}
