/*
 * Renders a game's download button as one of two stacked children, a plain status label or a
 * progress bar with text, and wires the matching tap action for each game and download state.
 * setButtonStatus picks the state, first from the game's own flags and then from the
 * DownloadStatus, and it is called again by the controller's progress listener whenever the status
 * changes. Download taps run through a chain of callbacks (maintenance check, free space check,
 * network check) that ends in the host's DownloadListener. The fields autoDownload and
 * downloadClicked carry state between calls, so the install-complete events can tell automatic
 * installs from manual ones.
 */
package com.gh.zqzs.view.game.gamedetail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.formatFileSize
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.PageTrack
import app.install.DownloadController
import app.download2.DownloadStatus
import app.download2.ProgressListener
import app.download3.DownloadHelper
import app.download3.GameLauncher
import app.model2.AppInfo
import app.model2.Game
import app.storage.AppDirectories
import app.storage.SizeUnit
import app.storage.hasFreeSpaceFor

class GameDownloadButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Holds the progress bar and its text; every download-related state shows this child.
     */
    private val progressView = ProgressView(context)
    /**
     * Single-line label for states with no progress (reserved, offline, not downloadable);
     * setButtonStatus shows exactly one of the two children.
     */
    private val statusText = TextView(context)
    /**
     * Receives every real download request; while it is null, taps that reach it do nothing.
     */
    private var downloadListener: DownloadListener? = null
    /**
     * Created once by initDownloadTask and kept for the life of the button.
     */
    private var downloadTask: DownloadController? = null
    /**
     * Set when the download was started automatically; picks the wording of the install-complete
     * events.
     */
    private var autoDownload = false
    /**
     * Set on a manual download tap, or on an automatic start from UNKNOWN; the install-complete
     * events fire only when it is true.
     */
    private var downloadClicked = false

    interface DownloadListener {
        /**
         * fromClick defaults to false; only the tap in the DOWNLOADING state passes true.
         */
        fun download(isReserved: Boolean, mPageTrack: PageTrack, fromClick: Boolean = false)

        /**
         * Read by setButtonStatus and switched off there the first time it triggers, so an
         * automatic start happens at most once per enabled flag.
         */
        var autoDownloadEnabled: Boolean
    }

    init {
        progressView.visibility = View.GONE
        progressView.setContinueDownload(true)
        addView(progressView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        statusText.visibility = View.GONE
        statusText.ellipsize = TextUtils.TruncateAt.END
        statusText.gravity = Gravity.CENTER
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scaleIntToPxAlt(14).toFloat())
        statusText.setPadding(dpToPx(5f), 0, dpToPx(5f), 0)
        statusText.isSingleLine = true
        statusText.setTextColor(Color.parseColor("#919499"))
        addView(statusText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Shows the progress child with a border in the layout editor, since no status is ever set
        // there.
        if (isInEditMode) {
            progressView.visibility = View.VISIBLE

            progressView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
        }
    }

    private fun dpToPx(dp: Float): Int {
        // In the layout editor a fixed factor of 1.8 is used, so 5dp gives 9px; at runtime
        // ScreenUtils does the conversion.
        if (isInEditMode) {
            return (dp * 1.8f).toInt()
        }
        return ScreenUtils.dpToPx(dp)
    }

    private fun setTextColor(color: Int) {
        statusText.setTextColor(color)
    }

    fun setProgressText(text: String) {
        progressView.setText(text)
    }

    fun getProgressText(): String {
        // Falls back to an empty string when the progress view has no text.
        return progressView.getText() ?: ""
    }

    fun initDownloadTask(fragment: GameDetailFragment, mPageTrack: PageTrack, game: Game) {
        // Only the first call builds a controller; later calls keep the existing one, whose
        // listener captured the first game and page track.
        if (downloadTask == null) {
            val appInfo = AppInfo(game.gameId, game.apk?.version
                            ?: "", game.apk?.packageName ?: "", game.updateStatus)
            val progressListener = object : ProgressListener {
                override fun onProgressChanged(progress: Float) {
                    // The float progress is multiplied by 10 before truncation, so 45.67 becomes
                    // 456; on this scale the idle state's 1000 matches a progress of 100.
                    setProgress((progress * 10).toInt())
                }

                override fun onSpeedChanged(speed: Float) {
                    // The speed is scaled before it is cut to a whole number, so 12.7 becomes 12700.
                    setProgressText("正在下载（${formatFileSize((speed * 1000).toLong())}/S）")
                }

                override fun onStatusChanged(status: DownloadStatus) {
                    setButtonStatus(status, game, mPageTrack)
                }

                // Total size changes are ignored; the button only shows progress, speed and
                // status.
                override fun onTotalBytesChanged(totalBytes: Long) {}
            }
            downloadTask = DownloadController(fragment, appInfo, progressListener)
        }
    }

    fun setButtonStatus(apkStatus: DownloadStatus, game: Game, mPageTrack: PageTrack) {
        // The merged track goes to the tap actions, while the tracking checks below still read the
        // unmerged mPageTrack.
        val pageTrack = mPageTrack.merge("游戏详情-下载按钮")
        val buttonContent = game.buttonContent
        var sourceName: String? = game.showName
        // A blank display name counts as missing, so a showName of "  " falls back to gameName.
        if (sourceName.isNullOrBlank()) {
            sourceName = null
        }
        if (sourceName == null) {
            sourceName = game.gameName
        }
        // Sets the status text appended by the progress view; it is set before the branch, so it
        // applies in every state.
        progressView.setAppendStatus("《$sourceName》$buttonContent")
        val apk = game.apk
        // Order matters: reserved and offline win over H5 and over any apk, and H5 wins over the
        // downloadability check.
        when {
            game.androidStatus == "reserved" -> {
                statusText.visibility = View.VISIBLE
                progressView.visibility = View.GONE

                statusText.text = if (buttonContent.isEmpty()) getContextString(App.context, R.string.fragment_game_info_label_coming_soon)
                else buttonContent
                setTextColor(getContextColor(App.context, R.color.color_ff8050))
                setBackgroundResource(R.drawable.bg_fff2ed_corner_45dp)
                // With no listener, taps on either child do nothing in this state.
                setOnClickListener(null)
            }
            game.androidStatus == "offline" -> {
                statusText.visibility = View.VISIBLE
                progressView.visibility = View.GONE

                statusText.text = if (buttonContent.isEmpty()) getContextString(App.context, R.string.game_download_offline_hint)
                else buttonContent
                setTextColor(getContextColor(App.context, R.color.color_a4a4a4))
                setBackgroundResource(R.drawable.bg_ebebeb_corner_45dp)
                setOnClickListener(null)
            }
            // An H5 game is not downloaded: the button plays it, in its page full screen.
            game.downloadStatus == "h5" && game.h5Url.isNotEmpty() -> {
                statusText.visibility = View.GONE
                progressView.visibility = View.VISIBLE

                progressView.setText(if (buttonContent.isEmpty()) "马上玩" else buttonContent)
                setProgress(0)
                setOnClickListener {
                    IntentNavigator.openFullScreenWebview(context, game.h5Url, "horizontal" == game.orientation, pageTrack)
                }
            }
            // Catches games that may not be downloaded or that lack an apk or url. Past this
            // branch, apk is smart-cast to non-null, which the size texts and the callbacks' apk!!
            // rely on.
            !game.canDownload || apk == null || apk.url.isEmpty() -> {
                statusText.visibility = View.VISIBLE
                progressView.visibility = View.GONE

                statusText.text = if (buttonContent.isEmpty()) getContextString(App.context, R.string.game_download_close_hint)
                else buttonContent
                setTextColor(getContextColor(App.context, R.color.color_a4a4a4))
                setBackgroundResource(R.drawable.bg_ebebeb_corner_45dp)
                // Unlike the reserved and offline states, a tap here still gives feedback: a toast
                // with the same hint.
                setOnClickListener({ ToastUtils.showShortToastAsync(getContextString(App.context, R.string.game_download_close_hint)) })
            }
            else -> {
                // The else branch below covers UNKNOWN and any other status not listed.
                when (apkStatus) {
                    DownloadStatus.PAUSED, DownloadStatus.QUEUED -> {
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        progressView.setText(if (apkStatus == DownloadStatus.PAUSED) "继续下载" else "任务排队中")
                        setOnClickListener {
                            // PAUSED and QUEUED share one resume action, after the network check.
                            DownloadNetworkUtils.checkNetworkForDownload(context, ResumeDownloadCallback(this@GameDownloadButton, pageTrack))
                        }
                    }
                    DownloadStatus.WAITINGWIFI -> {
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        progressView.setText("等待WiFi中")
                        setOnClickListener {
                            DownloadNetworkUtils.checkNetworkForDownload(context, WaitWifiCallback(this@GameDownloadButton, pageTrack))
                        }
                    }
                    DownloadStatus.INSTALLED -> {
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        progressView.setText("启动游戏")
                        setProgress(0)

                        setOnClickListener {
                            GameLauncher.launchGame(game)
                        }

                        // Install-complete events fire only when this button started the download,
                        // so an already-installed game shown on open records nothing.
                        if (downloadClicked) {
                            if (autoDownload) {
                                EventTracker.getInstance().trackEvent("game_detail_download", "trigger_type", "自动安装完成", "game_id", game.gameId, "game_name", game.gameName)
                                EventTracker.getInstance().trackEvent("app_download", "trigger_type", "自动安装完成", "game_id", game.gameId, "game_name", game.gameName)
                                // The beginner event fires only when the last page name contains
                                // "新手".
                                if (mPageTrack.getLastPage().contains("新手")) {
                                    EventTracker.getInstance().trackEvent("beginners_download", "trigger_type", "自动安装完成", "game_id", game.gameId, "game_name", game.gameName)
                                }
                            } else {
                                EventTracker.getInstance().trackEvent("game_detail_download", "trigger_type", "手动安装完成", "game_id", game.gameId, "game_name", game.gameName)
                                EventTracker.getInstance().trackEvent("app_download", "trigger_type", "手动安装完成", "game_id", game.gameId, "game_name", game.gameName)
                                if (mPageTrack.getLastPage().contains("新手")) {
                                    EventTracker.getInstance().trackEvent("beginners_download", "trigger_type", "手动安装完成", "game_id", game.gameId, "game_name", game.gameName)
                                }
                            }
                        }
                    }
                    DownloadStatus.DOWNLOADED -> {
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        progressView.setText("""安装《$sourceName》""")

                        // The tap starts installation and records a manual-install event; the
                        // app_download event is not sent here.
                        setOnClickListener {
                            DownloadHelper.installGameAsync(game)
                            EventTracker.getInstance().trackEvent("game_detail_download", "trigger_type", "手动点击安装", "game_id", game.gameId, "game_name", game.gameName)
                            if (mPageTrack.getLastPage().contains("新手")) {
                                EventTracker.getInstance().trackEvent("beginners_download", "trigger_type", "手动点击安装", "game_id", game.gameId, "game_name", game.gameName)
                            }
                        }
                    }
                    DownloadStatus.UPDATABLE -> {
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        progressView.setText("更新（${formatFileSize(apk.sizeBytes)}）")
                        setOnClickListener {
                            // Inside this lambda, this is the GameDownloadButton, the same as the
                            // explicit this@GameDownloadButton used above.
                            DownloadNetworkUtils.checkNetworkForDownload(context, UpdateDownloadCallback(game, this, pageTrack))
                        }
                    }
                    // No text is set here; the speed callback in initDownloadTask keeps it updated
                    // while downloading.
                    DownloadStatus.DOWNLOADING -> {
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        setOnClickListener {
                            downloadListener?.download(false, pageTrack, true)
                        }
                    }
                    else -> {
                        // The idle state fills the bar with 1000 so the button looks solid before
                        // any download.
                        setProgress(1000)
                        statusText.visibility = View.GONE
                        progressView.visibility = View.VISIBLE

                        progressView.setText(if (buttonContent.isEmpty()) "下载（${formatFileSize(apk.sizeBytes)}）" else buttonContent)

                        setOnClickListener {
                            // Marked before the checks run, so the flag stays set even if the
                            // maintenance or space check then stops the download.
                            downloadClicked = true
                            DownloadNetworkUtils.checkMaintenanceForDownload(context, game.androidStatus, StorageCheckCallback(game, this, pageTrack))
                        }
                    }
                }
                // Start the download on its own once when the listener asks for it
                val listener = downloadListener
                // Runs after the status branch, only for UNKNOWN or PAUSED, and only while the
                // listener's flag is on.
                if (listener != null && listener.autoDownloadEnabled) {
                    if (apkStatus == DownloadStatus.UNKNOWN || apkStatus == DownloadStatus.PAUSED) {
                        // Only a fresh start counts as clicked; resuming a paused download leaves
                        // downloadClicked as it was.
                        if (apkStatus == DownloadStatus.UNKNOWN) {
                            downloadClicked = true
                        }
                        autoDownload = true
                        game.isAutoDownload = true
                        // Cleared before the async checks begin, so status changes during the
                        // checks cannot start a second automatic download.
                        downloadListener?.autoDownloadEnabled = false
                        DownloadNetworkUtils.checkMaintenanceForDownload(context, game.androidStatus, AutoStorageCheckCallback(game, this, pageTrack))
                    }
                }
            }
        }
    }

    /**
     * Routes the listener to both children instead of the frame, so one call swaps or clears the
     * action for whichever child is visible.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        statusText.setOnClickListener(listener)
        progressView.setOnClickListener(listener)
    }

    fun setOnDownloadListener(listener: DownloadListener) {
        downloadListener = listener
    }

    fun setProgress(progress: Int) {
        progressView.setProgress(progress)
    }

    /**
     * Manual start chain: maintenance result, then free space for the apk, then the network check,
     * then DownloadStartCallback.
     */
    private class StorageCheckCallback(private val game: Game, private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.MaintenanceCheckCallback {

        private class DownloadStartCallback(private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.NetworkCheckCallback {
            override fun onNetworkChecked(isReserved: Boolean) {
                // Switches to the progress child right away, so the text shows before the first
                // speed update arrives.
                button.statusText.visibility = View.GONE
                button.progressView.visibility = View.VISIBLE
                // Passes isReserved straight to the listener; the text only changes wording
                // between the two cases.
                button.progressView.setText(if (isReserved) "继续下载" else "正在下载（0.0 K/S）")
                button.downloadListener?.download(isReserved, track)
            }
        }

        override fun onResult(result: Boolean) {
            // A false maintenance result ends the chain with no message from here.
            if (result) {
                // apk.size is compared in megabytes. The apk!! holds because this callback is only
                // built in the branch where apk is non-null.
                if (AppDirectories.assistanceDir.hasFreeSpaceFor(game.apk!!.size, SizeUnit.MB)) {
                    DownloadNetworkUtils.checkNetworkForDownload(button.context, DownloadStartCallback(button, track))
                } else {
                    // When space is short, the chain stops with a toast and no download.
                    ToastUtils.showShortToastAsync(button.context.getString(R.string.common_toast_storage_space_full))
                }
            }
        }
    }

    /**
     * Same chain as StorageCheckCallback, but it leaves the button's views alone, since the
     * automatic start is not from a tap.
     */
    private class AutoStorageCheckCallback(private val game: Game, private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.MaintenanceCheckCallback {

        private class AutoDownloadStartCallback(private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.NetworkCheckCallback {
            override fun onNetworkChecked(isReserved: Boolean) {
                button.downloadListener?.download(isReserved, track)
            }
        }

        override fun onResult(result: Boolean) {
            if (result) {
                if (AppDirectories.assistanceDir.hasFreeSpaceFor(game.apk!!.size, SizeUnit.MB)) {
                    DownloadNetworkUtils.checkNetworkForDownload(button.context, AutoDownloadStartCallback(button, track))
                } else {
                    ToastUtils.showShortToastAsync(button.context.getString(R.string.common_toast_storage_space_full))
                }
            }
        }
    }

    private class UpdateDownloadCallback(private val game: Game, private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.NetworkCheckCallback {

        override fun onNetworkChecked(isReserved: Boolean) {
            // Marks the game as an update before asking the listener to download.
            game.isUpdate = true
            button.downloadListener?.download(isReserved, track)
        }
    }

    private class ResumeDownloadCallback(private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.NetworkCheckCallback {

        override fun onNetworkChecked(isReserved: Boolean) {
            button.downloadListener?.download(isReserved, track)
        }
    }

    private class WaitWifiCallback(private val button: GameDownloadButton, private val track: PageTrack) : DownloadNetworkUtils.NetworkCheckCallback {

        override fun onNetworkChecked(isReserved: Boolean) {
            // Only a false isReserved leads to a download; when it is true, the tap does nothing
            // further.
            if (!isReserved) {
                button.downloadListener?.download(isReserved, track)
            }
        }
    }
}
