package html.tags

import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan

class FontSizeTag : HtmlTag {
    override fun matches(tag: String) =
        tag.startsWith("FontSize", ignoreCase = true)

    override fun apply(tag: String, start: Int, end: Int, output: Editable) {
        // skip the tag name and the separator after it
        val fontSize = tag.drop(9).removeSuffix("px").trim()
        if (fontSize.isNotBlank()) {
            // Non-integer values such as "12.5" or "1em" are skipped. AbsoluteSizeSpan
            // treats the value as pixels.
            val size = fontSize.toIntOrNull() ?: return
            output.setSpan(AbsoluteSizeSpan(size), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
