/*
 * Shows a dialog with one or two text fields and returns their text through a positive-button
 * callback. The factory picks a subclass: TextInputDialog hides the second field and
 * SecureInputDialog shows it. The subclass setters only store values in the protected fields.
 * show() copies those values into the EditTexts once the content view is created, so they must be
 * set before show(). Each setter returns the concrete subclass, so calls chain without casts.
 */
package app.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString

/**
 * Because the constructor is private, only the nested subclasses can create instances, and callers
 * reach them through the factory methods.
 */
open class InputDialog private constructor() {

    companion object Factory {
        fun createTextInput(title: CharSequence) = TextInputDialog().withTitle(title)

        fun createSecureInput(title: CharSequence) = SecureInputDialog().withTitle(title)

    }

    /**
     * Title and button handlers go straight into this dialog; only the text field values wait for
     * show().
     */
    protected val dialog: CommonDialog = CommonDialog()
    /**
     * Only SecureInputDialog's init sets this to true. Otherwise the second field is GONE.
     */
    protected var secondFieldVisible: Boolean = false

    protected var inputText = ""
    protected var inputHint = ""
    protected var inputFilters: List<InputFilter> = emptyList()

    protected var secondText = ""
    protected var secondHint = ""
    protected var secondFilters: List<InputFilter> = emptyList()

    /**
     * Runs the callback and then dismisses. The overrides keep these default arguments, because
     * Kotlin takes defaults from the base declaration.
     */
    open fun setNegativeButton(
        text: String = getContextString(App.instance, R.string.dialog_common_ng_btn_negative),
        onNegative: () -> Unit = {}
    ): InputDialog {
        dialog.setNegativeButton(text) {
            onNegative()
            it.dismiss()
        }
        return this
    }

    open fun setTitle(title: CharSequence): InputDialog {
        dialog.setTitle(title)
        return this
    }

    fun show(context: Context) {
        dialog
            .setContentLayout(R.layout.dialog_common_content_edit)
            .setOnViewCreated {
                val etInput: EditText? = dialog.findViewById(R.id.et_content1)
                val etSecond: EditText? = dialog.findViewById(R.id.et_content2)
                // Visibility is applied on every show from the flag fixed at construction.
                etSecond?.visibility = if (secondFieldVisible) View.VISIBLE else View.GONE

                etInput?.setText(inputText)
                etInput?.hint = inputHint
                // Filters are replaced only when some were given, so an empty list keeps whatever
                // filters the EditText already has.
                if (inputFilters.isNotEmpty()) {
                    etInput?.filters = inputFilters.toTypedArray()
                }
                etSecond?.setText(secondText)
                etSecond?.hint = secondHint
                if (secondFilters.isNotEmpty()) {
                    etSecond?.filters = secondFilters.toTypedArray()
                }
            }
        // Both flags are passed as false on every show.
        dialog.setCancelable(false, false)
        dialog.buildDialog(context)
            ?.show()
    }

    class TextInputDialog internal constructor() : InputDialog() {

        fun withInputValues(
            inputText: String = "",
            inputHint: String = "",
            inputFilter: List<InputFilter> = emptyList()
        ): TextInputDialog {
            this.inputText = inputText
            this.inputHint = inputHint
            this.inputFilters = inputFilter
            return this
        }

        /**
         * Overridden only to narrow the return type for chaining.
         */
        override fun setNegativeButton(
            text: String,
            onNegative: () -> Unit
        ): TextInputDialog {
            super.setNegativeButton(text, onNegative)
            return this
        }

        fun withPositiveButton(
            text: String = getContextString(App.instance, R.string.dialog_common_ng_btn_positive),
            onPositive: (CommonDialog, String) -> Unit
        ): TextInputDialog {
            // The first field's text is read at click time and is empty when the view is missing.
            // The dialog is not dismissed here, so onPositive gets it and decides whether to close
            // it.
            dialog.setPositiveButton(text) {
                val etContent: EditText? = it.findViewById(R.id.et_content1)
                onPositive(it, etContent?.text?.toString() ?: "")
            }
            return this
        }

        fun withTitle(title: CharSequence): TextInputDialog {
            super.setTitle(title)
            return this
        }

    }

    class SecureInputDialog internal constructor() : InputDialog() {

        init {
            // Runs at construction, before any setter, so the second field is always shown for
            // this subclass.
            secondFieldVisible = true
        }

        fun withInputValues(
            inputText: String = "",
            inputHint: String = "",
            inputFilter: List<InputFilter> = emptyList()
        ): SecureInputDialog {
            this.inputText = inputText
            this.inputHint = inputHint
            this.inputFilters = inputFilter
            return this
        }

        /**
         * Fills the second field. The parameter names match the first-field setter, but the values
         * go into the second* fields.
         */
        fun withSecondInputValues(
            inputText: String = "",
            inputHint: String = "",
            inputFilter: List<InputFilter> = emptyList()
        ): SecureInputDialog {
            this.secondText = inputText
            this.secondHint = inputHint
            this.secondFilters = inputFilter
            return this
        }

        override fun setNegativeButton(
            text: String,
            onNegative: () -> Unit
        ): SecureInputDialog {
            super.setNegativeButton(text, onNegative)
            return this
        }

        fun withPositiveButton(
            text: String,
            onPositive: (CommonDialog, String, String) -> Unit
        ): SecureInputDialog {
            // Passes both fields' current text, first then second, with empty strings for missing
            // views. The dialog is not dismissed here either.
            dialog.setPositiveButton(text) {
                val etContent1: EditText? = it.findViewById(R.id.et_content1)
                val etContent2: EditText? = it.findViewById(R.id.et_content2)
                onPositive(it, etContent1?.text?.toString() ?: "", etContent2?.text?.toString() ?: "")
            }
            return this
        }

        fun withTitle(title: CharSequence): SecureInputDialog {
            super.setTitle(title)
            return this
        }

    }

}
