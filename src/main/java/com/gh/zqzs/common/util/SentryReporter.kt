/*
 * Sends INFO-level Sentry events that carry a message and string tags, and logs the same content
 * through LogUtils first. reportMessage forwards to captureMessage with one tag, while reportEvent
 * takes its tags as a flat list of keys and values.
 */
package com.gh.zqzs.common.util

import android.text.TextUtils
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

object SentryReporter {

    @JvmStatic
    fun reportMessage(message: String, tag: Pair<String, String>) {
        captureMessage(message, tag)
    }

    @JvmStatic
    fun reportEvent(eventId: String, vararg kv: String) {
        val sentryEvent = SentryEvent()
        val sentryMessage = Message()
        sentryMessage.setMessage(eventId)
        sentryEvent.message = sentryMessage
        sentryEvent.level = SentryLevel.INFO
        sentryEvent.throwable = null
        var i = 0
        while (i < kv.size) {
            // Tags are read at each odd index together with the entry before it, so kv = ("a",
            // "1", "b") yields only a=1. A pair with an empty key or value is skipped.
            if (i % 2 != 0) {
                val k = kv[i - 1]
                val v = kv[i]
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    sentryEvent.setTag(k, v)
                }
            }
            i++
        }
        LogUtils.debug("Sentry: $eventId + [${kv.joinToString(" , ")}]")
        Sentry.captureEvent(sentryEvent)
    }

    @JvmStatic
    fun captureMessage(message: String, vararg tags: Pair<String, String>) {
        val sentryEvent = SentryEvent()
        val sentryMessage = Message()
        sentryMessage.setMessage(message)
        sentryEvent.message = sentryMessage
        sentryEvent.level = SentryLevel.INFO
        sentryEvent.throwable = null
        for ((k, v) in tags) {
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) continue
            // Keys that contain any character in the checked range are replaced by their MD5 text,
            // and the value is kept.
            if (containsChinese(k)) sentryEvent.setTag(Md5Utils.md5OfString(k), v)
            else sentryEvent.setTag(k, v)
        }
        LogUtils.debug("Sentry: $message + [${tags.joinToString(" , ") { "${it.first}=${it.second}" }}]")
        Sentry.captureEvent(sentryEvent)
    }

    fun containsChinese(target: String?): Boolean {
        target ?: return false
        for (char in target.toCharArray()) {
            // The lower bound is inclusive and the upper bound is exclusive; a null target returns
            // false.
            if (char.code >= 0x4e00 && char.code < 0x9fa6) {
                return true
            }
        }
        return false
    }

}
