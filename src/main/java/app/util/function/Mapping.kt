/*
 * Joins KeyValueMap and ValueFunction, adding no members of its own.
 */
package app.util.function

interface Mapping<in T, out V> : KeyValueMap<T, V>, ValueFunction<V>
