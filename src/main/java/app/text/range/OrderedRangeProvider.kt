/*
 * Finds the run of allowed characters from c1 to c2, keeping the order of the allowed set, and
 * picks the scroll direction by whether c2 comes after c1.
 */
package app.text.range

open class OrderedRangeProvider : BaseRangeProvider() {
    // Keeps the elements whose position lies within [start, end]
    private fun <T> filterBetween(its: Iterable<T>, start: Int, end: Int): List<T> {
        val res = mutableListOf<T>()
        var i = 0
        for (t in its) {
            when {
                // i++ tests the old index against start, and i - 1 is that same old index, so both
                // bounds check one position.
                start <= i++ && end >= i - 1 -> {
                    res += t
                }
            }
        }
        return res
    }

    override fun rangeBetween(c1: Char, c2: Char, depth: Int, allowed: Iterable<Char>?): Pair<List<Char>, ScrollDirection> {
        if (c1 == c2) {
            return listOf(c2) to ScrollDirection.SCROLL_DOWN
        } else if (allowed == null) {
            return listOf(c1, c2) to ScrollDirection.SCROLL_DOWN
        }
        val (begin, end) = allowed.indexOf(c1) to allowed.indexOf(c2)
        // With allowed "0123456789", c1 '7' and c2 '3', begin is 7 and end is 3, so positions 3..7
        // are reversed to 7,6,5,4,3 with SCROLL_UP.
        return if (begin < end) {
            filterBetween(allowed, begin, end) to ScrollDirection.SCROLL_DOWN
        } else {
            filterBetween(allowed, end, begin).reversed() to ScrollDirection.SCROLL_UP
        }
    }
}
