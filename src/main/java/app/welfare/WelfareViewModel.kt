/*
 * Reports welfare-centre page views, tagging each event with a newly generated session id.
 */
package app.welfare

import android.app.Application
import app.base.BaseViewModel
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.SharedPrefsUtils

class WelfareViewModel(application: Application) : BaseViewModel(application) {

    companion object {}

    private var firstEnter = true

    /**
     * The enter event fires once per ViewModel instance, through the firstEnter flag.
     */
    fun trackPageView() {
        val sessionId = EventTracker.generateSessionId()

        if (firstEnter) {
            EventTracker.instance.track("enter_welfare_center_page", "session_id", sessionId)
            firstEnter = false
        }

        // The stored flag defaults to true, so the first call on this device reports the mask and
        // then writes false, which stops later reports.
        if (SharedPrefsUtils.getBooleanWithDefault("welfare_center_page_mask_visible", true)) {
            EventTracker.instance.track("welfare_center_page_mask_visible", "session_id", sessionId)
            SharedPrefsUtils.putBoolean("welfare_center_page_mask_visible", false)
        }
    }
}
