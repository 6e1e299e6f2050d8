/*
 * Four pop-up styles: none, float, image and dialog.
 */
package app.model2

enum class PopUpStyle {
    NONE,
    FLOAT,
    IMAGE,
    DIALOG
}
