package html.tags

import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan

class FontSizeTag : HtmlTag {
    override fun matches(tag: String) =
        tag.startsWith("FontSize", ignoreCase = true)

    override fun apply(tag: String, start: Int, end: Int, output: Editable) {
        // skip the tag name and the separator after it
        val fontSize = tag.substring(9).removeSuffix("px").trim()
        if (fontSize.isNotBlank()) {
            // toInt() throws for non-integer values such as "12.5" or "1em". AbsoluteSizeSpan
            // treats the value as pixels.
            output.setSpan(AbsoluteSizeSpan(fontSize.toInt()), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
