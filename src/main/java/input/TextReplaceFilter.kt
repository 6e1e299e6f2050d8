/*
 * Runs the inserted text through a string function, either one passed in or one that deletes every
 * regex match. The insertion is replaced only when the function changes it.
 */
package input

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class TextReplaceFilter: InputFilter {

    private val textFilter: (String) -> String

    constructor(replaceRegex: Pattern) {
        this.textFilter = { t -> replaceRegex.matcher(t).replaceAll("") }
    }

    constructor(textFilter: (String) -> String) {
        this.textFilter = textFilter
    }

    override fun filter(sequence: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // A null source gives null, which keeps the edit as typed. The whole source is filtered,
        // whatever start and end are.
        return sequence?.let { s ->
            val target = s.toString()
            val filteredTarget = textFilter(target)
            if (target == filteredTarget) null
            else filteredTarget
        }
    }
}
