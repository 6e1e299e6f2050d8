/*
 * Default action for the positive resource overload; it only dismisses.
 */
package app.dialog

val DismissOnPositiveButton: (CommonDialog) -> Unit = { it.dismiss() }
