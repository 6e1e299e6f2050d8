package app.voucher2

/**
 * Splits a text into the pieces shown one per line in the voucher's vertical footer: each
 * character stands alone, except that a run of digits stays together ("限领12次" -> 限, 领, 12, 次).
 */
object DigitSplitter {
    fun split(text: String): List<String> {
        val pieces = mutableListOf<String>()
        for (c in text) {
            if (c.isDigit() && pieces.isNotEmpty() && pieces.last().last().isDigit()) {
                pieces[pieces.size - 1] = pieces.last() + c
            } else {
                pieces.add(c.toString())
            }
        }
        return pieces
    }
}
