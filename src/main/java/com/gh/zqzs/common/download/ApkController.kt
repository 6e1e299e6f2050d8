/*
 * Passes games to the download engine and acts on finished downloads. startDownload fills the
 * game's apk with icon, name and id, converts the game through JSON into the engine's model, and
 * then starts or queues it; pause goes straight to the engine by game id. install finds the
 * download by game id on the disk executor, so its file checks run off the caller's thread.
 */
package com.gh.zqzs.common.download

import android.app.Application
import android.text.TextUtils
import com.gh.zqzs.common.AppExecutor
import app.download3.DownloadManager2
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.fenvifen.download.FileUtils

class ApkController constructor(
    private val mApplication: Application,
    private val mExecutor: AppExecutor
) {

    fun startDownload(game: Game, track: PageTrack?, waitWifi: Boolean = false, update: Boolean = false) {
        LogUtils.logError("download tracking=>${track?.path}")
        // A game with no apk, or an apk with an empty package name below, only shows a toast and
        // nothing is downloaded.
        val apk = game.apk ?: run {
            ToastUtils.showLocalizedToast("安装包为空，无法下载")
            return
        }
        apk.icon = game.icon
        apk.name = game.name
        apk.gameId = game.id

        if (TextUtils.isEmpty(apk.packageName)) {
            ToastUtils.showLocalizedToast("包名为空，无法下载")
            return
        }

        // The kept engine takes the newer game model, which reads the same server fields.
        // A download the user chose to keep for Wi-Fi is only queued.
        JsonUtils.fromJson(JsonUtils.toJson(game), app.model2.Game::class.java)?.let {
            it.isUpdate = update
            if (waitWifi) DownloadManager2.enqueueGame(it, track) else DownloadManager2.downloadGame(it, track)
        }
    }

    fun pause(game: Game, track: PageTrack?) {
        DownloadManager2.pause(game.id)
    }

    fun install(game: Game) {
        mExecutor.diskIO.execute {
            // Only the first entity whose id equals the game id is used; with no match nothing
            // happens.
            DownloadManager2.getEntities().firstOrNull {
                it.id == game.id
            }?.let {

                // The stored path has no extension; both the file check and the install use it
                // with .apk appended.
                val path = "${it.dirPath}${it.fileName}"
                if (path.isEmpty()) {
                    return@execute
                }

                // A missing or empty package file cancels the engine task for this game instead of
                // installing it.
                if (FileUtils.isFileMissingOrEmpty("$path.apk")) {
                    ToastUtils.showLocalizedToast("解析包出错（可能被误删了），请重新下载")
                    DownloadManager2.cancel(game.id)
                    return@execute
                }

                PackageUtils.installApk("$path.apk")
            }
        }
    }

    fun uninstall(game: Game) {
        PackageUtils.launchApp(mApplication, game.apk?.packageName)
    }

}
