/*
 * Looks up Throwable's addSuppressed method once by reflection, inside a private object that is
 * initialised on first use. addSuppressed calls it, and does nothing when no such method was
 * found. createStrategy hands out a ThreadLocalJavaRandom, and subclasses can override both
 * methods.
 */
package throwables

import java.lang.reflect.Method
import util.random.RandomSource
import util.random.ThreadLocalJavaRandom

open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable,
                      exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): RandomSource {
        return ThreadLocalJavaRandom()
    }

    private object SuppressedMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?
        init {
            val methods = Throwable::class.java.getMethods()
            addSuppressedMethod = methods.firstOrNull {
                // Only the overload with a single Throwable parameter matches.
                it.name.equals("addSuppressed") && it.parameterTypes.singleOrNull() == Throwable::class.java}
            getSuppressedMethod = methods.firstOrNull { it.name.equals("getSuppressed")}
        }
    }
}
