/*
 * Holds a platform score switch that is cached in SpUtils under a per-user key and refreshed from
 * the server when the object is first accessed. If the current activity is a splash or launch
 * screen, or is missing or dying, the fetched setting is kept in pendingScore until
 * applyPendingScore receives a usable activity. Applying a setting persists the switch and posts a
 * bus event when it changes. For logged-in users it can also show a dialog once.
 */
package app.startup

import android.annotation.SuppressLint
import android.app.Activity
import app.api.ApiManager
import app.dialog2.ActivitySplashDialog
import app.model2.PlatformScoreSetting
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.cache.CacheManager
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.view.SplashActivity
import com.gh.zqzs.view.launchscreen.LaunchScreenActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.account3.UserManager

@SuppressLint("CheckResult")
object PlatformScoreManager {
    /**
     * Starts from the stored value, or false if none is stored.
     */
    private var platformScoreEnabled: Boolean = SpUtils.getBooleanWithDefault(UserManager.keyPrefix() + "platform_score_enabled", false)

    private var pendingScore: PlatformScoreSetting? = null

    /**
     * Runs once, on first access. A logged-in user's info is fetched first. If that request fails,
     * the error is swallowed and the score is never fetched.
     */
    init {
        if (UserManager.isLogin) {
            ApiManager.appService
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    fetchPlatformScore()
                }, {
        
                })
        } else {
            fetchPlatformScore()
        }
    }

    /**
     * The result is delivered on the main thread. Errors are ignored.
     */
    fun fetchPlatformScore() {
        ApiManager.appService.getPlatformScoreSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val activity = CacheManager.getInstance().getCurrentActivity()
                // These activities can't host the dialog that updatePlatformScore may show, so the
                // setting is deferred instead.
                if (activity is SplashActivity
                    || activity is LaunchScreenActivity
                    || activity == null
                    || activity.isFinishing
                    || activity.isDestroyed
                ) {
                    // Only the latest deferred setting is kept; a later fetch overwrites it.
                    pendingScore = it
                } else {
                    updatePlatformScore(activity, it)
                }
            }, {

            })
    }

    /**
     * Does nothing when no setting is pending. Clearing it afterwards means each pending setting
     * is applied at most once.
     */
    fun applyPendingScore(activity: Activity) {
        pendingScore?.let {
            updatePlatformScore(activity, it)
            pendingScore = null
        }
    }

    fun isPlatformScoreEnabled() = platformScoreEnabled

    private fun updatePlatformScore(activity: Activity, setting: PlatformScoreSetting) {
        if (platformScoreEnabled != setting.platformScoreEnabled) {
            platformScoreEnabled = setting.platformScoreEnabled
            SpUtils.putBoolean(UserManager.keyPrefix() + "platform_score_enabled", setting.platformScoreEnabled)
            RxBus.post(BusEvent.PlatformSwitch)
        }

        // The popup flag defaults to true and is cleared before the dialog is shown. As a result
        // the dialog appears at most once per user key prefix.
        if (setting.platformScorePopupEnabled && UserManager.isLogin) {
            if (SpUtils.getBooleanWithDefault(
                    UserManager.keyPrefix() + "platform_score_popup_enabled",
                    true
                )
            ) {
                SpUtils.putBoolean(UserManager.keyPrefix() + "platform_score_popup_enabled", false)
                ActivitySplashDialog.show(activity)
            }
        }
    }
}
