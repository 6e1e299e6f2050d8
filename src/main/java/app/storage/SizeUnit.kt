/*
 * Converts sizes between units that step by 1024 and parses text such as "1.5 GB" into a byte
 * count. parseSize splits the expression into its first number and the text after it, and
 * parseUnit maps that text onto a unit.
 */
package app.storage

enum class SizeUnit(private val bytesPerUnit: Long) {
    BYTE(1),
    KB(1024L),
    MB(1048576L),
    GB(1073741824L),
    TB(1099511627776L);

    fun toBytes(amount: Double): Double {
        return amount * bytesPerUnit
    }

    companion object {
        /**
         * Example: "1.5 GB" has digits from index 0 up to the space at 3, so the amount is 1.5 and
         * the unit text " GB" gives 1.5 × 1073741824 = 1610612736.0 bytes. "10" with default MB
         * gives 10485760.0. Text without digits, or an unparsable number like "1.2.3", gives
         * amount 0.
         */
        fun parseSize(expression: String, defaultUnit: SizeUnit): Double {
            val chars = expression.toCharArray()
            val charList = chars.toTypedArray().toList()
            var amountBegin = -1
            for ((i, ch) in charList.withIndex()) {
                if (ch in '0'..'9') {
                    amountBegin = i
                    break
                }
            }
            var amountEnd = -1
            if (amountBegin >= 0) {
                for ((i, ch) in charList.withIndex().drop(amountBegin)) {
                    if (ch !in '0'..'9' && ch != '.') {
                        amountEnd = i
                        break
                    }
                }
            }
            return ((if (amountBegin >= 0) {
                expression.substring(amountBegin, if (amountEnd >= 0) amountEnd else charList.size)
            } else {
                null
            })?.toDoubleOrNull() ?: 0.0).let { amount ->
                (if (amountEnd >= 0) {
                    parseUnit(expression.substring(amountEnd, expression.length))
                } else {
                    null
                } ?: defaultUnit).toBytes(amount)
            }
        }

        fun parseUnit(unit: String): SizeUnit? {
            val tmpUnit = unit.replace(" ", "").trim().run {
                if (isEmpty()) return null
                toString()
            }
            return values().firstOrNull {
                // Units match by full name or by first letter, ignoring case, in declared order,
                // so "m" or "mega" give MB; text starting with any other letter gives null and the
                // caller's default.
                tmpUnit.equals(it.name, true) || tmpUnit.startsWith(it.name.first(), true)
            }
        }
    }
}
