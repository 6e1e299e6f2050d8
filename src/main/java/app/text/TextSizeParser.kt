/*
 * Maps a size string to an int. Text ending in "px" keeps its number only when it is 1 to 999 and
 * otherwise gives -1. Any other text is treated as a level, with 1 or less giving 10 and 7 or more
 * giving 37.
 */
package app.text

import java.util.Locale

object TextSizeParser {
    fun parseTextSize(size: String): Int {
        var textSize = -1
        if (size.endsWith("px", true)) {
            // Lowercasing lets "12PX" parse as 12. "0px", "1000px" and "abcpx" all give -1.
            textSize = size.lowercase(Locale.getDefault()).removeSuffix("px").toIntOrNull() ?: -1
            if (textSize !in 1..999) textSize = -1
        } else {
            // Unparsable text becomes -1 and so falls into the first range, which means "abc"
            // returns 10, not -1.
            val intTextSize = size.toIntOrNull() ?: -1
            when (intTextSize) {
                in Int.MIN_VALUE..1 -> textSize = 10
                2 -> textSize = 11
                3 -> textSize = 12
                4 -> textSize = 14
                5 -> textSize = 18
                6 -> textSize = 24
                in 7..Int.MAX_VALUE -> textSize = 37
            }
        }
        return textSize
    }
}
