package app.statusbar

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Runs the block on the status bar controller of this activity's window; skipped when there is none.
 */
fun Activity?.updateStatusBarParams(block: StatusBarController.() -> Unit) {
    withActivityStatusBar(block)
}

/**
 * Runs the block on the status bar controller of this fragment's activity; skipped when detached.
 */
fun Fragment?.updateStatusBarParams(block: StatusBarController.() -> Unit) {
    withFragmentStatusBar(block)
}
