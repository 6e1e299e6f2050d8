/*
 * Shows a cancelable dialog inflated from PlatformScoreUpgradeBinding whose button dismisses it,
 * opens the main page through IntentNavigator with the "me" argument and reports the click to
 * SensorsData. The companion show builds and shows the dialog inside a try/catch, so any Throwable
 * is printed and sent to Sentry instead of reaching the caller.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.PlatformScoreUpgradeBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.sentry.Sentry

class ActivitySplashDialog(private val activity: Activity) :
    Dialog(activity, R.style.SplashDownloadDialog) {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        PlatformScoreUpgradeBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        binding.btn.setOnClickListener { onOpenProfileClicked(it) }
    }

    @SensorsDataInstrumented
    private fun onOpenProfileClicked(view: View) {
        // Dismisses before navigating, so the dialog is already closing when the main page is
        // opened.
        dismiss()
        IntentNavigator.openMainPage(activity, "me")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        fun show(activity: Activity) {
            try {
                ActivitySplashDialog(activity).show()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Sentry.captureException(throwable)
            }
        }
    }
}
