/*
 * Turns the text inside a Label tag into a clickable span. The span carries the given HtmlBuilder,
 * the id written after the tag name and the enclosed text.
 */
package html.tags

import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import app.html.HtmlBuilder
import app.span.ClickableHtmlSpan

class LabelTag(private val htmlBuilder: HtmlBuilder) : HtmlTag {

    override fun matches(tag: String) =
        tag.startsWith("Label", ignoreCase = true)

    override fun apply(tag: String, start: Int, end: Int, output: Editable) {
        // skip the tag name and the separator after it
        val id = tag.drop(6).trim()
        // A Label with no id leaves its text unstyled.
        if (id.isNotBlank()) {
            val str = output.subSequence(start, end).toString()
            output.setSpan(ClickableHtmlSpan(htmlBuilder, id, str), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
