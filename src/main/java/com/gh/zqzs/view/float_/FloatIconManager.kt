/*
 * Keeps one float-icon controller per fragment instance. It fetches the floating icons from the
 * API and pushes them into a per-activity FloatIconLayout under this manager's key. Lifecycle
 * hooks drive it: create subscribes to login and logout events, start or resume reloads when a
 * load is pending, and destroy releases the manager and unregisters it. The flags active,
 * needsLoad and shouldShow let refresh, show and hide record requests while inactive, so restore
 * can replay them later.
 */
package com.gh.zqzs.view.float_

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.SensorsAnalytics
import app.api.ApiManager
import app.floaticon.FloatIconLoadParams
import com.gh.zqzs.data.FloatIcon
import com.gh.zqzs.data.Href
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NoviceDialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.disposeWhenDestroyed
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * loadParams is called fresh on every refresh and click, so it always reads the fragment's current
 * values.
 */
class FloatIconManager private constructor(
        private val key: String,
        private val fragment: BaseLoadingFragment,
        private val loadParams: () -> FloatIconLoadParams
) {

    companion object {
        /**
         * The key is built from the fragment's class name and hashCode. Entries are removed only
         * on that fragment's ON_DESTROY.
         */
        private val instances = LinkedHashMap<String, FloatIconManager>()

        fun getInstance(fragment: BaseLoadingFragment, loadParams: () -> FloatIconLoadParams): FloatIconManager {
            val key = "${fragment::class.java.name}#${fragment.hashCode()}"
            // getOrPut builds a manager only on a miss. Later calls for the same fragment get the
            // existing manager, and the loadParams they pass is ignored.
            return instances.getOrPut(key) {
                FloatIconManager(key, fragment, loadParams)
            }
        }
    }

    private var floatIcons: List<FloatIcon> = emptyList()
    /**
     * Starts true, so the first ON_START or ON_RESUME triggers a load.
     */
    private var needsLoad = true
    private var active = true
    /**
     * Holds the last show or hide request so that restore can replay it.
     */
    private var shouldShow = true

    private val clickHandler: (context: Context, floatIcon: FloatIcon, href: Href) -> Unit = { context, floatIcon, href ->
        SensorsAnalytics.trackEvent("home_floaticon_click", mapOf(
                "floaticon_id" to floatIcon.id,
                "floaticon_name" to floatIcon.name
        ))
        val jsonObject = JSONObject()
        jsonObject.put("action_id", EventTracker.getActionId())
        jsonObject.put("is_login", if (UserManager.getInstance().isLogin()) "true" else "false")

        val loadParams = loadParams()

        if (href.type == "novice_popup") {
            NoviceDialogHelper.show(context, true, loadParams.pageTrack.merge(loadParams.pageName))
            jsonObject.put("next_action", "调起弹窗")
            EventTracker.getInstance().trackEvent("beginners_pop_ups")
            EventTracker.getInstance().trackEventWithProperties("beginners_floating_icon_click", jsonObject)
        } else {
            val link = if (href.type == "url") {
                jsonObject.put("next_action", "跳转落地页")
                // Appends the source as a new or an extra query parameter. For example, "a/b"
                // becomes "a/b?source=…" and "a/b?x=1" becomes "a/b?x=1&source=…".
                if (href.link.contains("?")) {
                    href.link + "&source=悬浮图标"
                } else {
                    href.link + "?source=悬浮图标"
                }
            } else {
                href.link
            }
            // The pageTrack gets the page name and then the icon's own label appended.
            LinkRouter.routeLink(context, href.type, link, floatIcon.name, null, link, null, pageTrack = loadParams.pageTrack
                    .merge(loadParams.pageName).merge("悬浮图标[${floatIcon.name}]"), pathTemplate = link)
        }
        if (context is MainActivity) {
            EventTracker.getInstance().trackEvent("floating_icon", "click", "图标")
        }
    }

    init {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Any login or logout refreshes the icons. Errors are swallowed.
                        val disposable = Observable.merge(RxBus.toObservable(BusEvent.LoginEvent::class.java),
                                RxBus.toObservable(BusEvent.LogoutEvent::class.java))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    refresh()
                                }, {
                                    // ignored
                                })
                        disposeWhenDestroyed(disposable, fragment)
                    }
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_RESUME -> {
                        // This catches refreshes that were skipped earlier, because refresh leaves
                        // needsLoad true when it returns early.
                        if (isRefreshPending()) {
                            refresh()
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // The order matters: release runs before the registry entry is dropped, so
                        // the icons under this key are removed from the layout first.
                        fragment.lifecycle.removeObserver(this)
                        release()
                        instances.remove(key)
                    }
                    else -> {
                        // ignored
                    }
                }
            }
        }
        // Lifecycle observers must be added on the main thread, so off-main callers post the
        // registration there.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            fragment.lifecycle.addObserver(observer)
        } else {
            App.getInstance().sessionStore.mainThread().execute {
                fragment.lifecycle.addObserver(observer)
            }
        }
    }

    /**
     * Ties a request to the view's lifecycle, so the subscription is disposed when the view is
     * destroyed.
     */
    private fun autoDispose(disposable: Disposable) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        }
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
        } else {
            App.getInstance().sessionStore.mainThread().execute {
                fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
            }
        }
    }

    /**
     * Returns null while the fragment isSubscribed() or has no activity. It re-attaches
     * clickHandler every time it is called.
     */
    private fun obtainLayout(): FloatIconLayout? {
        if (fragment.isSubscribed()) {
            return null
        }
        val activity = fragment.activity ?: return null
        val layout = FloatIconLayout.getOrCreate(activity)
        layout.setOnIconClickListener(clickHandler)
        return layout
    }

    private fun updateLayout(animate: Boolean, changed: Boolean) {
        if (!active) {
            return
        }
        // The last argument to showIcons is true when the fetched list equals the previous one.
        if (!fragment.isSubscribed() && fragment.shouldLoadData()) {
            val layout = obtainLayout() ?: return
            layout.showIcons(key, floatIcons, false, !changed)
        }
    }

    /**
     * The request is recorded even when inactive, so restore can apply it later.
     */
    fun hide() {
        shouldShow = false
        if (!active) {
            return
        }
        val layout = obtainLayout() ?: return
        layout.slideOut(key)
    }

    fun show() {
        shouldShow = true
        if (!active) {
            return
        }
        val layout = obtainLayout() ?: return
        layout.slideIn(key)
    }

    fun release() {
        // Cleared first, so later refresh, show and hide calls only record state until restore.
        active = false
        val layout = obtainLayout() ?: return
        layout.removeIcons(key)
    }

    fun isRefreshPending(): Boolean {
        return needsLoad
    }

    fun hasFloatIcons(): Boolean {
        if (!active) {
            return false
        }
        return floatIcons.isNotEmpty()
    }

    /**
     * Returning here leaves needsLoad unchanged. Every other early return below leaves it true, so
     * the load stays pending.
     */
    fun refresh() {
        if (App.isGameCenterInstalled()) {
            return
        }
        needsLoad = true
        if (!active) {
            return
        }
        if (fragment.isSubscribed()) {
            return
        }
        if (fragment.view == null) {
            return
        }
        val loadParams = loadParams()
        // Cleared only once a request is really sent. A failed request is ignored and not retried
        // until the next refresh.
        needsLoad = false
        val disposable = ApiManager.instance.appService
                .getFloatIcons(
                        channel = "com.beieryouxi.zqyxh",
                        link = loadParams.link,
                        gameId = loadParams.gameId,
                        bankuaiId = loadParams.bankuaiId,
                        isHomeFirstPage = loadParams.isHomeFirstPage
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // List != compares element by element, so an identical reply counts as
                    // unchanged.
                    val changed = it != floatIcons
                    floatIcons = it
                    updateLayout(true, changed)
                }, {
                    // ignored
                })
        autoDispose(disposable)
    }

    /**
     * The steps run in order: reactivate, fetch if pending, redraw the cached icons right away,
     * then replay the last show or hide.
     */
    fun restore() {
        active = true
        if (needsLoad) {
            refresh()
        }
        updateLayout(false, false)
        if (shouldShow) {
            show()
        } else {
            hide()
        }
    }
}
