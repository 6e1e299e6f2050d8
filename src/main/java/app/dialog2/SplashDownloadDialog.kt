/*
 * Shows a bottom-anchored, non-cancelable dialog that promotes one game from a SplashDownload,
 * with its icon, name, at most three tags and a progress button whose label and click action
 * follow the game's download status. The dialog is its own LifecycleOwner: its window callbacks
 * move the registry through CREATED, STARTED, RESUMED and DESTROYED, and the download-event
 * subscription made in onCreate is bound to that lifecycle. Status events from DownloadManager2 go
 * to updateDownloadStatus, which rewires the button, while progress and speed events update the
 * bar and its text directly. A single dismiss listener handles both the timer and the close
 * button, showing the floating entry and recording which one closed the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.formatFileSize
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack

import app.analytics.SensorsAnalytics
import app.binding.DialogSplashDownloadBinding
import app.download2.DownloadStatus
import app.download3.DownloadEvent
import app.download3.DownloadHelper
import app.download3.DownloadManager2
import app.download3.GameLauncher
import app.floaticon.SplashDownloadFloatManager
import app.model2.AppInfo
import app.model2.SplashDownload
import app.storage.AppDirectories
import app.storage.SizeUnit
import app.storage.hasFreeSpaceFor

import kotlin.math.min

/**
 * The fragment supplies both the dialog's context and the page track, and it is handed to the
 * float manager on dismiss. firstLaunch decides whether the hint animation, countdown and auto
 * download run.
 */
class SplashDownloadDialog(
    val fragment: Fragment,
    private val splashDownload: SplashDownload,
    private val firstLaunch: Boolean
) : Dialog(fragment.requireContext(), R.style.SplashDownloadDialog), LifecycleOwner {

    /**
     * Kept so the dismiss listener can cancel the timer when the dialog closes before the three
     * seconds are up.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only in the timer's onFinish, just before dismiss, so the close event can report an
     * automatic close rather than a manual one.
     */
    private var autoClosed = false
    private val gameInfo = splashDownload.game
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Falls back to a fresh track when the host fragment is not a BaseLoadingFragment or returns
     * no track.
     */
    private val fragmentPageTrack by lazy {
        (fragment as? BaseLoadingFragment)?.getPageTrack() ?: PageTrack.newTrack()
    }
    /**
     * The track passed to every download and link call made from this dialog.
     */
    private val dialogPageTrack by lazy { fragmentPageTrack.merge("引导下载弹窗") }
    /**
     * Inflated with no parent on first access, which happens in onCreate.
     * setContentView(binding.root) attaches it later.
     */
    private val binding by lazy {
        DialogSplashDownloadBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Exposes the registry that the dialog callbacks below update, and autoDispose(this) relies on
     * it.
     */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Called for every StatusEvent. Each branch chooses which of the two buttons is visible and
     * replaces the click listener, so the latest status always decides what a tap does.
     */
    private fun updateDownloadStatus(status: DownloadStatus) {
        // A blank showName falls back to gameName. For example, showName " " and gameName "Foo"
        // give "《Foo》" plus buttonContent.
        val gameName = gameInfo.showName.takeIf { it.isNotBlank() } ?: gameInfo.gameName
        val buttonContent = gameInfo.buttonContent
        // Set before the when, so the appended text is refreshed for every status, including the
        // hidden-button case.
        binding.progressView.setAppendStatus("《${gameName}》$buttonContent")

        when (status) {
            // Installed: tapping launches the game, and the bar is reset to zero so only the label
            // shows.
            DownloadStatus.INSTALLED -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                binding.progressView.setOnClickListener {
                    GameLauncher.launchGame(gameInfo)
                    trackClick("启动游戏")
                }
                binding.progressView.setText(getAppString(R.string.splash_download_status_launch))
                binding.progressView.setProgress(0)
            }
            // Downloaded: tapping starts the install. The progress value is left at whatever the
            // last ProgressEvent set.
            DownloadStatus.DOWNLOADED -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                binding.progressView.setOnClickListener {
                    DownloadHelper.installGameAsync(gameInfo)
                    trackClick("立即安装")
                }
                binding.progressView.setText(App.getContextFormattedString(R.string.splash_download_status_install, gameName))
            }
            // The size label falls back to 0 bytes when the game has no apk.
            DownloadStatus.UPDATABLE -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                binding.progressView.setText(
                    App.getContextFormattedString(
                        R.string.splash_download_status_update,
                        (gameInfo.apk?.sizeBytes ?: 0L).formatFileSize()
                    )
                )
                binding.progressView.setOnClickListener {
                    DownloadNetworkUtils.checkNetworkForDownload(binding.progressView.context, object :
                        DownloadNetworkUtils.NetworkCheckCallback {
                        override fun onNetworkChecked(res: Boolean) {
                            // The flag is set before either call, so both the enqueued and the
                            // immediate download run as an update.
                            gameInfo.isUpdate = true
                            if (res) {
                                DownloadManager2.enqueueGame(gameInfo, dialogPageTrack)
                            } else {
                                DownloadManager2.downloadGame(gameInfo, dialogPageTrack)
                            }
                        }
                    })
                }
            }
            // Queued and paused share one tap action, downloadGame(false), which also records the
            // "立即下载" click. Only the label differs.
            DownloadStatus.QUEUED,
            DownloadStatus.PAUSED -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                binding.progressView.setOnClickListener {
                    downloadGame(false)
                }
                binding.progressView.setText(getAppString(if (status == DownloadStatus.PAUSED) {
                    R.string.splash_download_status_resume
                } else {
                    R.string.splash_download_status_queue
                }))
            }
            // While waiting for wifi, a true network result leaves the download as it is, and a
            // false result calls downloadGame directly.
            DownloadStatus.WAITINGWIFI -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                binding.progressView.setOnClickListener {
                    DownloadNetworkUtils.checkNetworkForDownload(binding.progressView.context, object :
                        DownloadNetworkUtils.NetworkCheckCallback {
                        override fun onNetworkChecked(res: Boolean) {
                            if (res) {
                                // do nothing
                            } else {
                                DownloadManager2.downloadGame(gameInfo, dialogPageTrack)
                            }
                        }
                    })
                }
                binding.progressView.setText(getAppString(R.string.splash_download_status_wait))
            }
            else -> {
                if (gameInfo.canDownload && gameInfo.apk != null && gameInfo.apk.url.isNotEmpty()) {
                    binding.progressGrayView.visibility = View.GONE
                    binding.progressView.visibility = View.VISIBLE
                    binding.progressView.setOnClickListener {
                        // A tap while downloading hands the game back to downloadGame with no
                        // space or network check.
                        if (status == DownloadStatus.DOWNLOADING) {
                            DownloadManager2.downloadGame(gameInfo, dialogPageTrack)
                        } else {
                            // 空间满，则不再下载
                            if (!AppDirectories.assistanceDir.hasFreeSpaceFor(gameInfo.apk.size, SizeUnit.MB)) {
                                ToastUtils.showShortToastAsync(context.getString(R.string.common_toast_storage_space_full))
                            } else {
                                DownloadNetworkUtils.checkNetworkForDownload(binding.progressView.context, object : DownloadNetworkUtils.NetworkCheckCallback {
                                    override fun onNetworkChecked(res: Boolean) {
                                        if (res) {
                                            DownloadManager2.enqueueGame(gameInfo, dialogPageTrack)
                                        } else {
                                            DownloadManager2.downloadGame(gameInfo, dialogPageTrack)
                                        }
                                    }
                                })
                            }
                        }
                    }
                    // Only UNKNOWN sets the label here. Other statuses in this branch keep the
                    // text last written by a SpeedEvent. The value 1000 matches the tenfold scale
                    // that ProgressEvent values are converted to in onCreate.
                    if (status == DownloadStatus.UNKNOWN) {
                        binding.progressView.setProgress(1000)
                        // An empty buttonContent falls back to the formatted download label with
                        // the apk size.
                        binding.progressView.setText(if (buttonContent.isEmpty()) {
                            App.getContextFormattedString(
                                R.string.splash_download_status_download,
                                gameInfo.apk.sizeBytes.formatFileSize()
                            )
                        } else {
                            buttonContent
                        })
                    }
                } else {
                    binding.progressView.visibility = View.GONE
                    binding.progressGrayView.visibility = View.VISIBLE

                    binding.progressGrayView.setTextColor(ContextCompat.getColor(context, R.color.colorCountDown))
                    binding.progressGrayView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                    binding.progressGrayView.text = if (buttonContent.isEmpty()) {
                        getAppString(R.string.splash_download_status_none)
                    } else {
                        buttonContent
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the tag row from welfareTags. Hiding the row comes first, so a null or empty list
     * leaves the row gone without clearing it.
     */
    private fun addGameTags() {
        binding.gameTags.isVisible = !gameInfo.welfareTags.isNullOrEmpty()
        val welfareTags = gameInfo.welfareTags ?: return
        // Clears earlier tags so a repeated call does not stack duplicates.
        binding.gameTags.removeAllViews()
        welfareTags.forEachIndexed { index, tag ->
            val mIndex = if (index >= 3) {
                // forEachIndexed is inline, so this return leaves addGameTags itself. Tags from
                // index 3 onward are never added, which caps the row at three.
                return
            } else {
                index
            }

            // Index 0 and 1 get their own colors, and index 2 gets the third, so the color follows
            // the tag's position and not its content.
            val color = when(mIndex) {
                0 -> Color.parseColor("#FF4455")
                1 -> Color.parseColor("#FF8050")
                else -> Color.parseColor("#FFC733")
            }

            val borderWidthPx = 0.5f.dpToPx()
            // Both gradient colors are transparent, so only the colored stroke shows as a border.
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)).apply {
                // Evaluates to 8 and is applied as a raw pixel radius, not converted from dp.
                cornerRadius = 2 * 4f
                shape = GradientDrawable.RECTANGLE
                setStroke(borderWidthPx, color)
            }

            val tagView = TextView(context).apply {
                text = tag.name
                background = gradientDrawable
                setTextColor(color)
                textSize = 13f
                setPadding(3f.dpToPx(), 2f.dpToPx(), 3f.dpToPx(), 2f.dpToPx())
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = 1.5f.dpToPx()
                rightMargin = 1.5f.dpToPx()
            }
            binding.gameTags.addView(tagView, layoutParams)
        }
    }

    /**
     * The hint is shown and animated only on first launch and stays hidden otherwise.
     */
    private fun showPopupHint() {
        binding.popupHint.isVisible = firstLaunch
        if (!firstLaunch) return

        // Pivots at the horizontal center and bottom edge of the view, so the hint swings about
        // its base.
        val rotate = RotateAnimation(
            0f, -15f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        // One sine cycle maps the 0 to -15 degree range into a swing to -15, back through 0, to
        // +15 and back to 0 within a single 1500 ms pass.
        rotate.interpolator = CycleInterpolator(1f)
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                // repeatCount is 1, but cancelling on the first repeat means the swing plays only
                // once.
                rotate.cancel()
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        rotate.repeatCount = 1
        rotate.duration = 1500
        // Posting defers the start until after onCreate has set up the content view.
        binding.popupHint.post {
            binding.popupHint.startAnimation(rotate)
        }
    }

    private fun openGameDetail() {
        // Builds its track from fragmentPageTrack with the same label that dialogPageTrack uses,
        // so game-detail opens carry the dialog label.
        IntentNavigator.openGameDetail(context, gameInfo.gameId, fragmentPageTrack.merge("引导下载弹窗"))
        trackClick("游戏详情")
    }

    /**
     * Every click event carries the popup id, game id, game name and the given hotspot name.
     */
    private fun trackClick(hotspotName: String) {
        trackEvent(
            "guide_to_download_pop_ups_click",
            "pop_ups_id", splashDownload.id,
            "game_id", gameInfo.gameId,
            "game_name", gameInfo.gameName,
            "hotspot_name", hotspotName
        )
    }

    /**
     * A true network result enqueues the game, and a false one starts it directly. hasTriggerClose
     * is true only for the automatic download in onCreate, so that path records no click.
     */
    private fun downloadGame(hasTriggerClose: Boolean) {
        DownloadNetworkUtils.checkNetworkForDownload(context, object :
            DownloadNetworkUtils.NetworkCheckCallback {
            override fun onNetworkChecked(res: Boolean) {
                if (res) {
                    DownloadManager2.enqueueGame(gameInfo, dialogPageTrack)
                } else {
                    DownloadManager2.downloadGame(gameInfo, dialogPageTrack)
                }

                if (!hasTriggerClose) {
                    trackClick("立即下载")
                }
            }
        })
    }

    private fun startCountdown() {
        // The countdown runs only on first launch when the SplashDownload asks for an automatic
        // close. Otherwise the label stays hidden and the dialog waits for the close button.
        if (firstLaunch && splashDownload.isAfter3sAutoClose()) {
            binding.countdown.isVisible = true
            // Runs three seconds with one-second ticks, then dismisses through the same listener
            // as a manual close.
            countDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onFinish() {
                    autoClosed = true
                    dismiss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.countdown.text = App.getContextFormattedString(
                        R.string.splash_download_dialog_countdown,
                        Math.round(millisUntilFinished / 1000f).toString()
                    )
                }
            }.start()
        } else {
            binding.countdown.isVisible = false
        }
    }

    /**
     * Attaching to a window marks the lifecycle RESUMED, after onStart has set STARTED.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Builds the whole view, wires the listeners, subscribes to download events and may start the
     * auto download. The binding is filled before setContentView attaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // 图标圆角
        binding.gameIcon.shapeAppearanceModel = binding.gameIcon.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(18f.dpToPx().toFloat())
            .build()
        // The icon and name are set once here and never refreshed by later events.
        ImageLoader.loadImageWithDefaults(context, gameInfo.icon, binding.gameIcon)
        binding.gameName.text = gameInfo.showName

        // The suffix view is hidden for a null or empty versionSuffix.
        binding.gameNameSuffix.isVisible = !gameInfo.versionSuffix.isNullOrEmpty()
        binding.gameNameSuffix.text = gameInfo.versionSuffix
        addGameTags()

        showPopupHint()
        startCountdown()

        binding.closeBtn.setOnClickListener {
            dismiss()
            trackClick("关闭")
        }
        // The guide entry appears only when the SplashDownload says so, and its tap routes
        // guideHref under an extra "引导入口" track label.
        if (splashDownload.isGuideEnterShown()) {
            binding.guideHint.isVisible = true
            binding.guideHint.text = splashDownload.guideContent
            binding.guideHint.setOnClickListener {
                LinkRouter.routeLink(context, splashDownload.guideHref.type,
                    splashDownload.guideHref.value,
                    null,
                    null,
                    splashDownload.guideHref.value,
                    null,
                    dialogPageTrack.merge("引导入口"),
                    splashDownload.guideHref.value)
                trackClick("引导入口")
            }
        } else {
            binding.guideHint.isVisible = false
        }

        // Taps on the content area and on the icon both open game detail and record the click.
        binding.contentView.setOnClickListener {
            openGameDetail()
        }
        binding.gameIcon.setOnClickListener {
            openGameDetail()
        }

        // requestWindowFeature has to run before setContentView, which is why it sits here and not
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.decorView.setPadding(0, 0, 0, 0)
            // This 300dp width is replaced by the full-width layout in onStart, which runs after
            // onCreate.
            it.setLayout(ScreenUtils.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setContentView(binding.root)
        // With these settings, back presses and outside touches do nothing. Only the close button,
        // the timer or a direct dismiss closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Runs for every close path. It stores the show-float flag, shows the floating entry for
        // the same SplashDownload, stops any running timer and logs the close type from
        // autoClosed.
        setOnDismissListener {
            SharedPrefsUtils.putBooleanAsync("sp_splash_download_show_float", true)
            SplashDownloadFloatManager.showDownloadFloat(fragment, splashDownload)
            countDownTimer?.cancel()
            trackEvent("guide_to_download_pop_ups_closed",
                "pop_ups_id", splashDownload.id,
                "game_id", splashDownload.game.gameId,
                "game_name", splashDownload.game.gameName,
                "trigger_type", if (autoClosed) "自动关闭" else "手动关闭"
            )
        }

        // No subscription is made for a game without an apk, so the buttons then keep their layout
        // defaults.
        gameInfo.apk?.let { apk ->
            val appInfo = AppInfo(gameInfo.gameId, gameInfo.version, apk.packageName, gameInfo.updateStatus)
            // autoDispose(this) ties the subscription to this dialog's lifecycle, which reaches
            // DESTROYED on detach from the window.
            DownloadManager2.checkAppInfo(appInfo).subscribe {
                when(it) {
                    is DownloadEvent.ProgressEvent -> {
                        // Progress is scaled by ten before being shown, so 45.6 becomes 456.
                        binding.progressView.setProgress((it.progress * 10).toInt())
                    }
                    is DownloadEvent.StatusEvent -> {
                        updateDownloadStatus(it.status)
                    }
                    is DownloadEvent.SpeedEvent -> {
                        // Speed is multiplied by 1000 before formatting, so a speed of 1.5 is
                        // shown as the size label for 1500.
                        binding.progressView.setText(
                            App.getContextFormattedString(
                                R.string.splash_download_status_downloading,
                                (it.speed * 1000).toLong().formatFileSize()
                            )
                        )
                    }
                }
            }.autoDispose(this)
        }
        // Auto download runs only when configured, on first launch, and when the apk package is
        // not launchable. A null package name is passed through as is.
        if (splashDownload.isAutoDownload && firstLaunch && !PackageUtils.isPackageLaunchable(gameInfo.apk?.packageName)) {
            downloadGame(true)
        }
    }

    /**
     * Detach is the last callback here and marks the lifecycle DESTROYED, which ends the bound
     * subscription.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Reapplied on every start, so the window ends up full-width and anchored to the bottom,
     * whatever onCreate set.
     */
    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        /**
         * The visible event is sent right after show(). trigger_type is chosen by firstLaunch.
         */
        fun show(fragment: Fragment, splashDownload: SplashDownload, firstLaunch: Boolean) {
            SplashDownloadDialog(fragment, splashDownload, firstLaunch).show()
            trackEvent("guide_to_download_pop_ups_visible",
                "pop_ups_id", splashDownload.id,
                "game_id", splashDownload.game.gameId,
                "game_name", splashDownload.game.gameName,
                "trigger_type", if (firstLaunch) "首次启动" else "点击悬浮图标")
        }

        /**
         * Writes asynchronously under the key prefix plus gameId. getSplashDownloadId reads the
         * same key.
         */
        fun saveSplashDownloadId(gameId: String, splashDownloadId: String) {
            SharedPrefsUtils.putStringAsync("splash_downlaod_id$gameId", splashDownloadId)
        }

        fun getSplashDownloadId(gameId: String): String {
            return SharedPrefsUtils.getString("splash_downlaod_id$gameId")
        }

        /**
         * A standalone image dialog that is independent of the download dialog. It can be closed
         * only by its close button or by tapping the image.
         */
        fun showNoviceDialog(context: Context, splashDownload: SplashDownload) {
            val bonusDialog = Dialog(context, R.style.TransparentDialog)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_first_dorsania, null)
            val giftIv = view.findViewById<ImageView>(R.id.iv_first_dorsania)

            // pictureStyle!! throws when the SplashDownload has no picture.
            ImageLoader.loadImageInto(context, splashDownload.pictureStyle!!,
                giftIv,
                resize = false,
                onSuccess = { drawabeld: Drawable ->
                    val lp = giftIv.layoutParams
                    lp.height = min(
                        (1.0 * giftIv.width * drawabeld.intrinsicHeight / drawabeld.intrinsicWidth).toInt(),
                        DimensionUtils.scaleIntToPx(480)
                    )
                    giftIv.layoutParams = lp
                })

            // Routes the guide link under its own fresh track, then closes the dialog.
            giftIv.setOnClickListener {
                LinkRouter.routeLink(context, splashDownload.guideHref.type,
                    splashDownload.guideHref.value,
                    null,
                    null,
                    splashDownload.guideHref.value,
                    null,
                    PageTrack.fromName("图片引导入口"),
                    splashDownload.guideHref.value)
                bonusDialog.dismiss()
            }

            view.findViewById<ImageView>(R.id.btn_close).setOnClickListener { bonusDialog.dismiss() }
            bonusDialog.setCancelable(false)
            bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            bonusDialog.setContentView(view)
            bonusDialog.show()

        }

        // 事件上报
        fun trackEvent(action: String, vararg kv: String) {
            // The action and the alternating key and value pairs are sent unchanged to both
            // trackers.
            EventTracker.getInstance().logEvent(action, *kv)
            SensorsAnalytics.trackEventWithPairs(action, *kv)
        }
    }
}
