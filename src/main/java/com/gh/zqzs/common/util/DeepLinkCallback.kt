/*
 * Callback contract for handling incoming intents and dispatching events.
 */
package com.gh.zqzs.common.util

import android.content.Intent

interface DeepLinkCallback {
    fun handleIntent(intent: Intent)
    fun dispatchEvent(event: CallbackEvent)
}
