package app.gamelist

/**
 * Common row type; transform drops any item whose isVisible returns false before publishing.
 */
interface ListItem {
    fun isVisible(): Boolean {
        return true;
    }
}
