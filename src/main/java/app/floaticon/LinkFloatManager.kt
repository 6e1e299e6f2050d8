/*
 * Keeps a single floating link view on the window of each started activity while link is
 * non-empty. On first access the object computes the view's top margin and registers application
 * lifecycle callbacks. A started activity gets the view shown or created, and a stopped one gets
 * it hidden. A stop while the app is not in the foreground also clears link. Show and hide both
 * return early on an empty link, share one lock and swallow any throwable.
 */
package app.floaticon

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.foreground.ForegroundTracker
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.view.SplashActivity
import com.gh.zqzs.view.float_.LinkFloatView

object LinkFloatManager {

    private val LOCK = ByteArray(0)

    /**
     * Reapplied to an existing view on every start, so a change takes effect on the next activity
     * start; e.g. a 1080x2340 screen gives max(2340, 1080) / 2 = 1170 px.
     */
    var floatTopMargin: Int

    var link = ""

    init {
        val app = App.instance
        floatTopMargin = Math.max(ScreenUtils.getScreenHeight(app), ScreenUtils.getScreenWidth(app)) / 2

        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                showFloatView(activity)
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Hide runs before link is cleared because hideFloatView returns early on an empty
                // link; in the reverse order this activity's view would stay visible.
                hideFloatView(activity)
                if (link.length > 0 && !ForegroundTracker.isForeground) {
                    link = ""
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }

    fun hideFloatView(activity: Activity) {
        // With no link, views that were already added keep whatever visibility they have.
        if (TextUtils.isEmpty(link)) return

        synchronized(LOCK) {
            try {
                val decorView = activity.window.decorView as? ViewGroup ?: return
                decorView.findViewById<LinkFloatView>(R.id.link_float_icon)?.apply {
                    visibility = View.GONE
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun showFloatView(activity: Activity) {
        if (TextUtils.isEmpty(link) || activity is SplashActivity) return

        synchronized(LOCK) {
            try {
                val decorView = activity.window.decorView as? ViewGroup ?: return
                // Reusing the view found by id stops repeated starts from adding duplicate views
                // to the same window.
                var floatView = decorView.findViewById<LinkFloatView>(R.id.link_float_icon)
                if (floatView != null) {
                    val layoutParams = floatView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = floatTopMargin
                    floatView.layoutParams = layoutParams
                    floatView.visibility = View.VISIBLE
                    return
                }

                floatView = LinkFloatView(activity)
                floatView.id = R.id.link_float_icon
                floatView.visibility = View.VISIBLE
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = floatTopMargin
                floatView.layoutParams = layoutParams
                decorView.addView(floatView, layoutParams)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
}
