package com.gh.zqzs.common.util

import android.content.Intent

/**
 * Receives what IntentRouter resolved: the intent to start, or why there is none. Some callers
 * name the two answers onSuccess and onFailure; either pair works.
 */
interface IntentCallback {

    fun onIntent(intent: Intent) = onSuccess(intent)

    fun onResult(intentResult: IntentResult) = onFailure(intentResult)

    fun onSuccess(intent: Intent) {}

    fun onFailure(intentResult: IntentResult) {}
}
