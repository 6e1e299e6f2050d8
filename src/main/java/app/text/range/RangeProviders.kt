package app.text.range

/**
 * Factory for the two range providers. The single-char provider jumps straight to the target
 * character, always scrolling down, while the ordered one walks through the allowed characters.
 */
object RangeProviders {

    @JvmStatic
    fun createSingleCharProvider(): CharRangeProvider {
        return object : BaseRangeProvider() {
            override fun rangeBetween(c1: Char, c2: Char, depth: Int, allowed: Iterable<Char>?): Pair<List<Char>, ScrollDirection> {
                return listOf(c2) to ScrollDirection.SCROLL_DOWN
            }
        }
    }

    @JvmStatic
    fun createOrderedProvider(): CharRangeProvider {
        return OrderedRangeProvider()
    }
}
