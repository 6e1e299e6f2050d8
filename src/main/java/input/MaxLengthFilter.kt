/*
 * Caps the text at maxLength characters by trimming the inserted text, and calls onExceedLimit
 * when any of it is dropped.
 */
package input

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter(private val maxLength: Int, private val onExceedLimit: (maxLength: Int) -> Unit) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Room left after the replaced span is removed. For example, with maxLength 5, a
        // destination of 4 characters and 1 replaced, keep is 2, so inserting "abc" keeps "ab".
        val destLength = dest.length - (dend - dstart)
        val keep = maxLength - destLength
        if (keep <= 0) {
            onExceedLimit(maxLength)
            return ""
        } else if (keep >= end - start) {
            return null
        }
        var offset = start + keep
        // do not cut a surrogate pair in half
        if (Character.isHighSurrogate(source[offset - 1]) && --offset == start) {
            return ""
        }
        if (offset < end) {
            onExceedLimit(maxLength)
        }
        return source.subSequence(start, offset)
    }
}
