/*
 * Lets page JavaScript act on a game it passes as JSON: each exposed method first turns the
 * argument into a Game with parseGame, and on failure shows a toast and returns without acting.
 * The game is then handed to the launcher, the download manager, the installer or a full-screen
 * webview. A download passes through a background executor, then a network check, then
 * InstallCompleteCallback, which starts the download and then calls showGameDetailPopup. That
 * popup request shares the loading flag, so only one install-guide request can be pending at a
 * time.
 */
package com.gh.zqzs.common.js

import android.net.Uri
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.api.ApiHostInterceptor
import app.api.ApiManager
import app.download.InstallGuideHelper
import app.download2.DownloadStatus
import app.download2.ProgressListener
import app.download3.DownloadHelper
import app.download3.DownloadManager2
import app.download3.GameLauncher
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.data.PageTrack
import com.google.gson.reflect.TypeToken
import app.account3.UserManager
import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * 提供游戏下载和启动的JavaScript方法，调用客户端本机的基础设施服务功能
 */
open class GameJsBridge(fragment: Fragment, pageTrack: PageTrack, var pageName: String) : PayJsBridge(fragment.requireActivity()) {

    /**
     * Combined with pageName or with a track string sent by the page each time a webview is
     * opened, a download starts or a guide is shown.
     */
    val pageTrack = pageTrack

    private val fragment = fragment

    /**
     * Set before the install-guide request and cleared in both its success and error handlers.
     */
    private var loading = false

    // JSON解析对应的类型
    private class GameEntityTypeToken : TypeToken<Game>()

    @JavascriptInterface
    fun launch(gameJson: Any) {
        val game = parseGame(gameJson) ?: return
        GameLauncher.launchGame(game)
    }

    @JavascriptInterface
    fun download(gameJson: Any) {
        // The one-argument form uses this bridge's pageName as the track suffix.
        download(gameJson, pageName)
    }

    @JavascriptInterface
    fun startH5GamePage(gameJson: Any) {
        val game = parseGame(gameJson) ?: return
        // For "sdk" games, game_id is added only if the URL does not already contain it. With id
        // 5, "h/x" becomes "h/x?game_id=5" and "h/x?a=1" becomes "h/x?a=1&game_id=5".
        if ("sdk" == game.h5Method) {
            var url: String?
            url = if (game.h5Url.contains("?")) {
                if (game.h5Url.contains("game_id")) {
                    game.h5Url
                }
                else {
                    "${game.h5Url}&game_id=${game.id}"
                }
            }
            else {
                "${game.h5Url}?game_id=${game.id}"
            }

            // Every branch above leaves a "?" in the URL, so more parameters are joined with "&";
            // the name and icon are percent-encoded.
            url = "${url}&game_name=${Uri.encode(game.name)}&game_icon=${Uri.encode(game.icon)}"

            // 用户已登录，且页面在应用自己的服务器上
            if (UserManager.isLoggedIn() && ApiHostInterceptor.isAppServer(HttpUrl.parse(url))) {
                // 带Token
                url = "${url}&access_token=${UserManager.token.access.value}&refresh_token=${UserManager.token.refresh.value}"
            }

            // The page opens in landscape only when orientation is exactly "horizontal".
            IntentNavigator.openFullScreenWebview(activity, url, game.orientation == "horizontal", pageTrack.merge(pageName))
        }
        else {
            // Games that are not "sdk" open their h5Url with no parameters added.
            IntentNavigator.openFullScreenWebview(activity, game.h5Url, game.orientation == "horizontal", pageTrack.merge(pageName))
        }
    }

    @JavascriptInterface
    fun registerDownloadListener(gameJson: Any, handler: PayResultCallback<String>) {
        val game = parseGame(gameJson) ?: return

        // apk supplies the version and package name that AppInfo needs, so without it the call
        // stops after a toast.
        if (game.apk == null) {
            ToastUtils.showShortToastAsync("下载数据字段缺失: " + "apk")
            return
        }

        val app = AppInfo(game.id, game.apk!!.version, game.apk!!.packageName, game.updateStatus)
        val downloadController = DownloadController(fragment, app, DownloadProgressListener(handler)
        )
    }

    @JavascriptInterface
    fun pause(gameJson: Any) {
        val game = parseGame(gameJson) ?: return
        DownloadManager2.pause(game.id)
    }

    @JavascriptInterface
    fun install(gameJson: Any) {
        val game = parseGame(gameJson) ?: return
        DownloadHelper.installGameAsync(game)
    }

    @JavascriptInterface
    fun download(gameJson: Any, pageTrackForWeb: String) {
        val game = parseGame(gameJson) ?: return
        // The network check and the download start run on the session executor, not on the thread
        // that called the JavaScript method.
        App.instance.sessionStore.executor.execute {
            checkAndInstall(this, pageTrackForWeb, game)
        }
    }

    private fun parseGame(gameJson: Any): Game? {
        // Any value is accepted; its toString() text is what gets parsed.
        val json = gameJson.toString()
        var game: Game? = null
        try {
            // A parse exception is only printed; control then reaches the null check below, so bad
            // JSON and a JSON null give the same toast.
            game = JsonUtils.gson.fromJson(json, GameEntityTypeToken().type)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        if (game == null) {
            ToastUtils.showShortToastAsync("下载数据解析失败")
            return null
        }
        return game
    }

    private fun checkAndInstall(bridge: GameJsBridge, pageTrackForWeb: String, gameEntity: Game) {
        DownloadNetworkUtils.checkNetworkForDownload(bridge.activity, InstallCompleteCallback(bridge, pageTrackForWeb, gameEntity))
    }

    /**
     * 下载前检查完成后开始下载
     */
    private class InstallCompleteCallback(private val bridge: GameJsBridge, private val pageTrackForWeb: String, private val gameEntity: Game) : DownloadNetworkUtils.NetworkCheckCallback {
        override fun onNetworkChecked(state: Boolean) {
            // The web-supplied track is merged onto this bridge's pageTrack for both download
            // paths.
            val track = bridge.pageTrack.merge(pageTrackForWeb)
            // A true check result queues the game; false starts downloadGame. Either way, the
            // install guide is tried afterward.
            if (state) {
                DownloadManager2.enqueueGame(gameEntity, track)
            }
            else {
                DownloadManager2.downloadGame(gameEntity, track)
            }

            bridge.showGameDetailPopup()
        }
    }

    private class DownloadProgressListener(private val handler: PayResultCallback<String>) : ProgressListener {
        override fun onStatusChanged(status: DownloadStatus) {
            // Each event sends its own one-key JSON string, such as {"status":"<enum name>"} or
            // {"progress":0.5}.
            var jsonObject = JSONObject();
            jsonObject.put("status", status.name)
            handler.onResult(jsonObject.toString())
        }

        override fun onSpeedChanged(speed: Float) {
            var jsonObject = JSONObject();
            jsonObject.put("speed", speed)
            handler.onResult(jsonObject.toString())
        }

        override fun onProgressChanged(progress: Float) {
            var jsonObject = JSONObject();
            jsonObject.put("progress", progress)
            handler.onResult(jsonObject.toString())
        }

        /**
         * Total-byte changes are not passed to the page.
         */
        override fun onTotalBytesChanged(total: Long) {

        }
    }

    protected fun showGameDetailPopup() {
        // Runs only when the channel cannot install APKs and no guide request is pending.
        if (!ChannelUtils.canInstallApk() && !loading) {
            loading = true
            // The request runs on the IO scheduler and its result arrives on the main thread,
            // where the view is added.
            val disposable = ApiManager.appService.getInstallGuides().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                loading = false
                // If no guide matches, or the decor view is not a ViewGroup, nothing is shown.
                val guide = InstallGuideHelper.findInstallGuide(it)
                guide?.let { info ->
                    val group = activity?.window?.decorView as? ViewGroup
                    group?.let { vg ->
                        //展示提示弹框
                        InstallGuideHelper.showInstallGuide(vg, info, { ScreenUtils.dpToPx(60f) }, pageTrack.merge(pageName))
                    }
                }
            }, { loading = false })
            (activity as? LifecycleOwner)?.let { disposable.autoDispose(it) }
        }
    }
}
