/*
 * Replaces a lowercase 'x' at the end of each edit with uppercase 'X'. The replacing flag keeps
 * the watcher from reacting to its own replacement.
 */
package app.install

import android.widget.EditText

class XToUpperWatcher(private val editText: EditText) : SimpleTextWatcher() {

    private var replacing = false

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (replacing || count == 0 || s == null) return

        // Typing one character at index 5 gives start 5, count 1, so pos 5.
        val pos = start + count - 1
        if (pos in 0 until s.length) {
            val char = s[pos]
            if (char == 'x') {
                replacing = true
                editText.text.replace(pos, pos + 1, "X")
                replacing = false
            }
        }
    }
}
