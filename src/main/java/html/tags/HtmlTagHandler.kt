/*
 * Routes Html.TagHandler callbacks to the first registered HtmlTag that accepts the tag name and
 * ignores all other tags. The output lengths at the opening and closing tag give the range passed
 * to apply.
 */
package html.tags

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class HtmlTagHandler : Html.TagHandler {
    private val tags by lazy { mutableListOf<HtmlTag>() }

    fun addTag(htmlTag: HtmlTag) = this.apply {
        tags.add(htmlTag)
    }

    private var openIndex: Int = 0
    private var closeIndex: Int = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val htmlTag = tags.find { it.matches(tag) } ?: return
        if (opening) {
            openIndex = output.length
        } else {
            closeIndex = output.length
            htmlTag.apply(tag, openIndex, closeIndex, output)
        }
    }
}
