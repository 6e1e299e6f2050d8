/*
 * Function type with a no-argument invoke that produces an R.
 */
package app.functions

interface ZeroArgFunction<R> : Function<R> {
    fun invoke(): R
}
