/*
 * Wraps RxPermissions so that a caller's action runs only after the needed runtime permissions are
 * granted. Each of the four functions follows the same flow: it returns unless the context is a
 * FragmentActivity, requests the permissions and runs the action on grant. On a denial without the
 * rationale flag, it offers a dialog that opens the app's system details page. The two variants
 * that include READ_PHONE_STATE call DataUtils.initGid before the action.
 */
package com.gh.zqzs.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionHelper {

    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkCameraPermissionBeforeAction(context: Context, permissionGrantedAction: () -> Unit) {
        // RxPermissions is built from a FragmentActivity, so any other context returns without
        // requesting anything or running the action.
        if (context !is FragmentActivity) return
        // requestEach emits one Permission per requested name, so with only the camera permission
        // the subscriber runs once per request.
        RxPermissions(context)
                .requestEach(
                        Manifest.permission.CAMERA)
                .subscribe { permission ->
                    if (permission.granted) {
                        permissionGrantedAction()
                    } else {
                        // A false rationale flag after a denial means the system will not show its
                        // prompt again, so settings is the only way left. When the flag is true,
                        // the denial is simply dropped and the action does not run.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            DialogUtils.showTwoButtonDialog(
                                    context,
                                    "权限申请",
                                    "需要开启[相机权限]，设置>应用>示例应用>权限>相机，以保证能使用相机功能",
                                    "放弃",
                                    "去设置",
                                    null
                            ) {
                                // The trailing lambda builds the settings intent, and the
                                // "package:" URI points ACTION_APPLICATION_DETAILS_SETTINGS at
                                // this app's own page.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.parse("package:" + context.packageName)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkReadPhoneStateAndStoragePermissionBeforeAction(context: Context, permissionGrantedAction: () -> Unit) {
        if (context !is FragmentActivity) return
        // requestEachCombined folds the three results into one Permission that is granted only
        // when all three are, so a partial grant takes the denial branch.
        RxPermissions(context)
                .requestEachCombined(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        // initGid runs before the caller's action, so the action runs after it has
                        // been called with phone state already granted.
                        DataUtils.initGid()
                        permissionGrantedAction()
                    } else {
                        // For the combined result, the rationale flag is true if any of the
                        // permissions would show a rationale, and that suppresses the settings
                        // dialog.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            DialogUtils.showTwoButtonDialog(
                                    context,
                                    "权限申请",
                                    "需要开启[存储权限]和[设备信息]，设置>应用>示例应用>权限>储存和设备信息，以保证能正常使用相关功能和账号安全",
                                    "放弃",
                                    "去设置",
                                    null
                            ) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.parse("package:" + context.packageName)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkReadPhoneStatePermissionBeforeAction(context: Context, permissionGrantedAction: () -> Unit) {
        if (context !is FragmentActivity) return
        // Same single-permission flow as the camera check, with initGid added before the action on
        // grant.
        RxPermissions(context)
                .requestEach(
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe { permission ->
                    if (permission.granted) {
                        DataUtils.initGid()
                        permissionGrantedAction()
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                            DialogUtils.showTwoButtonDialog(
                                    context,
                                    "权限申请",
                                    "需要开启[设备信息]，设置>应用>示例应用>权限>设备信息，以保证账号安全",
                                    "放弃",
                                    "去设置",
                                    null
                            ) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.parse("package:" + context.packageName)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkStoragePermissionBeforeAction(context: Context, permissionGrantedAction: () -> Unit) {
        if (context !is FragmentActivity) return
        // Combined in the same way as the phone-and-storage request, so both storage permissions
        // must be granted for the action to run.
        RxPermissions(context)
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        permissionGrantedAction()
                    } else {
                        // Nothing calls permissionGrantedAction later, so granting the permission
                        // from the settings page does not run the action.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            DialogUtils.showTwoButtonDialog(
                                    context,
                                    "权限申请",
                                    "需要开启[存储权限]，设置>应用>示例应用>权限>储存，以保证能正常使用相关功能",
                                    "放弃",
                                    "去设置",
                                    null
                            ) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.parse("package:" + context.packageName)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
    }
}
