package app.report

import app.ads.SdkManager
import ri.x_2

object ReportDecorator {

    /**
     * Does nothing when the SDK is disabled or no provider is available.
     */
    fun appendReportInfo(builder: x_2.b_2) {
        if (SdkManager.isEnabled()) {
            val provider = SdkManager.getAlphaProvider()
            provider?.setLoginListener(builder)
        }
    }

}
