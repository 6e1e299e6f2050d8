/*
 * Implements RandomSource by delegating both nextInt calls to whatever java.util.Random subclasses
 * return from getRandom.
 */
package util.random

import java.util.Random

internal abstract class JavaRandomSource : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    override fun nextInt(until: Int): Int {
        return getRandom().nextInt(until)
    }
}
