/*
 * Contract for an analytics helper, set up with a context and the build flavor.
 */
package app.ads

import android.content.Context

interface AnalyticsProvider {
    fun initAnalytics(context: Context, flavor: String)
}
