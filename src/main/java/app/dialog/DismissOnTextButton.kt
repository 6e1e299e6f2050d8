/*
 * Default action for the positive text overload; it only dismisses the dialog.
 */
package app.dialog

val DismissOnTextButton: (CommonDialog) -> Unit = { it.dismiss() }
