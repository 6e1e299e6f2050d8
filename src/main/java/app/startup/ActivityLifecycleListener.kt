/*
 * Relays activity lifecycle callbacks to CacheManager, ForegroundTracker and ResourceScaler. On
 * start, ForegroundTracker is notified before CacheManager. Pause and save-state callbacks do
 * nothing.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.foreground.ForegroundTracker
import app.cache.CacheManager
import com.gh.zqzs.App
import app.display.ResourceScaler

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        CacheManager.getInstance().onActivityCreated(activity)
        // Runs on every activity creation, after CacheManager has been notified, so each new
        // activity's resources are rescaled against App.designWidth.
        ResourceScaler.scale(activity.resources, App.designWidth)
    }

    override fun onActivityDestroyed(activity: Activity) {
        CacheManager.getInstance().onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        ForegroundTracker.onActivityStarted(activity)
        CacheManager.getInstance().onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Stop is forwarded only to ForegroundTracker, not CacheManager.
        ForegroundTracker.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
        CacheManager.getInstance().onActivityResumed(activity)
    }
}
