/*
 * Lets an implementation be called with any number of nullable arguments, returning R.
 */
package app.util.function

interface VarargFunction<out R> {
    operator fun invoke(vararg extras: Any?): R
}
