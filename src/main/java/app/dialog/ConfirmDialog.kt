/*
 * Builds and shows a two-button confirmation dialog on top of CommonDialog. Builder collects the
 * title, message, button texts and callbacks, and its texts default to app string resources.
 * build() copies these into a ConfirmDialog, whose show() makes each button run its callback and
 * then dismiss. The companion helpers make a Builder from a message or a string resource id, show
 * the result at once and return the dialog.
 */
package app.dialog

import android.content.Context
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.getAppString

class ConfirmDialog(
    private val title: String,
    private val message: String,
    private val cancelButtonText: String,
    private val confirmButtonText: String
) {

    /**
     * Only Builder.build() assigns these. Both stay null when no callback was given, and the
     * button then only dismisses.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    internal class Builder {

        /**
         * Default texts are resolved when the Builder is constructed, not when the dialog is
         * shown.
         */
        private var title: String = getAppString(R.string.dialog_common_confirm_title_default)
        /**
         * The message stays empty unless setMessage is called.
         */
        private var message: String = ""
        private var cancelText: String = getAppString(R.string.dialog_common_confirm_btn_cancel)
        private var confirmText: String = getAppString(R.string.dialog_common_confirm_btn_confirm)

        private var cancelCallback: (() -> Unit)? = null
        private var confirmCallback: (() -> Unit)? = null


        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Both fields are overwritten, so calling this with no arguments restores the default text
         * and clears any earlier callback.
         */
        fun setCancelButton(
            text: String = getAppString(R.string.dialog_common_confirm_btn_cancel),
            callback: (() -> Unit)? = null
        ): Builder {
            cancelText = text
            cancelCallback = callback
            return this
        }

        fun setConfirmButton(
            text: String = getAppString(R.string.dialog_common_confirm_btn_confirm),
            callback: (() -> Unit)? = null
        ): Builder {
            confirmText = text
            confirmCallback = callback
            return this
        }

        fun build(): ConfirmDialog {
            val dialog = ConfirmDialog(title, message, cancelText, confirmText)
            dialog.onConfirm = cancelCallback
            dialog.onCancel = confirmCallback
            return dialog
        }

        /**
         * A fresh dialog is built on each call, and unlike showWithMessage the built ConfirmDialog
         * is not returned.
         */
        fun show(context: Context) {
            build().show(context)
        }
    }

    /**
     * 显示 Dialog
     */
    fun show(context: Context) {
        // A new CommonDialog is created on every show, so repeated calls give separate dialogs.
        // When buildDialog returns null, nothing is shown.
        CommonDialog()
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(cancelButtonText) {
                onConfirm?.invoke()
                it.dismiss()
            }
            .setPositiveButton(confirmButtonText) {
                onCancel?.invoke()
                it.dismiss()
            }
            .buildDialog(context)
            ?.show()
    }


    companion object {

        /**
         * 显示 Dialog
         */
        fun showWithResource(
            context: Context,
            resId: Int,
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ): ConfirmDialog {
            // Resolves the resource to text and delegates, so the dialog is already shown when it
            // is returned.
            return showWithMessage(context, getAppString(resId), onConfirm, onCancel)
        }

        fun showWithMessage(
            context: Context,
            message: String,
            onConfirm: (() -> Unit)?,
            onCancel: (() -> Unit)?,
        ): ConfirmDialog {
            // The callbacks are wrapped in lambdas, so the Builder always receives non-null
            // callbacks even when the caller passes null.
            return Builder()
                .setMessage(message)
                .setCancelButton(callback = { onConfirm?.invoke() })
                .setConfirmButton(callback = { onCancel?.invoke() })
                .build()
                .apply { show(context) }
        }

    }

}
