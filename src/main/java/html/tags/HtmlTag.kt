/*
 * Custom tag: matches selects by name, apply spans enclosed text.
 */
package html.tags

import android.text.Editable

interface HtmlTag {
    fun matches(tag: String): Boolean
    fun apply(tag: String, start: Int, end: Int, output: Editable)
}
