/*
 * Every name here ends in one of a few android.util.Log calls at info, debug, warning or error
 * level, so the aliases at each level write identical entries. An exception goes out as a single
 * error entry that holds its stack trace text.
 */
package com.gh.zqzs.common.util

import android.util.Log

/**
 * Writes the app's messages to the Android log under one tag.
 */
object LogUtils {

    private const val TAG = "ZQZS"

    @JvmStatic
    fun log(message: String?) {
        // A null message is logged as the text "null", since Kotlin's toString on a null receiver
        // gives that instead of throwing; the same holds at every level below.
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun info(message: String?) = log(message)

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logDebug(message: String?) = debug(message)

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun logWarning(message: String?) = warn(message)

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun error(message: String?, throwable: Throwable) {
        Log.e(TAG, message.toString(), throwable)
    }

    @JvmStatic
    fun logError(message: String?) = error(message)

    @JvmStatic
    fun logError(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun e(message: String?) = error(message)

    @JvmStatic
    fun e(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) {
        // The throwable goes out as one error entry holding its stack trace text, causes included,
        // with no separate message.
        Log.e(TAG, Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) = logException(throwable)
}
