/*
 * Asks at runtime for storage read, storage write and phone-state access through RxPermissions,
 * and forwards each outcome to an optional listener.
 */
package com.gh.zqzs.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.Nullable;

import com.gh.zqzs.common.listener.OnPermissionGrantedListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 权限工具
 */
public class PermissionUtils {

    /**
     * 请求 存储权限和手机权限
     *
     * @param activity 当前页面
     * @param l        授权结果
     */
    @SuppressLint("CheckResult")
    public static void requestStorageAndPhonePermissions(Activity activity, @Nullable final OnPermissionGrantedListener l) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one result per permission, so the listener is called once for each of
        // the three, each time with that permission's granted and should-show-rationale flags
        // rather than one combined verdict.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                    // A null listener still triggers the request; the results are simply dropped.
                    if (null != l) {
                        l.onPermissionResult(permission.granted, permission.shouldShowRequestPermissionRationale);
                    }
                });
    }

}
