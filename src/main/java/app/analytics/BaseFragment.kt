/*
 * Reports a fragment's screen view to the Sensors Analytics SDK once per visible period, only
 * after a subclass opts in through startManualTrackFragmentAppViewScreen. onResume,
 * onHiddenChanged and setUserVisibleHint report through isTrackable and trackScreenView. Pausing,
 * hiding or losing the visibility hint clears the reported mark, so the next visible period
 * reports again.
 */
package app.analytics

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.HostAwareFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SAFragmentUtils
import com.sensorsdata.analytics.android.sdk.util.WeakSet
import org.json.JSONObject

abstract class BaseFragment : BaseLoadingFragment(), ScreenAutoTracker {

    /**
     * Stays false until startManualTrackFragmentAppViewScreen runs, and while it is false no
     * callback reports anything.
     */
    private var screenTracked = false

    /**
     * Only ever holds this fragment, so being present means the current visible period was already
     * reported.
     */
    private val visibleFragments = WeakSet<Any>()

    private var screenName = ""

    /**
     * 已开启 track、本次可见期间尚未上报且对用户可见时返回 true
     */
    private fun isTrackable(): Boolean {
        if (!screenTracked) return false
        if (visibleFragments.contains(this)) return false
        if (!SAFragmentUtils.isFragmentVisible(this)) return false
        return true
    }

    /**
     * SDK errors are printed and swallowed, so a tracking failure cannot break the lifecycle
     * callback that called this.
     */
    private fun trackScreenView() {
        try {
            SensorsDataAPI.sharedInstance().trackViewScreen(this)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 设置当前 fragment 所属 window 的 title
     */
    fun setWindowScreenTitle(title: String?) {
        activity?.window?.decorView?.setTag(R.id.id_sensors_view_screen_title, title)
    }

    /**
     * 调用后即可开启 fragment 的 track 功能
     */
    fun startManualTrackFragmentAppViewScreen(screenName: String? = null) {
        // Only the first call has effect, so a later screenName is ignored. The flag is set before
        // isTrackable because that check fails while it is unset. For example, a call made while
        // visible reports at once, but a call made while hidden waits for the next onResume or
        // show.
        if(!screenTracked) {
            screenTracked = true
            this.screenName = screenName ?: ""
            if (isTrackable()) {
                trackScreenView()
                visibleFragments.add(this)
            }
        }
    }

    final override fun getTrackProperties(): JSONObject {
        return SensorsAnalytics.buildPageProperties(activity, this, (this as? HostAwareFragment)?.getHostTitle() ?: "", screenName)
    }

    final override fun getScreenUrl(): String? {
        return null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (hidden) {
                // hide 的简直就不算了
                visibleFragments.remove(this)
            } else if (isTrackable()){
                trackScreenView()
                visibleFragments.add(this)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the mark lets onResume report again after the fragment comes back from the
        // background.
        visibleFragments.remove(this)
    }

    override fun onResume() {
        super.onResume()
        if (isTrackable()){
            trackScreenView()
            visibleFragments.add(this)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            if (!isVisibleToUser) {
                visibleFragments.remove(this)
            } else if (isTrackable()){
                trackScreenView()
                visibleFragments.add(this)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
