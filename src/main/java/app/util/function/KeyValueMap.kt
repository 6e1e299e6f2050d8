/*
 * Combines a keyed lookup that may yield null, a call form, and a stepper over the keys.
 */
package app.util.function

interface KeyValueMap<in T, out V> : ValueFunction<V>, (T) -> V {
    operator fun get(key: T): V?

    fun stepper(): KeyValueStepper<T, V>

    interface KeyValueStepper<in T, out V> : ResultFunction<V>, (T) -> V
}
