/*
 * Shows a floating prompt at the bottom of the current activity that offers to install a finished
 * download, then times it out and removes it. The prompt is inflated into the activity's content
 * view once and reused on later calls. A caller picks an entity with findPendingEntity, then calls
 * showTips, which binds the entity, starts a five-second hide timer and registers an observer that
 * hides the prompt when the activity stops. The timer's Disposable lives as a tag on the content
 * view, so showTips and hideTips can cancel it. Closed game ids are kept in shownGameIds for the
 * process and persisted through DownloadSettings.
 */
package app.download

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.cache.CacheManager
import app.analytics.SensorsAnalytics
import com.fenvifen.download.FileUtils
import app.download3.DownloadHelper
import app.download3.DownloadManager2
import app.prefs.DownloadSettings
import app.startup2.DownloadTracker
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.widget.game.GameIconView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

object InstallPromptHelper {
    /**
     * Id given to the inflated prompt; showTips inflates a new prompt only when no view with this
     * id exists, so repeated calls reuse one prompt per content view.
     */
    val tipsViewId: Int by lazy { R.id.id_not_install_tips }

    /**
     * Seeded from the persisted closed ids; findPendingEntity skips these ids, and entries are
     * only ever added during the process.
     */
    private var shownGameIds = DownloadSettings.gameIdsByHaveClose.toMutableSet()

    private var lastMarginBottom = 0

    /**
     * The lifecycle and observer last registered, kept so the observer can be removed before a new
     * one is added or when that lifecycle is destroyed.
     */
    private var lifecycleObserver: Pair<Lifecycle, LifecycleEventObserver>? = null

    /**
     * Cancels the hide timer that showTips stored on the content view, if it is still running, and
     * clears the tag.
     */
    private fun clearDisposable(contentView: View) {
        (contentView.getTag(R.id.id_tag_disposable) as? Disposable)?.let { disposable ->
            if (!disposable.isDisposed()) {
                disposable.dispose()
            }
        }
        contentView.setTag(R.id.id_tag_disposable, null)
    }

    /**
     * Cancels the pending timeout first so it cannot fire after a manual hide; returns when no
     * prompt is attached. With showAnim the prompt fades out over 500 ms and is detached only when
     * the fade ends; otherwise it is removed at once.
     */
    fun hideTips(contentView: View, showAnim: Boolean = true) {
        clearDisposable(contentView)
        val tipsView = contentView.findViewById<View>(tipsViewId) as? ViewGroup ?: return

        val removeView = {
            tipsView.visibility = View.GONE
            (tipsView.parent as? ViewGroup)?.removeView(tipsView)
        }
        if (showAnim) {
            ObjectAnimator.ofFloat(tipsView, "alpha", 1f, 0f)
                    .apply {
                        this.duration = 500
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {
                                removeView()
                                tipsView.clearAnimation()
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationStart(animator: Animator) {}
                        })
                    }
                    .start()
        } else {
            removeView()
        }
    }

    /**
     * Builds the apk path by plain concatenation, e.g. dirPath "/d/" and fileName "g1" give
     * "/d/g1.apk". If the file is missing or empty, a toast is shown and the download is
     * restarted. Otherwise installation starts, both analytics services record the click, and the
     * id goes to DownloadTracker.installingGameId.
     */
    private fun onInstallClick(downloadEntity: DownloadEntity, view: View?) {
        val apkFilePath = downloadEntity.dirPath.plus(downloadEntity.fileName).plus(".apk")
        if (FileUtils.isFileMissingOrEmpty(apkFilePath)) {
            // 解析包出错
            ToastUtils.showShortToastAsync("解析包出错（可能被误删了）" +
                    "，请重新下载")
            DownloadManager2.restart(downloadEntity.id)
        } else {
            DownloadHelper.installDownloaded(downloadEntity)
            EventTracker.getInstance().trackMap("Install_prompt_floating_window_install_click", mapOf(
                    Pair("click_id", EventTracker.getSessionId()),
                    Pair("status", "调起安装"),
                    Pair("game_id", downloadEntity.id),
                    Pair("game_name", downloadEntity.displayName)
            ))

            SensorsAnalytics.trackEvent("installation_prompt_floating_window",
                    mapOf(
                            Pair("button_click_behavior", "调起安装"),
                            Pair("game_id", downloadEntity.id),
                            Pair("game_name", downloadEntity.displayName))
                            .plus(SensorsAnalytics.getCurrentPageProperties()))
            DownloadTracker.installingGameId = downloadEntity.id
        }
    }

    /**
     * Persists the current game id plus those ids in shownGameIds that still match an entity in
     * DownloadManager2. Ids of removed downloads drop out of storage but stay in memory for this
     * process.
     */
    private fun onCloseClick(contentView: ViewGroup, downloadEntity: DownloadEntity, view: View) {
        hideTips(contentView)

        val gameIdsByHaveClose = mutableSetOf(downloadEntity.gameId)
        shownGameIds.add(downloadEntity.gameId)
        if (shownGameIds.isNotEmpty()) {
            val entities = DownloadManager2.getEntities()
            val gameIds = shownGameIds.mapNotNull {
                val exist = entities.any { gameEntity -> gameEntity.gameId == it }
                if (exist) {
                    return@mapNotNull it
                }
                return@mapNotNull null
            }
            gameIdsByHaveClose.addAll(gameIds)
        }
        LogUtils.debug("gameIds: $gameIdsByHaveClose")
        DownloadSettings.gameIdsByHaveClose = gameIdsByHaveClose
    }

    /**
     * The emitted timer value is unused; expiry hides the prompt with the fade.
     */
    private fun onTimeout(contentView: ViewGroup, aLong: Long) {
        hideTips(contentView)
    }

    /**
     * On destroy the observer is removed only if it was registered on this same lifecycle, since a
     * later showTips on another activity may already have replaced it.
     */
    private fun onLifecycleEvent(contentView: ViewGroup, source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            hideTips(contentView, showAnim = false)
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleObserver?.takeIf { it.first === source.lifecycle }?.let {
                it.first.removeObserver(it.second)
                lifecycleObserver = null
            }
        }
    }

    /**
     * Removing the earlier observer first leaves a single observer after repeated showTips calls;
     * the cast relies on showTips having checked for LifecycleOwner.
     */
    private fun addLifecycleObserver(activity: Activity, observer: LifecycleEventObserver) {
        lifecycleObserver?.let { it.first.removeObserver(it.second) }
        val lifecycle = (activity as LifecycleOwner).lifecycle
        lifecycle.addObserver(observer)
        lifecycleObserver = Pair(lifecycle, observer)
    }

    /**
     * Returns the last installable entity whose game id is not in shownGameIds, or null when none
     * qualifies; with installable A, B, C and C closed, B is returned.
     */
    fun findPendingEntity(): DownloadEntity? {
        val values = DownloadManager2.getInstallable()

        for (i in values.indices.reversed()) {
            val downloadEntity = values[i]
            if (shownGameIds.contains(downloadEntity.gameId)) {
                // 显示过且用户主动关闭过，本次进程无需显示
                continue
            } else {
                return downloadEntity
            }
        }
        return null
    }

    /**
     * Returns early unless the activity is still current and has a content view. marginBottom is
     * evaluated on every call and applied as bottom padding. The entrance slide and the display
     * events run only for a newly inflated prompt, so a repeated call rebinds content and restarts
     * the timer without replaying them.
     */
    fun showTips(activity: Activity, downloadEntity: DownloadEntity, marginBottom: () -> Int) {
        if (activity != CacheManager.getInstance().getCurrentActivity()) {
            // 已经切换页面
            return
        }

        val contentView = activity.window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
        var isFirst = false
        val tipsView = contentView.findViewById<ViewGroup>(tipsViewId)
                ?: run {
                    isFirst = true
                    val notView = LayoutInflater.from(activity)
                            .inflate(R.layout.view_not_install_tips, contentView, false) as ViewGroup
                    val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    notView.id = tipsViewId
                    contentView.addView(notView, lp)
                    // The maximum Z keeps the prompt drawn above sibling views that use elevation.
                    ViewCompat.setZ(notView, Float.MAX_VALUE)
                    notView
                }
        tipsView.visibility = View.VISIBLE
        lastMarginBottom = marginBottom()
        tipsView.setPadding(0, 0, 0, lastMarginBottom)

        tipsView.findViewById<GameIconView>(R.id.game_icon_view).setMarks(downloadEntity.icon, downloadEntity.originalIcon)

        // 游戏名字
        tipsView.findViewById<TextView>(R.id.tv_game_name).text = downloadEntity.gameShowName

        val gameVersionNameSuffixView = tipsView.findViewById<TextView>(R.id.tv_game_name_version_suffix)
        gameVersionNameSuffixView.text = downloadEntity.gameVersionSuffix
        gameVersionNameSuffixView.visibility = if (downloadEntity.gameVersionSuffix.isNotEmpty()) View.VISIBLE else View.GONE

        // 安装点击事件
        tipsView.findViewById<View>(R.id.tv_install).setOnClickListener {
            onInstallClick(downloadEntity, it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tipsView.findViewById<View>(R.id.iv_not_install_tips_close).setOnClickListener {
            // 关闭
            onCloseClick(contentView, downloadEntity, it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tipsVisible = tipsView.visibility == View.VISIBLE
        if (isFirst && tipsVisible) {
            ObjectAnimator.ofFloat(tipsView, "translationY", dpToPx(20f), 0f)
                    .apply { this.duration = 600 }
                    .start()

            EventTracker.getInstance().track("Install_prompt_floating_window_display", "session_id",
                    EventTracker.getSessionId())

            SensorsAnalytics.trackEvent("install_prompt_floating_window_display",
                    SensorsAnalytics.getCurrentPageProperties())
        }
        // Dropping the earlier timer makes each showTips restart the full five-second countdown.
        clearDisposable(contentView)

        val disposable = Single.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    onTimeout(contentView, aLong)
                }

        if (activity is LifecycleOwner) {
            disposable.autoDispose(activity)
        }
        contentView.setTag(R.id.id_tag_disposable, disposable)

        if (activity is LifecycleOwner) {
            val observer = LifecycleEventObserver { source, event ->
                onLifecycleEvent(contentView, source, event)
            }
            // Lifecycle observers must be added on the main thread, so calls from other threads
            // are posted to the session store's main-thread executor.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                addLifecycleObserver(activity, observer)
            } else {
                App.instance.sessionStore.mainThread().execute {
                    addLifecycleObserver(activity, observer)
                }
            }
        }
    }

}
