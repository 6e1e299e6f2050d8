/*
 * Decides which update prompt to show for an UpdateRule and builds it on CommonDialog.
 * showUpdateDialog first checks whether the package named in the rule is installed, launchable and
 * at least as new as the offered version. If so, it offers to open that app and returns early.
 * Otherwise it builds the upgrade dialog on the current activity, and the labels and button
 * actions depend on the force flag and on whether the APK file is already downloaded. The install
 * path runs startDownload on a background executor, which checks the file again and passes its
 * path to DownloadHelper. showNeedCheckDialog is a separate prompt that sends the user to
 * settings.
 */
package app.dialog2

import android.view.View
import android.view.WindowManager
import app.dialog.CommonDialog
import app.model2.UpdateRule
import app.binding.UpdateInfoBinding
import app.upgrade.ApkUpgrader
import app.download3.DownloadHelper
import app.analytics.SensorsAnalytics
import app.cache.CacheManager
import com.gh.zqzs.common.util.PermissionHelper
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.VersionCodeParser
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString

object UpdateDialogHelper {

    /**
     * 显示更新提示框
     */
    @JvmStatic
    fun showUpdateDialog(
        updateRule: UpdateRule,
        onExpose: ((Boolean) -> Unit)? = null,
        onConfirm: ((Boolean) -> Unit)? = null,
        isManual: Boolean = false
    ): CommonDialog? {
        // Blank when the rule names no package, which skips the launch-existing-app branch.
        val uninstallRule = updateRule.packageName ?: ""
        // Forced only when forceAttribute is exactly "force". Any other value, including null,
        // leaves the update optional.
        val force = "force" == updateRule.forceAttribute

        if (uninstallRule.isNotBlank()) {
            val app = App.getInstance()
            // Skipped when the named package is this app itself or has no launchable entry.
            if (uninstallRule != app.packageName && PackageUtils.isPackageLaunchable(uninstallRule)) {
                // 已安装的版本不低于新版本时，提示直接打开
                val installedVersion = PackageUtils.getInstalledVersionName(uninstallRule)
                if (installedVersion != null && installedVersion.isNotBlank()) {
                    // Uses >=, so an installed version that parses equal to the new one also leads
                    // to the open-the-app dialog instead of an upgrade.
                    if (VersionCodeParser.parseVersionCode(installedVersion) >= VersionCodeParser.parseVersionCode(
                            updateRule.newApp.version
                        )
                    ) {
                        val dialog = CommonDialog()
                            .setTopImage(R.drawable.ic_have_install_new_version_dialog, ScreenUtils.dpToPx(130f))
                            .setTitle(R.string.dialog_have_install_new_version_title)
                            .setMessage(App.getContextString(R.string.dialog_have_install_new_version_message))
                            .setNegativeButton(R.string.dialog_have_install_new_version_btn_cancel)
                            .setPositiveButton(R.string.dialog_have_install_new_version_btn_confirm) {
                                PackageUtils.launchApp(app, uninstallRule)
                            }
                            .setOnDismissListener {
                                // Runs on any dismissal of this dialog and always reports false,
                                // whichever button closed it.
                                onConfirm?.invoke(false)
                            }
                            .setCancelable(false, false)

                        // A forced rule hides cancel, leaving launching the installed app as the
                        // only button.
                        if (force) {
                            dialog.hideNegativeButton()
                        }

                        dialog.show()
                        // Returns here, so the upgrade dialog below is not built.
                        return dialog
                    }
                }
            }
        }

        // Computed once. It drives the size and tip visibility, the positive label, which positive
        // action runs, and the flag passed to both callbacks.
        val hasDownload = ApkUpgrader.isApkDownloaded(updateRule.newApp)

        // Without a live current activity no dialog is built and null is returned.
        val activity = CacheManager.getInstance().currentActivity() ?: return null
        if (activity.isDestroyed || activity.isFinishing) {
            return null
        }
        val dialog = CommonDialog()
        dialog.setTitle(R.string.dialog_upgrade_install_title)
            .setContentLayout(R.layout.dialog_upgrade_install)
            .setTopImage(R.drawable.ic_upgrade_top_image, ScreenUtils.dpToPx(130f))
            .setOnViewCreated {
                val updateInfoBinding = UpdateInfoBinding.bind(dialog.getContentView())

                updateInfoBinding.tvVersion.text =
                    activity.getString(R.string.dialog_upgrade_install_label_version, updateRule.newApp.version)
                updateInfoBinding.tvSize.text =
                    activity.getString(R.string.dialog_upgrade_install_label_file_size, updateRule.newApp.fileSize)
                // Once the APK is downloaded, the size line is hidden and the already-downloaded
                // tip is shown in its place.
                updateInfoBinding.tvSize.visibility = if (hasDownload) View.GONE else View.VISIBLE
                updateInfoBinding.tvUpdateContent.text = updateRule.introduction
                updateInfoBinding.tvTipsHaveDownload.visibility = if (hasDownload) View.VISIBLE else View.GONE
            }
            .setNegativeColor(
                App.getContextColor(
                    if (force) R.color.color_ff4455 else R.color.color_919499
                )
            )
            .setNegativeButton(
                if (force) R.string.dialog_upgrade_install_btn_exit
                else R.string.dialog_upgrade_install_btn_cancel
            ) {
                SensorsAnalytics.trackEvent("replacepopup_cancel_click")
                // In forced mode the negative button is labeled exit and clears the app cache.
                // Otherwise it calls startUpgrade.
                if (force) {
                    App.getInstance().clearCache()
                } else {
                    ApkUpgrader.startUpgrade(updateRule.newApp)
                }
                // onConfirm receives hasDownload, whichever branch ran.
                onConfirm?.invoke(hasDownload)
                it.dismiss()
            }
            .setPositiveButton(
                if (hasDownload) R.string.dialog_upgrade_install_btn_install
                else R.string.dialog_upgrade_install_btn_download
            ) {
                SensorsAnalytics.trackEvent("replacepopup_install_click")
                if (hasDownload) {
                    // Runs on the session executor rather than the click thread, so startDownload
                    // must not touch views.
                    App.getInstance().sessionStore.executor.execute { startDownload(updateRule) }
                } else {
                    // With a blank URL nothing starts, but the dialog is still dismissed and
                    // onExpose still fires.
                    if (updateRule.newApp.url.isNotBlank()) {
                        // The upgrade starts only from the callback passed to the storage
                        // permission check.
                        PermissionHelper.checkStoragePermissionBeforeAction(activity) {
                            ApkUpgrader.startUpgrade(updateRule.newApp)
                        }
                    }
                }
                onExpose?.invoke(hasDownload)
                it.dismiss()
            }
            .buildDialog(activity).show()

        return dialog
    }

    private fun startDownload(updateRule: UpdateRule) {
        // Checks the file again because this runs later on the executor, and the file may have
        // changed since hasDownload was computed.
        if (ApkUpgrader.isApkDownloaded(updateRule.newApp)) {
            val title = updateRule.newApp.id
            // For version "2.1.0" the display name becomes the app name followed by "-2.1.0".
            val name = App.getContextString(com.mobile.auth.R.string.app_name) + "-" + updateRule.newApp.version
            val file = ApkUpgrader.getApkFile(updateRule.newApp)
            val apkPath = file.absolutePath

            DownloadHelper.installFromPath(title, name, apkPath, updateRule.packageName ?: "")
        } else {
            // Runs when the APK file is missing at install time.
            ToastUtils.showShortToastAsync(getAppString(R.string.dialog_upgrade_install_toast_apk_file_error))
        }
    }

    @JvmStatic
    fun showNeedCheckDialog(clearWindowFlags: Boolean = false): CommonDialog {
        // May be null. The dialog is then configured and returned but never built or shown.
        val activity = CacheManager.getInstance().currentActivity()

        val commonDialog = CommonDialog()
            .setTitle(R.string.dialog_upgrade_need_check_title_need_check)
            .setContentLayout(R.layout.dialog_upgrade_need_check)
            .setTopImage(R.drawable.ic_upgrade_top_image, ScreenUtils.dpToPx(130f))
            .setNegativeButton(R.string.dialog_upgrade_need_check_btn_cancel)
            .setPositiveButton(R.string.dialog_upgrade_need_check_btn_goto_upgrade) {
                IntentNavigator.openSetting(activity, true)
                it.dismiss()
            }
        // Removes the dimming behind the window. If getWindow() returns null at this point,
        // nothing is cleared.
        if (clearWindowFlags) {
            commonDialog.getWindow()?.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }
        // Built and shown only when a current activity exists.
        activity?.let { commonDialog.buildDialog(it)?.show() }
        return commonDialog
    }
}
