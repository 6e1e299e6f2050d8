/*
 * Gives each thread its own java.util.Random, created lazily on that thread's first getRandom
 * call.
 */
package util.random

import java.util.Random

internal class ThreadLocalJavaRandom : JavaRandomSource() {
    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val storage = RandomStorage()

    override fun getRandom(): Random = storage.get()
}
