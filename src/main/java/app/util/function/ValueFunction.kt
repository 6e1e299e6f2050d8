/*
 * A VarargFunction under another name, adding no members.
 */
package app.util.function

interface ValueFunction<out V> : VarargFunction<V>
