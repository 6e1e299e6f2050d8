/*
 * A clickable span that sends clicks to a handler looked up by id in the HtmlBuilder's
 * click-handler map, then records the click for analytics.
 */
package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.html.HtmlBuilder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClickableHtmlSpan(private val htmlBuilder: HtmlBuilder, private val clickableId: String, private val text: String) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // An id with no registered handler does nothing but is still tracked.
        val clickHandler = htmlBuilder.getClickHandlers()[clickableId]
        clickHandler?.invoke(widget, text)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // keeps the text's own style: no link colour, no underline
    }
}
