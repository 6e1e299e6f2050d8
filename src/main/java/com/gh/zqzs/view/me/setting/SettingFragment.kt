/*
 * Runs the settings screen. On creation it reads the one-shot "key_switch" argument and has the
 * view model load version data. The view then observes that data to restyle the version label and,
 * at most once, open the update dialog. refreshStatus runs after view creation and on every
 * resume, copying login state, download preferences and cache and download directory sizes into
 * the binding. bindClickListeners routes each click to a small handler that writes a preference or
 * navigates, then reports the click for analytics; the download directory clear runs on an IO
 * thread and reports back through ClearCacheCallback.
 */
package com.gh.zqzs.view.me.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import app.analytics.SensorsAnalytics
import app.binding.SettingBinding
import app.dialog2.UpdateDialogHelper
import app.download3.DownloadManager2
import app.model2.UpdateRule
import app.storage.AppDirectories
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.FileUtils
import com.gh.zqzs.common.util.FileUtils2
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.view.HostAwareFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import com.gh.zqzs.view.me.setting.SettingViewModel
import app.prefs.DownloadSettings
import app.prefs.NetworkMode
import app.account3.UserManager

@Route(container = "toolbar_container", path = "intent_setting")
class SettingFragment : HostAwareFragment(), Injectable {
    /**
     * Must be assigned before onCreate, which hands it to ViewModelProvider; as a lateinit
     * property, reading it unassigned throws.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<SettingViewModel>
    /**
     * True only until a newer version is first observed; it is cleared there so the update dialog
     * opens by itself at most once.
     */
    private var keySwitch = false
    private lateinit var mViewModel: SettingViewModel
    /**
     * Set only when observed data reports a newer app; while it is null, checkUpdate falls through
     * to the up-to-date toast.
     */
    private var latestVersion: UpdateRule? = null
    /**
     * Formatted total of both download directories from the last refreshStatus; clearDownloadDir
     * compares it with "0B" to decide whether to prompt.
     */
    private var downloadDirSize = ""
    /**
     * Public so ClearCacheCallback can write the download size label; it is assigned in createView
     * and read by every later view step.
     */
    lateinit var binding: SettingBinding

    /**
     * Logged-in users open the personal center with the page track extended by the settings label;
     * others are sent to login. Every handler below ends with the same auto-track click report.
     */
    @SensorsDataInstrumented
    private fun onAccountClick(fragment: SettingFragment, view: View) {
        SensorsAnalytics.trackEvent("mypage_account_click")
        if (UserManager.isLogin) {
            IntentNavigator.openPersonalCenter(view.getContext(), fragment.getPageTrack().merge("设置"))
        } else {
            IntentNavigator.openLogin(view.getContext())
        }
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Uses the same login gate as onAccountClick, but logged-in users get a web page opened
     * through IntentNavigator.openBrowser.
     */
    @SensorsDataInstrumented
    private fun onNotificationClick(fragment: SettingFragment, view: View) {
        if (UserManager.isLogin) {
            IntentNavigator.openBrowser(
                view.getContext(),
                "https://app-static.example/web/entrance/notification",
                fragment.getPageTrack().merge("设置")
            )
        } else {
            IntentNavigator.openLogin(view.getContext())
        }
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onUpdateClick(fragment: SettingFragment, view: View) {
        // checkUpdate decides between the update dialog and the up-to-date toast.
        fragment.checkUpdate()
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAccountInfoClick(fragment: SettingFragment, view: View) {
        IntentNavigator.openAbout(fragment.context, fragment.getPageTrack().merge("设置"))
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNetworkToggle(view: View) {
        // The bound view must implement Checkable, or this cast throws. For compound buttons the
        // state is already toggled when the click listener runs, so isChecked is the new value.
        val checkable: Checkable = view as Checkable
        SensorsAnalytics.trackEvent(
            "mypage_settings_network_click",
            mapOf("on_off" to if (checkable.isChecked) "开" else "关")
        )
        // The same new state feeds both the on/off analytics value and the stored preference.
        DownloadSettings.downloadTipsByNotWifi = checkable.isChecked
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMobileDataToggle(view: View) {
        val checkable: Checkable = view as Checkable
        // Stored without an analytics event, unlike the network, install and delete switches.
        DownloadSettings.autoDownloadOnWifiAfterLaunch = checkable.isChecked
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAutoInstallToggle(view: View) {
        val checkable: Checkable = view as Checkable
        SensorsAnalytics.trackEvent(
            "mypage_settings_install_click",
            mapOf("on_off" to if (checkable.isChecked) "开" else "关")
        )
        // refreshStatus reads "auto_install" with a default of true, so an unset key shows the
        // switch as on.
        SharedPrefsUtils.putBoolean2("auto_install", checkable.isChecked)
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAutoDeleteToggle(view: View) {
        val checkable: Checkable = view as Checkable
        SensorsAnalytics.trackEvent(
            "mypage_settings_delete_click",
            mapOf("on_off" to if (checkable.isChecked) "开" else "关")
        )
        // Read back in refreshStatus with a default of true.
        SharedPrefsUtils.putBoolean2("autoDelete", checkable.isChecked)
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onClearCacheClick(fragment: SettingFragment, view: View) {
        fragment.clearCache()
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onClearDownloadClick(fragment: SettingFragment, view: View) {
        fragment.clearDownloadDir()
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSecurityClick(fragment: SettingFragment, view: View) {
        IntentNavigator.openDefaultBrowser(fragment.context)
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPrivacyClick(fragment: SettingFragment, view: View) {
        IntentNavigator.openDefaultBrowserD(fragment.context)
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPersonaliseToggle(view: View) {
        val checkable: Checkable = view as Checkable
        // Read back in refreshStatus with a default of false, so an unset key shows the switch as
        // off.
        SharedPrefsUtils.putBoolean2("personalise", checkable.isChecked)
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAboutClick(fragment: SettingFragment, view: View) {
        IntentNavigator.openNetworkDiagnosis(fragment.context, fragment.getPageTrack().merge("设置"))
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onDownloadOffClick(fragment: SettingFragment, view: View) {
        // Each of the three mode handlers stores the enum constant's name, the form
        // refreshDownloadMode parses back with valueOf. It then re-syncs the radios right away
        // instead of waiting for a resume.
        DownloadSettings.videoAutoPlayMode = NetworkMode.OFF.name
        fragment.refreshDownloadMode()
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onDownloadWifiOnlyClick(fragment: SettingFragment, view: View) {
        DownloadSettings.videoAutoPlayMode = NetworkMode.WIFI_ONLY.name
        fragment.refreshDownloadMode()
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onDownloadAllClick(fragment: SettingFragment, view: View) {
        DownloadSettings.videoAutoPlayMode = NetworkMode.ALL.name
        fragment.refreshDownloadMode()
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun createView(parent: ViewGroup?): View {
        // Inflated without attaching to parent; onViewCreated, refreshStatus and the click
        // handlers all rely on binding being set here.
        binding = SettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only when the argument is true and this is not a restore from saved state, so a
        // recreated fragment does not reopen the dialog. The fragment must be created with
        // arguments, because the !! throws on a missing bundle.
        keySwitch = arguments?.getBoolean("key_switch")!! && savedInstanceState == null
        mViewModel = ViewModelProvider(this, viewModelFactory).get(SettingViewModel::class.java)
        // Starts the load whose result the observer in onViewCreated consumes.
        mViewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads login state, switches and sizes each time the screen returns to the foreground,
        // so changes made on other screens show up.
        refreshStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_setting_title)
        binding.tvVersion.text = PackageUtils.getVersionName(context)
        // The observer is tied to the view lifecycle, and null data is ignored. A newer version
        // turns the label into a badge; any other value restores the plain version name, so a
        // later emission can undo the badge. latestVersion is only ever set, never cleared, in
        // this observer.
        mViewModel.getLatestVersionData().observe(viewLifecycleOwner, { data ->
            data?.let {
                if (data.isNewAppAvailable()) {
                    latestVersion = data
                    App.instance.setAppRule(data)
                    binding.tvVersion.text = getString(R.string.fragment_setting_label_new)
                    binding.tvVersion.setTextColor(
                        App.getContextColor(R.color.color_ffffff)
                    )
                    binding.tvVersion.setBackgroundResource(R.drawable.bg_ff4455_corner_10dp)
                    // A 6dp horizontal padding gives the badge room while keeping the existing
                    // vertical padding; the else branch sets it back to 0.
                    binding.tvVersion.setPadding(
                        6.dpToPxInt(), binding.tvVersion.paddingTop,
                        6.dpToPxInt(), binding.tvVersion.paddingBottom
                    )
                    // With "key_switch" set, the update dialog opens by itself once, as soon as a
                    // newer version is known.
                    if (keySwitch) {
                        keySwitch = false
                        checkUpdate()
                    }
                } else {
                    binding.tvVersion.text = PackageUtils.getVersionName(context)
                    binding.tvVersion.setTextColor(
                        App.getContextColor(R.color.color_919499)
                    )
                    binding.tvVersion.setBackgroundResource(R.color.transparent)
                    binding.tvVersion.setPadding(
                        0, binding.tvVersion.paddingTop,
                        0, binding.tvVersion.paddingBottom
                    )
                }
            }
        })
        // Because onResume also calls refreshStatus, the first display runs it twice.
        refreshStatus()
        bindClickListeners()
    }

    private fun refreshStatus() {
        // The red point shows only for a logged-in user who lacks a mobile number or an ID card,
        // or who still needs a password.
        binding.viewAccountSecretRedPoint.visibility =
            if (UserManager.isLogin &&
                (UserManager.userInfo.mobile.isEmpty() || UserManager.userInfo.id_card.isEmpty() || UserManager.userInfo.needPassword)
            ) View.VISIBLE else View.GONE
        binding.tvGotoLogin.visibility =
            if (!UserManager.isLogin) View.VISIBLE else View.GONE
        binding.tvMessageNotifyGotoLogin.visibility =
            if (!UserManager.isLogin) View.VISIBLE else View.GONE
        binding.networkSwitch.isChecked = DownloadSettings.downloadTipsByNotWifi
        binding.autoDownloadWifiSwitch.isChecked = DownloadSettings.autoDownloadOnWifiAfterLaunch
        binding.autoInstallSwitch.isChecked =
            SharedPrefsUtils.getBooleanWithDefault("auto_install", true)
        binding.autoDeleteSwitch.isChecked =
            SharedPrefsUtils.getBooleanWithDefault("autoDelete", true)
        binding.personaliseSwitch.isChecked =
            SharedPrefsUtils.getBooleanWithDefault("personalise", false)
        refreshDownloadMode()
        // A "0B" result is shown as the cleared text, which clearCache checks to skip its dialog.
        binding.cacheSize.text =
            if (FileUtils2.getTotalCacheSize(context) == "0B") "已清完" else FileUtils2.getTotalCacheSize(context)
        // Adds the raw sizes of the zAssistance folder under external storage and of
        // AppDirectories.assistanceDir, then formats the sum once.
        downloadDirSize = FileUtils2.formatSize(
            FileUtils2.getDirectorySize(
                File(
                    Environment.getExternalStorageDirectory().absolutePath
                            + "/zAssistance"
                )
            ) + FileUtils2.getDirectorySize(AppDirectories.assistanceDir)
        )
        binding.downloadSize.text = downloadDirSize
        // On first launch six rows are hidden, among them the download, install, cleanup and about
        // rows. Nothing in this class makes them visible again.
        if (App.isFirstLaunch) {
            binding.itemDownloadNetworkHint.visibility = View.GONE
            binding.itemAutoDownloadWifi.visibility = View.GONE
            binding.itemAutoInstall.visibility = View.GONE
            binding.itemAutoClearApk.visibility = View.GONE
            binding.itemClearDownloadDirectory.visibility = View.GONE
            binding.itemAbout.visibility = View.GONE
        }
    }

    private fun refreshDownloadMode() {
        // Any stored value that valueOf rejects falls back to WIFI_ONLY. For example, an unknown
        // string throws IllegalArgumentException, which is caught here.
        val mode = try {
            NetworkMode.valueOf(DownloadSettings.videoAutoPlayMode)
        } catch (e: Exception) {
            NetworkMode.WIFI_ONLY
        }
        // All three radios are set from the same mode value, so at most one of them is checked.
        binding.videoAutoOffRadio.isChecked = mode == NetworkMode.OFF
        binding.videoAutoWifiRadio.isChecked = mode == NetworkMode.WIFI_ONLY
        binding.videoAutoOnRadio.isChecked = mode == NetworkMode.ALL
    }

    private fun checkUpdate() {
        // The event records whether a newer version was known at click time; a null latestVersion
        // counts as no.
        SensorsAnalytics.trackEvent(
            "mypage_settings_replace_click",
            mapOf("newapp_type" to if (latestVersion?.isNewAppAvailable() == true) "是" else "否")
        )
        // Only a stored newer version opens the dialog, and the early return skips the toast. Both
        // a null value and one that is not newer fall through to the up-to-date toast.
        latestVersion?.let {
            if (it.isNewAppAvailable()) {
                UpdateDialogHelper.showUpdateDialog(it)
                return
            }
        }
        ToastUtils.showShortToastAsync("当前已是最新版本")
    }

    private fun clearCache() {
        // Compares the label text rather than measuring the cache again. Once the label shows the
        // cleared text, the click does nothing until refreshStatus finds a nonzero size.
        if (binding.cacheSize.text != "已清完") {
            DialogHelper.showAlertDialog(
                requireContext(), "提示",
                "确定清除缓存？",
                "确定", "取消", object : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        // Runs directly inside the confirm callback, unlike the download directory
                        // clear, which moves its work to an IO thread.
                        FileUtils2.clearAllCaches(context)
                        binding.cacheSize.text = "已清完"
                        ToastUtils.showShortToastAsync("清除成功")
                    }
                }, null
            )
        }
    }

    private fun clearDownloadDir() {
        // downloadDirSize holds the size from the last refreshStatus; this method does not
        // recompute it.
        if (downloadDirSize != "0B") {
            DialogHelper.showAlertDialog(
                requireContext(), "清除下载目录",
                "清除后，未安装的游戏和正在下载的游戏需要重新下载，确定清除下载目录？",
                "确定", "取消", object : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        // Delete the download directories, cancel every download, then report the result
                        Single.create<Boolean> { emitter ->
                            FileUtils.deleteRecursively(
                                File(
                                    Environment.getExternalStorageDirectory().absolutePath
                                            + "/zAssistance"
                                )
                            )
                            FileUtils.deleteRecursively(AppDirectories.assistanceDir)
                            // Each entity listed by DownloadManager2 is cancelled by id after its
                            // files are deleted.
                            for (entity in DownloadManager2.getEntities()) {
                                DownloadManager2.cancel(entity.id)
                            }
                            // Always emits true when the steps above finish; an exception thrown
                            // inside create reaches ClearCacheCallback.onError instead. The
                            // main-thread observeOn lets the callback touch views.
                            emitter.onSuccess(true)
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                ClearCacheCallback(this@SettingFragment)
                            )
                    }
                }, null
            )
        }
    }

    /**
     * Called from onViewCreated. Each lambda passes this fragment and the clicked view to its
     * handler.
     */
    fun bindClickListeners() {
        binding.rlAccountSecret.setOnClickListener { onAccountClick(this, it) }
        binding.itemMessageNotify.setOnClickListener { onNotificationClick(this, it) }
        binding.itemCheckUpdate.setOnClickListener { onUpdateClick(this, it) }
        binding.itemAbout.setOnClickListener { onAccountInfoClick(this, it) }
        binding.networkSwitch.setOnClickListener { onNetworkToggle(it) }
        binding.autoDownloadWifiSwitch.setOnClickListener { onMobileDataToggle(it) }
        binding.autoInstallSwitch.setOnClickListener { onAutoInstallToggle(it) }
        binding.autoDeleteSwitch.setOnClickListener { onAutoDeleteToggle(it) }
        binding.itemClearCache.setOnClickListener { onClearCacheClick(this, it) }
        binding.itemClearDownloadDirectory.setOnClickListener { onClearDownloadClick(this, it) }
        binding.itemProtocol.setOnClickListener { onSecurityClick(this, it) }
        binding.itemSecret.setOnClickListener { onPrivacyClick(this, it) }
        binding.personaliseSwitch.setOnClickListener { onPersonaliseToggle(it) }
        binding.itemNetworkDiagnosis.setOnClickListener { onAboutClick(this, it) }
        binding.itemVideoAutoOff.setOnClickListener { onDownloadOffClick(this, it) }
        binding.itemVideoAutoWifi.setOnClickListener { onDownloadWifiOnlyClick(this, it) }
        binding.itemVideoAutoOn.setOnClickListener { onDownloadAllClick(this, it) }
    }

    companion object
}
