/*
 * Startup screen that holds back service setup until privacy consent, then moves on to
 * MainActivity or LaunchScreenActivity. onCreate either shows PrivacyPolicyDialog, whose agree
 * callback runs initializeApp, or calls initializeApp directly. The appInitDone observer then does
 * the first-launch cleanup for this version and calls openNextScreen. openNextScreen passes
 * deep-link query values, and any routed extras that carry intent_type, on to the next activity.
 */
package com.gh.zqzs.view

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.ViewModelProvider
import app.popup.AppInitViewModel
import app.upgrade.ApkUpgrader
import app.download3.DownloadManager2
import app.dialog2.PrivacyPolicyDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.view.launchscreen.LaunchScreenActivity
import app.account3.UserManager
import privacy.LogReporter
import privacy.DeviceIdProvider

class SplashActivity : BaseActivity() {

    private lateinit var viewModel: AppInitViewModel
    /**
     * Read from a preference key that includes the version name and defaults to true, so the first
     * start of each new version counts as a first launch.
     */
    private var isFirstLaunch = false

    private fun openNextScreen() {
        val launchData = viewModel.channelConfig
        val bundle = Bundle()

        // The URI parameters page, data1 and data2 are stored under IntentNavigator's keys.
        intent.data?.let {
            bundle.putString(IntentNavigator.dataKey, it.getQueryParameter("page"))
            bundle.putString(IntentNavigator.getSecondDataKey(), it.getQueryParameter("data1"))
            bundle.putString(IntentNavigator.idKey, it.getQueryParameter("data2"))
        }

        intent?.extras?.let {
            // Extras are copied only when they carry intent_type, as LinkProxyActivity.routeIntent
            // sets it.
            if (it.getString("intent_type") != null) {
                bundle.putAll(it)
            }
        }

        // MainActivity opens directly when there is no channel config or App.isFirstLaunch is
        // true. Otherwise LaunchScreenActivity receives the config.
        val intent = if (launchData == null || App.isFirstLaunch) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, LaunchScreenActivity::class.java).apply {
                putExtra("launch_screen_data", launchData)
            }
        }

        bundle.putAll(bundle)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()

        // The custom enter animation is used only on the MainActivity path that has no config.
        if (launchData == null) {
            overridePendingTransition(R.anim.animation_activity_in, 0)
        }
    }

    private fun initializeApp() {
        App.instance.initServices()
        viewModel.loadAppInitConfig()

        // loadAppInitConfig always runs, but loadAppInit runs only for a logged-in user.
        if (UserManager.isLogin()) {
            viewModel.loadAppInit()
        }

    }

    private fun showPrivacyDialog() {

        LogReporter.logEvent("privacy_policy_pop_ups", "click", "")
        val dialog = PrivacyPolicyDialog(this)
        dialog.setOnAgreeListener {
            initializeApp()
        }
        dialog.show()
    }

    override fun createContentView(container: ViewGroup): View {
        return Space(this).apply { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A launcher intent reaching an instance that is not the task root closes the splash
        // without any setup.
        if (!isTaskRoot
                && intent.action == Intent.ACTION_MAIN
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        // On Lollipop and later, content is drawn behind a transparent status bar that uses dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        viewModel = ViewModelProvider(this).get(AppInitViewModel::class.java)

        isFirstLaunch = SharedPrefsUtils.getBooleanWithDefault("zqzs_first_launch${PackageUtils.getCurrentVersionName()}", true)

        if (!DeviceIdProvider.isPrivacyAccepted()) {
            LogReporter.logEvent("app_start", "is_first_start", "true")
            showPrivacyDialog()
        } else {
            LogReporter.logEvent("app_start", "is_first_start", "false")
            initializeApp()
        }

        // Runs once the view model reports that init is done.
        viewModel.appInitDone.observe(this) {
            if (isFirstLaunch) {
                for (entity in DownloadManager2.getEntities()) {
                    // On a version's first launch, a download whose id equals the stored
                    // new_app_id is cancelled, and the app moves on at once. This skips
                    // clearDownloads and leaves the first-launch flag set, so the next start goes
                    // through this block again.
                    if (entity.id == SharedPrefsUtils.getString2("new_app_id")) {
                        DownloadManager2.cancel(entity.id)
                        openNextScreen()
                        return@observe
                    }
                }

                ApkUpgrader.clearDownloads()
                // this version's first launch is over: later starts keep the upgrade download
                SharedPrefsUtils.putBoolean("zqzs_first_launch${PackageUtils.getCurrentVersionName()}", false)
            }

            openNextScreen()
        }
    }


}
