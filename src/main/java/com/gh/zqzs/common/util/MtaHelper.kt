/*
 * Sends custom key-value events to the Tencent stat service, treating the varargs as alternating
 * keys and values. onEvent, sendEvent and trackEvent all replace null arguments with empty strings
 * and forward to reportEvent.
 */
package com.gh.zqzs.common.util

import android.text.TextUtils
import com.gh.zqzs.App
import com.tencent.stat.StatService
import java.util.Properties

object MtaHelper {
    @JvmStatic
    fun reportEvent(eventId: String, vararg kv: String) {
        val properties = Properties()
        // A lone argument is sent as a key with an empty value, and this path skips the debug log.
        if (kv.size == 1) {
            properties.setProperty(kv[0], "")
            StatService.trackCustomKVEvent(App.app, eventId, properties)
            return
        }

        // A trailing unpaired key is dropped: for ("a", "1", "b") only a=1 is set, and pairs with
        // an empty key or value are skipped.
        kv.forEachIndexed { index, k ->
            // 保证key - value 能一一配对
            if (index % 2 != 0) {
                val key = kv[index - 1]
                val value = kv[index]
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    properties.setProperty(key, value)
                }
            }
        }

        LogUtils.debug("MTA: $eventId + [${kv.joinToString(" , ")}]")

        StatService.trackCustomKVEvent(App.app, eventId, properties)
    }

    @JvmStatic
    fun onEvent(eventId: String, vararg kv: String?) = reportEvent(eventId, *kv.map { it ?: "" }.toTypedArray())

    @JvmStatic
    fun sendEvent(eventId: String, vararg kv: String?) = onEvent(eventId, *kv)

    @JvmStatic
    fun trackEvent(eventId: String, vararg kv: String?) = onEvent(eventId, *kv)
}
