/*
 * Extension that lets a TextView take an HtmlBuilder's spans and click handling.
 */
package app.html

import android.widget.TextView

fun TextView.setHtml(value: HtmlBuilder) {
    value.applyTo(this)
}
