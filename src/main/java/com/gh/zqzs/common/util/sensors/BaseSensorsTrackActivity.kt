/*
 * Base activity that reports screen views to Sensors Analytics. It turns off the SDK's automatic
 * activity tracking in two cases: when the toolbar fragment's class is registered as auto-tracked
 * or as a page fragment, and when the activity is one of the registered main activities. onResume
 * surrounds super.onResume with ignore and resume calls, so the suppression lasts only for that
 * call. getTrackProperties builds page properties from the toolbar title and the toolbar fragment.
 */
package com.gh.zqzs.common.util.sensors

import app.analytics.SensorsAnalytics
import androidx.fragment.app.Fragment
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.view.ToolbarActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

abstract class BaseSensorsTrackActivity : BaseActivity(), ScreenAutoTracker {

    private fun isFragmentIgnored(fragment: Fragment?): Boolean {
        if (fragment == null) return false
        return SensorsAnalytics.getAutoTrackFragments().contains(fragment.javaClass)
                || SensorsAnalytics.getPageFragments().contains(fragment.javaClass)
    }

    override fun onResume() {
        try {
            val topFragment = supportFragmentManager.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
            // Only the fragment tagged TOOLBAR_FRAGMENT_TAG is checked. If it is absent, the
            // activity counts as not ignored.
            val isIgnored = isFragmentIgnored(if (topFragment is Fragment) topFragment else null)
            if (isIgnored) {
                SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(this::class.java)
            }
            var needResume: Class<*>? = null
            for (activity in SensorsAnalytics.getMainActivities()) {
                if (this::class.java == activity) {
                    SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity)
                    // The matched class is remembered so its tracking can be turned back on after
                    // super.onResume.
                    needResume = activity
                    break
                }
            }
            super.onResume()
            if (isIgnored) {
                SensorsDataAPI.sharedInstance().resumeAutoTrackActivity(this::class.java)
            }
            if (needResume != null) {
                SensorsDataAPI.sharedInstance().resumeAutoTrackActivity(needResume)
            }
        } catch (throwable: Throwable) {
            // Any error is printed and swallowed, so onResume itself never throws.
            throwable.printStackTrace()
        }
    }

    override fun getScreenUrl(): String? {
        return null
    }

    override fun getTrackProperties(): JSONObject {
        // Activities other than ToolbarActivity pass an empty title.
        val title = if (this is ToolbarActivity) getToolbarTitle() else ""
        val fragment = supportFragmentManager.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        return SensorsAnalytics.buildPageProperties(this, fragment, title, "")
    }
}
