package app.backpress

/**
 * A fragment that wants the back key first: the hosting activity asks it before closing, and
 * stops there when it returns true.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
