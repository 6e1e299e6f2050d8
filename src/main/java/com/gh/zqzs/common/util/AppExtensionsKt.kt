/*
 * Adds App companion properties that read screen metrics through ScreenUtils, and a walk down a
 * Context's wrapper chain to the Activity it wraps, or null when no Activity is found.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.gh.zqzs.App

val App.Companion.screenWidth: Int
    get() = ScreenUtils.getScreenWidth(app)

val App.Companion.screenHeight: Int
    get() = ScreenUtils.getScreenHeight(app)

val App.Companion.devicePixelDensity: Int
    get() = ScreenUtils.getStatusBarHeight(app.resources)

fun Context.findActivity(): Activity? {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        // A wrapper that is its own base would loop forever, so the walk ends here.
        if (currentContext == currentContext.baseContext) {
            return null
        }
        currentContext = currentContext.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()
