/*
 * Requests runtime permissions through RxPermissions and checks whether permissions are granted.
 * The two request methods subscribe to requestEach and route each result: a grant runs the
 * caller's callback, and a permanent denial leads to this app's system details screen through
 * startAppSettings. Camera requests show a dialog first, while installed-app requests report false
 * and open settings at once. Exceptions thrown while setting up a request are caught and printed.
 */
package com.gh.zqzs.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtils {

    @JvmStatic
    @SuppressLint("CheckResult")
    fun requestCameraPermission(context: Context, permissionGrantedAction: () -> Unit) {
        try {
            // RxPermissions needs a FragmentActivity; any other context only gets a toast.
            if (context is FragmentActivity) {
                RxPermissions(context)
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe { permission ->
                            if (permission.granted) {
                                permissionGrantedAction()
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                // Reached only when the user denied with "don't ask again"; a
                                // plain denial that can still be asked again does nothing.
                                DialogHelper.showTransparentDialog(
                                        context,
                                        ResourceUtils.getAppString(R.string.request_permission),
                                        ResourceUtils.getAppString(R.string.need_camera_permission_tips),
                                        ResourceUtils.getAppString(R.string.dialog_voice_verify_give_up),
                                        ResourceUtils.getAppString(R.string.go_to_setting), null, {
                                    startAppSettings(context)
                                })
                            }
                        }
            } else {
                ToastUtils.showShortToastAsync("context is $context")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun startAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI points the settings screen at this app's own details page.
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }

    /**
     * 判断是否所有的权限都已经授予了
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        // Below Android M (API 23), permissions are granted at install time, so the check passes;
        // an empty array also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(App.getApp(),
                            permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 请求 GET_INSTALLED_APPS 权限，结果通过 permissionAction 回调。
     */
    @SuppressLint("CheckResult")
    fun requestInstalledAppsPermission(
            context: FragmentActivity,
            afterSettingsAction: (() -> Unit)?,
            permissionAction: (Boolean) -> Unit
    ) {
        try {
            // When this flag is false, the permission is reported as granted without asking.
            if (!InstalledAppUtils.permissionLazyValue) {
                permissionAction(true)
                return
            }
            RxPermissions(context).requestEach("com.android.permission.GET_INSTALLED_APPS").subscribe { permission ->
                if (permission.granted) {
                    // 用户已经同意该权限
                    permissionAction(true)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』
                    permissionAction(false)
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    permissionAction(false)
                    // Runs after the false result and before the settings screen opens.
                    afterSettingsAction?.invoke()
                    startAppSettings(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is reported to the caller as a denial.
            permissionAction(false)
        }
    }
}
