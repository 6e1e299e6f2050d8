/*
 * Each time the app comes to the foreground, shows an install prompt on the main thread for a
 * pending download, drawn over the current activity. The pending entity and the tip itself come
 * from InstallPromptHelper. The prompt is held back while MainActivity shows its first page or a
 * RouterActivity hosts the login fragment.
 */
package app.startup2

import android.annotation.SuppressLint
import app.download.InstallPromptHelper
import app.cache.CacheManager
import app.foreground.ForegroundTracker
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.RouterActivity
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.login.LoginContainerFragment
import io.reactivex.android.schedulers.AndroidSchedulers

object InstallPromptLauncher {
    @SuppressLint("CheckResult")
    fun init(app: App) {
        ForegroundTracker.getForegroundObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isForeground ->
                if (isForeground) {
                    showPrompt()
                }
            }
    }

    /**
     * Returns without effect when there is no current activity, when one of the two blocking
     * screens is showing, or when no pending entity exists.
     */
    private fun showPrompt() {
        val activity = CacheManager.getInstance().currentActivity() ?: return
        // currentItem 0 is the first page of MainActivity's view pager.
        if (activity is MainActivity && activity.binding.viewPager.currentItem == 0) {
            return
        }
        // No prompt while the login page is showing
        val loginFragment = (activity as? RouterActivity)?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG") as? LoginContainerFragment
        if (loginFragment != null) {
            return
        }

        InstallPromptHelper.findPendingEntity()?.let {
            // The lambda supplies 60dp converted to pixels each time it is invoked.
            InstallPromptHelper.showTips(
                activity, it
            ) { ScreenUtils.dpToPx(60.0F) }
        }
    }
}
