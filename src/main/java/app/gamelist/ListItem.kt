/*
 * Sealed root of all home list rows; isVisible returns true unless overridden.
 */
package app.gamelist

sealed interface ListItem {
    fun isVisible(): Boolean {
        return true;
    }
}
