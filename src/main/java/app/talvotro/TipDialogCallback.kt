/*
 * Wraps a no-argument action as a function object that calls it.
 */
package app.talvotro

internal class TipDialogCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }

}
