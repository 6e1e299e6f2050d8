/*
 * Provides one lazily created shared ToastHandler, reached through instance (static for Java
 * callers), whose makeToast picks the Toast builder by the running API level.
 */
package com.gh.zqzs.common.util.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.widget.Toast

class ToastHandler {

    companion object {
        private val lazyInstance = lazy { ToastHandler() }

        @JvmStatic
        val instance by lazyInstance
    }

    /**
     * The lint check for an unshown Toast is suppressed because the Toast is returned for the
     * caller to show.
     */
    @SuppressLint("ShowToast")

    fun makeToast(context: Context, message: String, duration: Int): Toast =
            when {
                // Android 7.1 上改用 ToastCompat，且固定为短时长
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 -> ToastCompat.makeCompatToast(context, message, Toast.LENGTH_SHORT)
                else -> Toast.makeText(context, message, duration)
            }
}
