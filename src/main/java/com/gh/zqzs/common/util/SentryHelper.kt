package com.gh.zqzs.common.util

/**
 * Sends an event with its tags (name, value, name, value...) to Sentry through SentryReporter.
 */
object SentryHelper {

    @JvmStatic
    fun reportEventWithTags(eventId: String, vararg kv: String) = SentryReporter.reportEvent(eventId, *kv)
}
