/*
 * Makes a URL clickable by passing the view and URL to the HtmlBuilder's defaultClick callback,
 * then reporting the click to the analytics auto-track helper.
 */
package com.gh.zqzs.common.util.text.span

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.html.HtmlBuilder

class WeakURLSpan(private val htmlBuilder: HtmlBuilder, url: String) : URLSpan(url) {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // A null defaultClick skips the callback, but the click is still tracked.
        htmlBuilder.defaultClick?.invoke(widget, url)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leave the link text unstyled (no underline or link color).
    }

}
