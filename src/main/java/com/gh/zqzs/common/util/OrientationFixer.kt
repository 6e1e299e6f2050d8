/*
 * Checks through hidden platform APIs whether the activity's theme is translucent or floating.
 * Only on Android 8.0, and only for such themes, it clears the requested orientation stored in the
 * activity's ActivityInfo. The check runs once per instance, and any reflection failure makes it
 * false, so nothing is changed.
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

/**
 * Used to solve the problem that an opaque activity cannot specify the direction when Android 8.0 sets the translucent theme
 */
class OrientationFixer(private val activity: Activity) {

    private val translucentLazy by lazy {
        isActivityTranslucent()
    }

    private fun isActivityTranslucent(): Boolean {
        var array: TypedArray? = null
        return try {
            // Reads the internal Window attribute set so the theme's values can be passed to the
            // hidden static check, hence the null receiver below.
            val styleable = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
            array = activity.obtainStyledAttributes(styleable)
            @SuppressLint("SoonBlockedPrivateApi")
            val isTranslucentOrFloating = ActivityInfo::class.java
                    .getMethod("isTranslucentOrFloating", TypedArray::class.java)
            isTranslucentOrFloating.isAccessible = true
            val result = isTranslucentOrFloating.invoke(null, array) as Boolean
            isTranslucentOrFloating.isAccessible = false
            result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Recycled even when reflection throws, since the styled attributes must be released.
            array?.recycle()
        }
    }

    private fun isTranslucentCached(): Boolean {
        return translucentLazy
    }

    fun unlockOrientation() {
        if (!canFixOrientation()) return
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field[activity] as ActivityInfo
            // Unspecified means the system no longer enforces a requested orientation for this
            // activity.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun canFixOrientation(): Boolean {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentCached()
    }
}
