/*
 * Shows counts below 10000 as plain digits, and larger ones in units of 10000 with a w suffix.
 */
package app.format

import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatter {
    fun formatCount(count: Int): String {
        return when {
            count == 0 -> "0"
            count < 10000 -> count.toString()
            else -> {
                // CEILING rounds up, so 12301 gives 1.2301, then 1.3w; 20000 gives 2w.
                val format = DecimalFormat("#.#").apply {
                    roundingMode = RoundingMode.CEILING
                }
                "${format.format(count / 10000.0)}w"
            }
        }
    }
}
