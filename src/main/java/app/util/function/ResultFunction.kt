/*
 * Joins VarargFunction with a Function type, adding no members of its own.
 */
package app.util.function

interface ResultFunction<out R> : VarargFunction<R>, Function<R>
