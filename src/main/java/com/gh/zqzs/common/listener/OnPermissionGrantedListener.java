/*
 * Callback reporting a permission result as two flags, granted and error.
 */
package com.gh.zqzs.common.listener;

public interface OnPermissionGrantedListener {
    void onPermissionResult(boolean isGranted, boolean isError);
}
