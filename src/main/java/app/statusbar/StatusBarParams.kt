package app.statusbar

import android.app.Activity

/**
 * Runs the block on the status bar controller of this activity's window; skipped when there is none.
 */
fun Activity?.updateStatusBarParams(block: StatusBarController.() -> Unit) {
    withActivityStatusBar(block)
}
