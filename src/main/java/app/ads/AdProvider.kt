/*
 * Contract for an ad helper that SdkManager loads by reflection and calls.
 */
package app.ads

import android.content.Context

interface AdProvider {
    fun initAd(context: Context)
    fun startSdk()
    fun reportValue(type: String, value: Float)
}
