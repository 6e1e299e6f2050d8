/*
 * When SdkManager reports the SDK as enabled and returns a provider, the provider attaches its
 * login listener to the OkHttp builder.
 */
package app.report

import app.ads.SdkManager
import okhttp3.OkHttpClient

object ReportDecorator {

    fun appendReportInfo(builder: OkHttpClient.Builder) {
        if (SdkManager.isEnabled()) {
            val provider = SdkManager.getAlphaProvider()
            provider?.setLoginListener(builder)
        }
    }

}
