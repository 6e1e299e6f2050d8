/*
 * Picks the install guide that applies to this device and shows it as a dismissible banner at the
 * bottom of an activity's content view. showInstallGuide inflates the banner once and finds it
 * again by a fixed id on later calls. Each call rebinds its text, padding and click handlers, and
 * the banner slides in on its first appearance. The show counter in DownloadSettings and
 * App.isForeground limit how often it appears, and each click handler reports the click to Sensors
 * Data.
 */
package app.download

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.InstallGuide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import device.brand.DeviceBrand
import app.prefs.DownloadSettings
import res.ViewIds

object InstallGuideHelper {

    /**
     * Fixed view id that tags the inflated banner and is used to find it again on later calls.
     */
    private val installGuideId by lazy { R.id.id_install_guide }

    /**
     * Prefers a guide whose company equals the detected brand key, ignoring case, and falls back
     * to the entry for the unknown brand, else null. If a guide for the unknown brand is listed
     * before one for the detected brand, the detected-brand guide still wins.
     */
    fun findInstallGuide(list: List<InstallGuide>): InstallGuide? {
        return list.find {
            DeviceBrand.detectDevice().getBrandKey().equals(
                    it.company, ignoreCase = true)
        } ?: list.find {
            DeviceBrand.UNKNOWN.getBrandKey().equals(
                    it.company, ignoreCase = true)
        }
    }

    fun showInstallGuide(anchor: View,
                         installGuideBean: InstallGuide,
                         marginBottom: () -> Int,
                         pageTrack: PageTrack) {
        // After three counted showings, or while App.isForeground is true, nothing happens; the
        // flag is set true below after the first animated showing.
        if (DownloadSettings.installGuideShowCount >= 3) {
            return
        }

        if (App.isForeground) {
            return
        }
        val content = anchor.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return
        var installGuideViewGroup = content.findViewById<ViewGroup>(installGuideId)
        var isNew = false
        // An existing banner is reused without animation or counting; a new one is built only for
        // an available guide.
        if (installGuideViewGroup == null && installGuideBean.isAvailable()) {
            installGuideViewGroup = LayoutInflater
                    .from(anchor.context)
                    .inflate(R.layout.view_install_guide, content, false) as ViewGroup
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            installGuideViewGroup.id = installGuideId
            // When the last child is the navigation bar, the banner goes one slot earlier:
            // children [A, B, nav] become [A, banner, B, nav].
            val index = content.childCount - 1
            if (content.getChildAt(index).id == ViewIds.navigationBarId) {
                content.addView(installGuideViewGroup, index - 1, params)
            } else {
                content.addView(installGuideViewGroup, params)
            }
            // draw the guide above the other children of the content view
            ViewCompat.setZ(installGuideViewGroup, Float.MAX_VALUE)

            isNew = true
        }

        installGuideViewGroup?.let {
            it.visibility = if (installGuideBean.isAvailable()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Padding and listeners are rebound on every call, so a reused banner reflects the
            // latest guide and margin.
            it.setPadding(0, 0, 0, marginBottom())
            it.findViewById<TextView>(R.id.tv_install_guide).text = installGuideBean.title
                    ?: ""
            it.findViewById<View>(R.id.ll_install_guide).setOnClickListener { view ->
                onInstallGuideClick(installGuideBean, pageTrack, view)
            }
            it.findViewById<View>(R.id.iv_install_guide_close).setOnClickListener { view ->
                onInstallGuideClose(it, view)
            }
            // Slides in from one screen width to the right of its place over 500 ms.
            if (isNew && it.visibility == View.VISIBLE) {
                ObjectAnimator.ofFloat(it,
                        "translationX",
                        ScreenUtils.getScreenWidth(anchor.context).toFloat(),
                        0f)
                        .apply {
                            duration = 500
                        }.start()
                ++DownloadSettings.installGuideShowCount
                App.isForeground = true
            }
        }
    }

    @SensorsDataInstrumented
    private fun onInstallGuideClick(
            installGuideBean: InstallGuide,
            pageTrack: PageTrack,
            view: View) {
        installGuideBean.linkParams?.let {
            // Only guides with linkParams open a page; the click is tracked either way.
            val url = "https://app-static.example/web/entrance/article/$it"
            IntentNavigator.openBrowser(view.context, url, pageTrack)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onInstallGuideClose(installGuideViewGroup: ViewGroup, view: View) {
        // Removing the view means the next call inflates a fresh banner, which is then animated
        // and counted again.
        installGuideViewGroup.visibility = View.GONE
        (installGuideViewGroup.parent as? ViewGroup)?.removeView(installGuideViewGroup)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
