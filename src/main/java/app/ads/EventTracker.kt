/*
 * Contract for an event tracker; each event has a type plus any number of string arguments.
 */
package app.ads

import android.content.Context

interface EventTracker {
    fun trackEvent(type: String, vararg kv: String)
    fun initTracker(context: Context)
}
