/*
 * Renders one game's download button group and acts on its clicks. Download events arrive through
 * ProgressListener, and onStatusChanged picks one of three views to show: the progress bar, the
 * gray text button or the circle progress view. It reports the chosen ButtonState to
 * onButtonStatusChanged and installs a click handler on the shown view. That handler passes the
 * same state to stateCallback, then reserves, downloads, queues, installs or launches the game.
 * Reservation, offline and non-downloadable checks run first and override the status. Updates are
 * applied only while the bar's tag still equals this controller's game.
 */
package app.download2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog2.Video
import app.download3.DownloadHelper
import app.download3.DownloadManager2
import app.download3.GameLauncher
import app.model2.Game
import app.storage.AppDirectories
import app.storage.SizeUnit
import app.storage.hasFreeSpaceFor
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.Md5Utils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import app.account2.autoDispose
import com.gh.zqzs.common.widget.CircleProgressView
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.PageTrack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * onButtonStatusChanged is told on every render, while stateCallback is invoked only on clicks,
 * before the click's action runs.
 */
class DownloadButtonController(
    downloadContainer: LinearLayout,
    private val mGame: Game,
    private val mPageTrack: PageTrack,
    private val onButtonStatusChanged: ButtonStateListener = ButtonStateListener(),
    private val stateCallback: ((ButtonState) -> Unit)? = null
) : ProgressListener {

    /**
     * The three views are looked up once, so the container must hold all three ids; init
     * dereferences the bar immediately.
     */
    private val mButton = downloadContainer.findViewById<ProgressView>(R.id.btn_download)
    private val mGrayButton = downloadContainer.findViewById<TextView>(R.id.btn_gray_download)
    private val mCircleButton = downloadContainer.findViewById<CircleProgressView>(R.id.btn_circle_download)
    /**
     * Never cleared, so every INSTALLED status after the first DOWNLOADED sends the install
     * tracking event again.
     */
    private var hasDownloaded = false // Set once this button has shown the DOWNLOADED status

    init {
        // Tags the bar with this game under the app_name key. Progress and status updates compare
        // against this tag, so once the bar carries a different game, this controller's updates
        // are dropped.
        mButton.setTag(R.string.app_name, mGame)
    }

    /**
     * Speed is not displayed.
     */
    override fun onSpeedChanged(speed: Float) {
    }

    override fun onProgressChanged(progress: Float) {
        // Equality with mGame guards against drawing progress for another game that now owns these
        // views.
        if (mButton.getTag(R.string.app_name) == mGame) {
            // The bar is scaled by ten, so a progress of 45.5 sets a bar progress of 455, while the
            // circle takes the raw float.
            mButton.setProgress((10 * progress).toInt())
            mCircleButton.setProgress(progress)
        }
    }

    /**
     * Total size is not displayed.
     */
    override fun onTotalBytesChanged(bytes: Long) {
    }

    override fun onStatusChanged(status: DownloadStatus) {
        if (mButton.getTag(R.string.app_name) != mGame) return
        // Reservation is decided before any apk or status check, and the return below means a
        // reserved-type game never shows download states.
        if (mGame.androidStatus == "reserved") {
            if (ReservationUtils.isReserved(mGame.id)) {
                mButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mGrayButton.visibility = View.VISIBLE
                onButtonStatusChanged.onStateChanged(ButtonState.ReservedState(mGrayButton))
            } else {
                mButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mGrayButton.visibility = View.VISIBLE
                // Captured by this click listener and set only on success. After that, clicks
                // still reach stateCallback but send no second request. A later onStatusChanged
                // installs a new listener with a fresh false.
                var isSubscribed = false
                onButtonStatusChanged.onStateChanged(ButtonState.ReservedPendingState(mGrayButton))
                mGrayButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.ReservedPendingState(mGrayButton))
                    if (UserManager.isLoggedIn()) {
                        if (isSubscribed) return@setOnClickListener
                        // The game id joined with the current millisecond time, for example "42" +
                        // 1700000000000, is MD5-hashed into the tracking id for this attempt.
                        val reservationIdSrc = mGame.id + System.currentTimeMillis()
                        EventTracker.getInstance().trackDownload(
                            "appointment", Md5Utils.md5OfString(reservationIdSrc),
                            mGame.id, mPageTrack.path ?: "(unknown)", mGame.apk?.dividendType
                        )

                        // The request body is a JSON object with the game id and this app's
                        // version name.
                        val map = HashMap<String, String>()
                        map["game_id"] = mGame.id
                        map["version"] = PackageUtils.getVersionName(mGrayButton.context)
                        val body =
                            RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
                        // The request runs on the IO scheduler and its callbacks on the main
                        // thread, so views and toasts are touched there; autoDispose below ties
                        // the subscription to the button's context.
                        val reserveRequest = ResourceUtils.getDataManager()
                            .reserveGame(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Left false on failure, so the user can retry by clicking again.
                                isSubscribed = true
                                ReservationUtils.addReservedGame(mGame)
                                // 重新回调预约状态回调
                                DownloadManager2.setStatus(
                                    mGame.id,
                                    DownloadStatus.UNKNOWN
                                )
                                Video.show(mGrayButton.context)
                            }, {
                                // On failure the error is printed and a toast is shown; no state
                                // changes.
                                it.printStackTrace()
                                ToastUtils.showShortToastAsync("预约失败")
                            })
                        reserveRequest.autoDispose(this.mGrayButton.context)
                    } else {
                        // Without login no request is sent; the user is sent to the login screen
                        // instead.
                        ToastUtils.showShortToastAsync("请先登录")
                        IntentNavigator.openLogin(mGrayButton.context)
                    }
                }
            }
            return
        }

        // 明确离线游戏逻辑，为灰色按钮，点击事件为空
        if (mGame.androidStatus == "offline") {
            mButton.visibility = View.GONE
            mCircleButton.visibility = View.GONE
            mGrayButton.visibility = View.VISIBLE
            onButtonStatusChanged.onStateChanged(ButtonState.OfflineState(mGrayButton))
            // The same gray view gets click listeners in the reserved and non-downloadable
            // branches, so an old listener is cleared here.
            mGrayButton.setOnClickListener(null)
            return
        }

        // 异常状态逻辑（主要指版本2以下）
        val apk = mGame.apk
        // A game that cannot download, has no apk or has an empty URL shows the gray button
        // whatever its download status is; its click only shows a toast.
        if (!mGame.canDownload || apk == null || apk.url.isEmpty()) {
            mButton.visibility = View.GONE
            mCircleButton.visibility = View.GONE
            mGrayButton.visibility = View.VISIBLE
            onButtonStatusChanged.onStateChanged(ButtonState.GrayDefaultState(mGrayButton))
            mGrayButton.setOnClickListener {
                ToastUtils.showShortToastAsync(
                    ResourceUtils.getString(App.instance, R.string.game_download_close_hint)
                )
            }
            return
        }

        // Each branch sets all three views' visibility and replaces the click listener on the view
        // it shows. Statuses without a branch leave the views and listeners as they were.
        when (status) {
            DownloadStatus.DOWNLOADING -> {
                mGrayButton.visibility = View.GONE
                mButton.visibility = View.GONE
                mCircleButton.visibility = View.VISIBLE
                onButtonStatusChanged.onStateChanged(ButtonState.DownloadingState(mCircleButton))
                // 圆形进度框控制逻辑
                mCircleButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.DownloadingState(mCircleButton))
                    mCircleButton.visibility = View.GONE
                    mButton.visibility = View.VISIBLE
                    mButton.text = "继续"
                    DownloadManager2.downloadGame(mGame, mPageTrack)
                }

            }
            // QUEUED and PAUSED share one layout; the status captured by the closure decides which
            // state is reported, both now and on click.
            DownloadStatus.QUEUED, DownloadStatus.PAUSED -> {
                mGrayButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mButton.visibility = View.VISIBLE

                if (status == DownloadStatus.PAUSED) {
                    onButtonStatusChanged.onStateChanged(ButtonState.PausedState(mButton))
                } else {
                    onButtonStatusChanged.onStateChanged(ButtonState.QueuedState(mButton))
                }

                mButton.setOnClickListener {
                    if (status == DownloadStatus.PAUSED) {
                        stateCallback?.invoke(ButtonState.PausedState(mButton))
                    } else {
                        stateCallback?.invoke(ButtonState.QueuedState(mButton))
                    }
                    // A confirmation-needing network result queues the game, otherwise it
                    // downloads now; either way the circle is shown first.
                    DownloadNetworkUtils.checkNetworkForDownload(
                        mButton.context,
                        object : DownloadNetworkUtils.NetworkCheckCallback {
                            override fun onNetworkChecked(needConfirm: Boolean) {
                                mButton.visibility = View.GONE
                                mCircleButton.visibility = View.VISIBLE
                                if (needConfirm) {
                                    DownloadManager2.enqueueGame(mGame, mPageTrack)
                                } else {
                                    DownloadManager2.downloadGame(mGame, mPageTrack)
                                }
                            }
                        })
                }
            }
            DownloadStatus.UNKNOWN -> {
                // 从限时游戏来的 记录游戏missionId
                val lastPage = mPageTrack.getLastPage()
                if (lastPage != null && lastPage.contains("限时任务")) {
                    SharedPrefsUtils.putString2(mGame.id, mGame.missionId)
                }

                mGrayButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mButton.visibility = View.VISIBLE

                onButtonStatusChanged.onStateChanged(ButtonState.UnknownState(mButton))
                // Because the bar is scaled by ten, 1000 draws it full (100%).
                mButton.setProgress(1000)
                // 异常状态点击事件
                mButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.UnknownState(mButton))
                    // The click passes three gates in order: maintenance check, free space for the
                    // apk size in MB in the assistance directory, then network check. A false
                    // maintenance result or too little space stops the click with no download.
                    DownloadNetworkUtils.checkMaintenanceForDownload(
                        mButton.context,
                        mGame.androidStatus,
                        object : DownloadNetworkUtils.MaintenanceCheckCallback {
                            override fun onResult(proceed: Boolean) {
                                if (proceed) {
                                    // 检查空间
                                    val hasFreeSpace = AppDirectories.assistanceDir
                                        .hasFreeSpaceFor(mGame.apk!!.size, SizeUnit.MB)
                                    if (hasFreeSpace) {
                                        DownloadNetworkUtils.checkNetworkForDownload(
                                            mButton.context,
                                            object : DownloadNetworkUtils.NetworkCheckCallback {
                                                override fun onNetworkChecked(needConfirm: Boolean) {
                                                    if (needConfirm) {
                                                        DownloadManager2.enqueueGame(
                                                            mGame,
                                                            mPageTrack
                                                        )
                                                    } else {
                                                        DownloadManager2.downloadGame(
                                                            mGame,
                                                            mPageTrack
                                                        )
                                                    }
                                                    // Unlike the PAUSED branch, the circle is shown only
                                                    // after the manager call, and it is reset to 0 so no
                                                    // old progress is displayed.
                                                    mButton.visibility = View.GONE
                                                    mCircleButton.visibility = View.VISIBLE
                                                    mCircleButton.setProgress(0f)
                                                }
                                            })
                                    } else {
                                        ToastUtils.showShortToastAsync(
                                            ResourceUtils.getAppString(
                                                R.string.common_toast_storage_space_full
                                            )
                                        )
                                    }
                                }
                            }
                        })
                }
            }
            DownloadStatus.UPDATABLE -> {
                mGrayButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mButton.visibility = View.VISIBLE

                onButtonStatusChanged.onStateChanged(ButtonState.UpdatableState(mButton))
                // Full bar, 1000 being 100% at the ten-times scale.
                mButton.setProgress(1000)
                mButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.UpdatableState(mButton))
                    DownloadNetworkUtils.checkNetworkForDownload(
                        mButton.context,
                        object : DownloadNetworkUtils.NetworkCheckCallback {
                            override fun onNetworkChecked(needConfirm: Boolean) {
                                // Set on the game before either manager call, so the manager
                                // receives it flagged as an update.
                                mGame.isUpdate = true
                                if (needConfirm) {
                                    DownloadManager2.enqueueGame(mGame, mPageTrack)
                                } else {
                                    DownloadManager2.downloadGame(mGame, mPageTrack)
                                }
                            }
                        })
                }
            }

            DownloadStatus.INSTALLED -> {
                mGrayButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mButton.visibility = View.VISIBLE

                onButtonStatusChanged.onStateChanged(ButtonState.InstalledState(mButton))
                // An installed game shows an empty bar; clicking launches it rather than
                // downloading.
                mButton.setProgress(0)
                mButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.InstalledState(mButton))
                    GameLauncher.launchGame(mGame)
                }
                // Tracked only when this controller saw DOWNLOADED earlier: DOWNLOADED then
                // INSTALLED sends "手动安装完成", while a button first rendered at INSTALLED sends
                // nothing.
                if (hasDownloaded) {
                    EventTracker.getInstance().track("app_download",
                        "trigger_type", "手动安装完成", "game_id", mGame.id, "game_name", mGame.name)
                }
            }

            DownloadStatus.DOWNLOADED -> {
                hasDownloaded = true
                mGrayButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mButton.visibility = View.VISIBLE

                onButtonStatusChanged.onStateChanged(ButtonState.DownloadedState(mButton))
                // Full bar, 1000 being 100% at the ten-times scale; clicking starts installation.
                mButton.setProgress(1000)
                mButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.DownloadedState(mButton))
                    DownloadHelper.installGameAsync(mGame)
                }
            }
            // Waiting for Wi-Fi is reported as PausedState, and the bar's progress is left
            // untouched.
            DownloadStatus.WAITINGWIFI -> {
                mGrayButton.visibility = View.GONE
                mCircleButton.visibility = View.GONE
                mButton.visibility = View.VISIBLE

                onButtonStatusChanged.onStateChanged(ButtonState.PausedState(mButton))
                mButton.setOnClickListener {
                    stateCallback?.invoke(ButtonState.PausedState(mButton))
                    DownloadNetworkUtils.checkNetworkForDownload(
                        mButton.context,
                        object : DownloadNetworkUtils.NetworkCheckCallback {
                            override fun onNetworkChecked(needConfirm: Boolean) {
                                // Only an immediate download switches to the circle; a
                                // confirmation-needing network only queues the game and keeps the
                                // bar shown.
                                if (!needConfirm) {
                                    mButton.visibility = View.GONE
                                    mCircleButton.visibility = View.VISIBLE
                                    DownloadManager2.downloadGame(mGame, mPageTrack)
                                } else {
                                    DownloadManager2.enqueueGame(mGame, mPageTrack)
                                }
                            }
                        })
                }
            }
            else -> {}
        }
    }

}
