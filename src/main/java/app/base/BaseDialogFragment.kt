package app.base

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialog fragments.
 */
open class BaseDialogFragment : DialogFragment() {

    /** Closes the dialog, also after the host has saved its state. */
    fun dismissDialog() {
        dismissAllowingStateLoss()
    }
}
