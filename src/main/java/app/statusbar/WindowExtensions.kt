/*
 * Extension entry points that give an Activity, Fragment or Window a `StatusBarController`. The
 * result is null when there is no window, when a fragment has no activity, or when the API level
 * is below LOLLIPOP. The `with…` and `update…` variants run their block only when a controller
 * exists, so callers never have to check for null.
 */
package app.statusbar

import android.app.Activity
import android.os.Build
import android.view.Window
import androidx.fragment.app.Fragment

fun Activity.activityStatusBar(): StatusBarController? = this.window?.windowStatusBar()

fun Window?.windowStatusBar(): StatusBarController? {
    // This check makes every helper in this file a no-op before LOLLIPOP, even though
    // `StatusBarHelper` repeats its own checks.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        return null
    }
    return if (this != null) StatusBarController(this) else null
}

fun Fragment.fragmentStatusBar(): StatusBarController? = activity?.window?.windowStatusBar()

fun Activity?.withActivityStatusBar(block: (StatusBarController) -> Unit) {
    // `also` runs the block only on a non-null controller and ignores its result. A null receiver
    // Activity simply skips it.
    this?.activityStatusBar()?.also(block)
}

fun Fragment?.withFragmentStatusBar(block: (StatusBarController) -> Unit) {
    this?.fragmentStatusBar()?.also(block)
}

/** Applies [block] to the status bar of the fragment's window; nothing happens without one. */
fun Fragment.updateStatusBarParams(block: StatusBarController.() -> Unit) {
    fragmentStatusBar()?.block()
}
