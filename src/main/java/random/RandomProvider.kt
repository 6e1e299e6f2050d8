/*
 * Answers each getRandom call with the calling thread's own ThreadLocalRandom generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.JavaRandomSource

internal class RandomProvider : JavaRandomSource() {
  override fun getRandom(): Random {
    return ThreadLocalRandom.current()
  }
}
