/*
 * Declares a source of random ints. Its Default companion is itself a RandomSource that forwards
 * both calls to one object, built by ThrowableHelper().createStrategy() when Default initializes.
 */
package util.random

import java.io.Serializable
import throwables.ThrowableHelper

abstract class RandomSource {
    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    /** 기본 랜덤 소스 */
    companion object Default : RandomSource(), Serializable {
        private val defaultImpl = ThrowableHelper().createStrategy()

        override fun nextInt(): Int {
            return defaultImpl.nextInt()
        }

        override fun nextInt(until: Int): Int {
            return defaultImpl.nextInt(until)
        }
    }
}
