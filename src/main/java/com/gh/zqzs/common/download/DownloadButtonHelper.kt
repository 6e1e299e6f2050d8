/*
 * Renders one game's download control from the status and progress callbacks of a download
 * listener, and wires each click to the matching action. The container holds three views: a gray
 * text button for fixed states, reservations and web play, a progress button for download,
 * continue, install, launch and update, and a circular progress view while downloading. Each
 * status branch shows exactly one of the three and sets its click listener. The listener then
 * calls the ApkController to start, pause, install or update. Both callbacks first check the game
 * tag on the progress button, so a helper whose container has been tagged with a different game
 * leaves the views alone.
 */
package com.gh.zqzs.common.download

import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.HashUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.LogHubUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import app.account3.UserManager
import com.gh.zqzs.common.widget.CircleProgressView
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.fenvifen.download.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Implements DownloadListener for a single game. It takes the container views, the controller that
 * runs downloads, and an optional page track that is used only for analytics labels and log paths.
 */
class DownloadButtonHelper constructor(downloadContainer: LinearLayout, private val mApkController: ApkController, private val mGame: Game, private val mPageTrack: PageTrack?) : DownloadListener {

    /**
     * The progress button doubles as the holder of the game tag that every callback checks before
     * it touches the views.
     */
    private val progressButton = downloadContainer.findViewById<ProgressView>(R.id.btn_download)
    private val grayButton = downloadContainer.findViewById<TextView>(R.id.btn_gray_download)
    private val circleButton = downloadContainer.findViewById<CircleProgressView>(R.id.btn_circle_download)

    /**
     * Tags the progress button with this helper's game under the R.string.app_name key. The checks
     * in onStatusChanged and onProgressChanged compare against this tag.
     */
    init {
        progressButton.setTag(R.string.app_name, mGame)
    }

    /**
     * Speed changes do not affect this button, so this does nothing.
     */
    override fun onSpeedChanged(speed: Float) {
    }

    /**
     * The total size is not shown by this button, so this does nothing.
     */
    override fun onTotalBytesChanged(totalBytes: Long) {
    }

    /**
     * The tag is compared with equals. If the container was tagged with another game, this helper
     * returns without changing anything, and so do its progress updates.
     */
    override fun onStatusChanged(status: ApkStatus) {
        if (progressButton.getTag(R.string.app_name) != mGame) return
        when (status) {
            // UNKNOWN means there is no local download state, so the game's downloadStatus picks
            // among reservation, web play, a fresh download, and an unavailable label.
            ApkStatus.UNKNOWN -> {
                // Whether the game is already reserved is read from the locally stored reserved
                // ids, not from the server.
                if ("reservation" == mGame.downloadStatus) {
                    if (ReservationUtils.isReserved(mGame.id)) {
                        grayButton.visibility = View.VISIBLE
                        circleButton.visibility = View.GONE
                        progressButton.visibility = View.GONE
                        grayButton.text = "已预约"
                        grayButton.setTextColor(ContextCompat.getColor(grayButton.context, R.color.orange))
                        grayButton.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
                    } else {
                        // Captured by the click listener below and set only when a reservation
                        // request succeeds. It blocks further requests only after a success, not
                        // while a request is still in flight.
                        var reserved = false
                        grayButton.visibility = View.VISIBLE
                        circleButton.visibility = View.GONE
                        progressButton.visibility = View.GONE
                        grayButton.text = "预约"
                        grayButton.setTextColor(Color.WHITE)
                        grayButton.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                        grayButton.setOnClickListener {
                            // A guest is not sent a request. Instead they see a login prompt, and
                            // the stored token decides between the full login screen and fast
                            // login.
                            if (UserManager.isLoggedIn()) {
                                if (reserved) return@setOnClickListener
                                // The log id is the hash of the game id joined with the current
                                // time in milliseconds, so each click logs under a new id.
                                LogHubUtils.getInstance().sendLog("appointment", HashUtils.hash(mGame.id + System.currentTimeMillis()), mGame.id, mPageTrack?.path ?: "(unknown)")
                                MtaHelper.trackEvent("下载按钮点击", "预约", mGame.name)
                                // A fresh API service is built for each click from the app module,
                                // using a quick-timeout client.
                                val apiService = with(AppModule()) { provideApiService(provideRetrofit(DebuggableModule().createQuickTimeoutClient())) }
                                val json = HashMap<String, String>()
                                json["game_id"] = mGame.id
                                json["version"] = PackageUtils.getVersionName(grayButton.context)
                                // The body is a JSON object with the game id and the app's version
                                // name.
                                val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(json).toString())
                                apiService
                                        .gameReservation(body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            reserved = true
                                            ReservationUtils.addReservedGameId(mGame.id)
                                            grayButton.text = "已预约"
                                            grayButton.setTextColor(ContextCompat.getColor(grayButton.context, R.color.orange))
                                            grayButton.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
                                            DialogUtils.showConfirmDialog(grayButton.context, "预约成功",
                                                    "游戏上线时你将收到消息提醒，你也可以随时前往 『我的游戏』 查看已预约的游戏记录",
                                                    "前往查看", "关闭", object : DialogUtils.ConfirmListener {
                                                override fun onConfirm() {
                                                    // The confirm action opens the reservation list with
                                                    // argument 2. The dialog's dismiss action has no
                                                    // listener.
                                                    IntentUtils.openMyReservation(grayButton.context, 2)
                                                }
                                            }, null)
                                        }, {
                                            // On failure the button keeps its unreserved look, so
                                            // the user can tap again.
                                            it.printStackTrace()
                                            ToastUtils.showLocalizedToast("预约失败")
                                        })
                            } else {
                                ToastUtils.showLocalizedToast("请先登录")
                                if (TokenUtils.getToken().isEmpty()) {
                                    IntentUtils.openLogin(grayButton.context)
                                } else {
                                    IntentUtils.openFastLogin(grayButton.context)
                                }
                            }
                        }
                    }
                } else if ("h5" == mGame.downloadStatus && mGame.h5Url.isNotEmpty()) {
                    val apiService = with(AppModule()) { provideApiService(provideRetrofit(DebuggableModule().createQuickTimeoutClient())) }
                    // The orientation is fetched in the background and stored on the game. The
                    // click reads mGame.orientation when it happens, so a tap before the response
                    // arrives uses whatever value the game already held.
                    apiService.getH5GameOrientation(mGame.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : JSONObjectResponse() {
                                override fun handleJson(response: JSONObject) {
                                    mGame.orientation = response.optString("h5_display")
                                }
                            })

                    grayButton.visibility = View.VISIBLE
                    circleButton.visibility = View.GONE
                    progressButton.visibility = View.GONE
                    grayButton.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                    grayButton.setTextColor(ContextCompat.getColor(grayButton.context, R.color.colorBlueTheme))
                    grayButton.text = "马上玩"
                    // The apiService built above for the orientation request is reused here to
                    // report the play.
                    grayButton.setOnClickListener {
                        val array = arrayOf("游戏名称", mGame.name, "位置", mPageTrack?.getLastPage() ?: "")
                        MtaHelper.trackEvent("点击马上玩按钮", *array)
                        // Only the sdk method requires login. Other h5 games open without it.
                        if ("sdk" == mGame.h5Method && !UserManager.isLoggedIn()) {
                            ToastUtils.showLocalizedToast("请先登录")
                            if (TokenUtils.getToken().isEmpty()) {
                                IntentUtils.openLogin(grayButton.context)
                            } else {
                                IntentUtils.openFastLogin(grayButton.context)
                            }
                        } else {
                            // The result is ignored. The empty error handler keeps a failure from
                            // reaching RxJava's default error handling.
                            apiService.postH5GameInfo()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({}, {})
                            if ("sdk" == mGame.h5Method) {
                                // Adds game_id unless the URL already contains it, choosing the
                                // separator by whether a query exists. For id 7: "p" becomes
                                // "p?game_id=7", "p?a=1" becomes "p?a=1&game_id=7", and a URL
                                // already holding game_id is kept unchanged.
                                var sdkH5Url = if (mGame.h5Url.contains("?")) {
                                    if (mGame.h5Url.contains("game_id")) {
                                        mGame.h5Url
                                    } else {
                                        mGame.h5Url + "&game_id=" + mGame.id
                                    }
                                } else {
                                    mGame.h5Url + "?game_id=" + mGame.id
                                }
                                // The encoded game name and icon are always appended with "&",
                                // which relies on the step above having made sure a query exists.
                                sdkH5Url += "&game_name=" + Uri.encode(mGame.name) + "&game_icon=" + Uri.encode(mGame.icon)
                                Log.i("DownloadButtonHelper", "sdkH5Url = " + sdkH5Url)
                                // The tokens are appended only for a logged-in user, after the log
                                // line, so they are not part of the logged URL.
                                if (UserManager.isLoggedIn()) sdkH5Url += "&access_token=" + UserManager.getToken().access.value + "&refresh_token=" + UserManager.getToken().refresh.value
                                // The web view opens in landscape only when the fetched
                                // orientation equals "horizontal".
                                IntentUtils.openFullScreenWebView(progressButton.context, sdkH5Url, "horizontal" == mGame.orientation)
                            } else {
                                IntentUtils.openFullScreenWebView(progressButton.context, mGame.h5Url, "horizontal" == mGame.orientation)
                            }
                        }

                    }
                } else if (!("off" == mGame.downloadStatus) && mGame.apk != null && mGame.apk.url.isNotEmpty() && ("h5" != mGame.downloadStatus || !mGame.h5Url.isNullOrEmpty())) {
                    // When the user arrives from a page whose last name contains "限时任务", the
                    // game's mission id is saved under the game id.
                    if (mPageTrack?.getLastPage() != null && mPageTrack.getLastPage().contains("限时任务")) {
                        SPUtils.saveMissionId(mGame.id, mGame.missionId)
                    }
                    grayButton.visibility = View.GONE
                    circleButton.visibility = View.GONE
                    progressButton.visibility = View.VISIBLE
                    if ("demo_download" == mGame.downloadStatus) {
                        progressButton.setText("试玩")
                    } else {
                        progressButton.setText("下载")
                    }
                    // 1000 draws the bar as full, matching the scale used in onProgressChanged.
                    progressButton.setProgress(1000)
                    progressButton.setOnClickListener {
                        // A null or empty message means the storage check passed. Otherwise the
                        // message is shown as a toast and no download starts.
                        val errorMessage = FileUtils.checkStorageForDownload(progressButton.context, mGame.apk.size)

                        if (errorMessage.isNullOrEmpty()) {
                            //检测权限
                            PermissionHelper.checkStoragePermissionBeforeAction(progressButton.context) {
                                // Runs in order: storage check, storage permission, then the
                                // download check. Its isCheck result is passed straight to
                                // startDownload.
                                DownloadUtils.checkDownload(progressButton.context, object : DownloadUtils.CheckDownloadCallBack {
                                    override fun onResult(isCheck: Boolean) {
                                        MtaHelper.trackEvent("下载按钮点击", "下载", mGame.name)
                                        MtaHelper.trackEvent("下载统计按位置", mPageTrack?.getLastPage()
                                                ?: "(unknown)", mGame.name)
                                        MtaHelper.trackEvent("下载统计按游戏", mGame.name, mPageTrack?.getLastPage()
                                                ?: "(unknown)")
                                        mApkController.startDownload(mGame, mPageTrack, isCheck)
                                        // Switches to the circle at zero immediately, before the
                                        // controller reports DOWNLOADING.
                                        progressButton.visibility = View.GONE
                                        circleButton.visibility = View.VISIBLE
                                        circleButton.setProgress(0f)
                                    }
                                })
                            }
                        } else {
                            ToastUtils.showLocalizedToast(errorMessage)
                        }
                    }
                } else {
                    grayButton.visibility = View.VISIBLE
                    progressButton.visibility = View.GONE
                    circleButton.visibility = View.GONE
                    grayButton.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                    grayButton.setTextColor(ContextCompat.getColor(grayButton.context, R.color.colorCountDown))
                    grayButton.setText("暂无")
                }
            }
            // Unlike PAUSED and QUEUED, this branch starts the download and swaps views only when
            // the download check returns false. A true result leaves the button as it is.
            ApkStatus.WAITINGWIFI -> {
                circleButton.visibility = View.GONE
                grayButton.visibility = View.GONE
                progressButton.visibility = View.VISIBLE
                progressButton.setText("继续")
                progressButton.setOnClickListener {
                    DownloadUtils.checkDownload(progressButton.context, object : DownloadUtils.CheckDownloadCallBack {
                        override fun onResult(isCheck: Boolean) {
                            MtaHelper.trackEvent("下载按钮点击", "继续", mGame.name)
                            if (!isCheck) {
                                progressButton.visibility = View.GONE
                                circleButton.visibility = View.VISIBLE
                                mApkController.startDownload(mGame, mPageTrack, isCheck)
                            }
                        }
                    })
                }
            }
            // The two statuses differ only in their label. A click on either goes through the
            // download check and then restarts the download through startDownload.
            ApkStatus.PAUSED, ApkStatus.QUEUED -> {
                circleButton.visibility = View.GONE
                grayButton.visibility = View.GONE
                progressButton.visibility = View.VISIBLE
                progressButton.setText(if (status == ApkStatus.PAUSED) "继续" else "等待")
                progressButton.setOnClickListener {
                    DownloadUtils.checkDownload(progressButton.context, object : DownloadUtils.CheckDownloadCallBack {
                        override fun onResult(isCheck: Boolean) {
                            MtaHelper.trackEvent("下载按钮点击", "继续", mGame.name)
                            progressButton.visibility = View.GONE
                            circleButton.visibility = View.VISIBLE
                            mApkController.startDownload(mGame, mPageTrack, isCheck)
                        }
                    })
                }
            }
            // The circle keeps whatever progress onProgressChanged last set. A click on it pauses
            // the download.
            ApkStatus.DOWNLOADING -> {
                grayButton.visibility = View.GONE
                progressButton.visibility = View.GONE
                circleButton.visibility = View.VISIBLE
                circleButton.setOnClickListener {
                    MtaHelper.trackEvent("下载按钮点击", "暂停", mGame.name)
                    // The views are swapped to "继续" right away, before the controller confirms the
                    // pause with a status callback.
                    circleButton.visibility = View.GONE
                    progressButton.visibility = View.VISIBLE
                    progressButton.setText("继续")
                    mApkController.pause(mGame, mPageTrack)
                }
            }
            ApkStatus.DOWNLOADED -> {
                grayButton.visibility = View.GONE
                circleButton.visibility = View.GONE
                progressButton.visibility = View.VISIBLE
                progressButton.setText("安装")
                // Shown as a full bar, and a click hands installation to the controller.
                progressButton.setProgress(1000)
                progressButton.setOnClickListener {
                    MtaHelper.trackEvent("下载按钮点击", "点击安装", mGame.name)
                    mApkController.install(mGame)
                }
            }
            ApkStatus.INSTALLED -> {
                grayButton.visibility = View.GONE
                circleButton.visibility = View.GONE
                progressButton.visibility = View.VISIBLE
                progressButton.setText("启动")
                // This label is drawn with an empty bar, unlike the full bar used by the download,
                // install and update labels.
                progressButton.setProgress(0)
                progressButton.setOnClickListener {
                    MtaHelper.trackEvent("下载按钮点击", "启动", mGame.name)
                    mApkController.uninstall(mGame)
                }
            }
            // An update follows the same permission and download-check path as a first download,
            // but passes update = true.
            ApkStatus.UPDATABLE -> {
                grayButton.visibility = View.GONE
                circleButton.visibility = View.GONE
                progressButton.visibility = View.VISIBLE
                progressButton.setText("更新")
                progressButton.setProgress(1000)
                progressButton.setOnClickListener {
                    PermissionHelper.checkStoragePermissionBeforeAction(progressButton.context) {
                        DownloadUtils.checkDownload(progressButton.context, object : DownloadUtils.CheckDownloadCallBack {
                            override fun onResult(isCheck: Boolean) {
                                MtaHelper.trackEvent("下载按钮点击", "更新", mGame.name)
                                MtaHelper.trackEvent("点击更新游戏事件", "游戏", mGame.name, "页面", mPageTrack?.getLastPage() ?: "(unknown)")
                                mApkController.startDownload(mGame, mPageTrack, isCheck, update = true)
                            }
                        })
                    }
                }
            }
            else -> return
        }
    }

    /**
     * Both progress views are updated, whichever one is visible. The bar takes progress times ten,
     * truncated: 42.5 becomes 425, so a progress of 100 reaches the 1000 used above for a full
     * bar. The circle takes the raw value.
     */
    override fun onProgressChanged(progress: Float) {
        if (progressButton.getTag(R.string.app_name) != mGame) return
        progressButton.setProgress((10 * progress).toInt())
        circleButton.setProgress(progress)
    }
}
