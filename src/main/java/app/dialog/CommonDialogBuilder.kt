/*
 * Wraps a CommonDialog in a fluent builder that resolves string resources through
 * App.getContextString and forwards the title, message and button labels to it. Each button setter
 * installs a click handler that runs the caller's callback and then dismisses the dialog. Setters
 * may be called in any order, but create (or show, which calls it) must come last, because it
 * applies the cancelable flags and builds from the accumulated state.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString

class CommonDialogBuilder {

    /**
     * All setters change this one CommonDialog, so one builder instance configures one dialog.
     */
    private val builder: CommonDialog = CommonDialog()

    companion object {

        fun newBuilder() = CommonDialogBuilder()

        fun builder() = newBuilder()

        fun newInstance() = newBuilder()
    }

    fun setCancelable(): CommonDialogBuilder {
        builder.hideNegativeButton()
        return this
    }

    fun setMessageRes(resId: Int): CommonDialogBuilder {
        val message = App.getContextString(resId)
        return setMessage(message)
    }

    fun setMessage(message: CharSequence): CommonDialogBuilder {
        builder.setMessage(message)
        return this
    }

    fun setMessageGravity(gravity: Int): CommonDialogBuilder {
        builder.setMessageGravity(gravity)
        return this
    }

    fun setNegativeButtonRes(
        resId: Int,
        onNegative: () -> Unit = {}
    ): CommonDialogBuilder {
        val text = App.getContextString(resId)
        return setNegativeButton(text, onNegative)
    }

    /**
     * The default label is resolved on each call, so a call with no arguments gets the shared
     * negative label and a no-op callback.
     */
    fun setNegativeButton(
        text: String = App.getContextString(R.string.dialog_common_ng_btn_negative),
        onNegative: () -> Unit = {}
    ): CommonDialogBuilder {
        // The caller's callback runs before dismiss, so it runs while the dialog is still open.
        builder.setNegativeButton(text) {
            onNegative()
            it.dismiss()
        }
        return this
    }

    fun setPositiveButtonRes(
        resId: Int,
        onPositive: () -> Unit = {}
    ): CommonDialogBuilder {
        val text = App.getContextString(resId)
        return setPositiveButton(text, onPositive)
    }

    fun setPositiveButton(
        text: String = App.getContextString(R.string.dialog_common_ng_btn_positive),
        onPositive: () -> Unit = {}
    ): CommonDialogBuilder {
        builder.setPositiveButton(text) {
            onPositive()
            it.dismiss()
        }
        return this
    }

    fun setTitleRes(resId: Int): CommonDialogBuilder {
        val title = App.getContextString(resId)
        return setTitle(title)
    }

    fun setTitle(title: CharSequence): CommonDialogBuilder {
        builder.setTitle(title)
        return this
    }

    /**
     * Calls setCancelable(false, false) right before building, so it applies to every dialog made
     * here; the result is null whenever buildDialog returns null.
     */
    fun create(context: Context): Dialog? {
        builder.setCancelable(false, false)
        return builder.buildDialog(context)
    }

    /**
     * The safe call skips a null dialog without error.
     */
    fun show(context: Context) {
        create(context)?.show()
    }
}
