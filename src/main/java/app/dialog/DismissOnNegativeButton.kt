/*
 * Default negative-button action that only dismisses the given dialog.
 */
package app.dialog

val DismissOnNegativeButton: (CommonDialog) -> Unit = { it.dismiss() }
