/*
 * Supplies the list of installed packages only when a remote setting and the user's download
 * preference allow it, plus the installed-apps permission on devices where the OEM check finds
 * one. Otherwise it returns an empty list. A fetched non-empty list is kept until clearCache, but
 * the remote setting is still checked on every call.
 */
package com.gh.zqzs.common.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.provider.Settings
import com.gh.zqzs.App
import app.prefs.DownloadSettings
import app.popup.RemoteRepo

object InstalledAppUtils {

    /**
     * Evaluated once per process, so the OEM check reads system settings only on first use.
     */
    private val permissionLazy by lazy {
        checkOemPermission()
    }

    val permissionLazyValue: Boolean
        get() = permissionLazy

    private var installedPackageList: List<PackageInfo> = mutableListOf()

    /**
     * Returns the installed packages; a non-empty result is cached until [clearCache].
     */
    @JvmStatic
    fun getInstalledPackages2(): List<PackageInfo> {
        if (!RemoteRepo.getSetting().isInstalledEnabled) {
            return emptyList()
        }

        if (installedPackageList.isNotEmpty()) {
            return installedPackageList
        }

        // The permission is demanded only when the device defines it, as decided by
        // checkOemPermission.
        if (permissionLazyValue && !PermissionUtils.hasPermissions(arrayOf("com.android.permission.GET_INSTALLED_APPS"))) {
            return emptyList()
        }

        if (!DownloadSettings.isAllowGetInstalledList) {
            return emptyList()
        }

        val packageManager = App.app.packageManager
        installedPackageList = packageManager.getInstalledPackages(0)
        return installedPackageList
    }

    private fun checkOemPermission(): Boolean {
        // A secure-settings flag of 1 settles it. Otherwise the permission must exist and be
        // dangerous on Android 11 or later, and an unknown permission counts as absent.
        val isOemInstalledPermissionEnabled = Settings.Secure.getInt(
            App.app.contentResolver,
            "oem_installed_apps_runtime_permission_enable",
            0
        )
        if (isOemInstalledPermissionEnabled == 1) {
            return true
        }

        return try {
            val permissionInfo = App.app.packageManager.getPermissionInfo(
                "com.android.permission.GET_INSTALLED_APPS",
                0
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                permissionInfo.protection == PermissionInfo.PROTECTION_DANGEROUS) {
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun clearCache() {
        installedPackageList = mutableListOf()
    }
}
