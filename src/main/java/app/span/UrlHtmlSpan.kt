/*
 * A URL span whose click goes to the HtmlBuilder's defaultClick with the span's url, then is
 * recorded for analytics.
 */
package app.span

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import app.html.HtmlBuilder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UrlHtmlSpan(private val htmlBuilder: HtmlBuilder, url: String) : URLSpan(url) {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // URLSpan's own link opening is not called, so with no defaultClick set a click only gets
        // tracked.
        htmlBuilder.defaultClick?.invoke(widget, url)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // keeps the text's own style: no link colour, no underline
    }
}
