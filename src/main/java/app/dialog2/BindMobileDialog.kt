/*
 * Collects a phone number and an SMS verification code in a non-cancelable CommonDialog, and hands
 * them to callbacks supplied by the caller. The init block sets the title and layout. Once the
 * dialog's views exist, it binds them, keeps the phone field to 11 digits, and makes the send-SMS
 * button check the field before calling the stored send callback. The two setters store callbacks
 * and return this for chaining. The confirm action reads the fields only when the button is
 * pressed, since they are null until the view-created callback has run.
 */
package app.dialog2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import app.binding.PhoneVerifyBinding
import app.dialog.CommonDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout
import java.util.regex.Pattern

class BindMobileDialog {

    /**
     * Owned by this wrapper. Every builder call, show and dismiss go through this one instance.
     */
    private val dialog = CommonDialog()

    /**
     * Stays null until the view-created callback binds it, so every reader uses safe calls and
     * falls back to an empty string.
     */
    private var phoneInput: EditText? = null
    private var verifyLayout: VerifyLayout? = null

    /**
     * Label for the positive button that onConfirm registers.
     */
    private var confirmText = App.getContextString(R.string.confirm_to_modify)
    /**
     * Replaced by onConfirm, which is also the only place the action is handed to the dialog.
     */
    private var confirmAction: (CommonDialog) -> Unit = { it.dismiss() }

    /**
     * Stays null until setSendSmsCallback is called. A send click with a non-blank phone still
     * reports success to the layout even when no callback is set.
     */
    private var sendSmsCallback: ((String) -> Unit)? = null

    init {
        dialog.setTitle(R.string.dialog_bind_mobile_title)
            .setContentLayout(R.layout.dialog_edit_bind_mobile)
            .setOnViewCreated {
                // The content layout is expected to be the first child of the dialog's container,
                // so the binding is made from child 0.
                val authVerifyBinding = PhoneVerifyBinding.bind(it.containerLayout.getChildAt(0))

                phoneInput = authVerifyBinding.phoneInput
                // Caps the field at 11 characters before the digit filter below runs.
                phoneInput?.filters = arrayOf(
                    InputFilter.LengthFilter(11)
                )
                phoneInput?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Strips every non-digit, so pasting "138-0013 8000" leaves "13800138000".
                    // setText calls this listener again, but on that pass the text is unchanged,
                    // so it stops there.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val text = s.toString()
                        val newText = sanitizeInput(text, 1)
                        if (newText != text) {
                            // 写回过滤后的内容并把光标移到末尾
                            phoneInput?.setText(newText)
                            phoneInput?.setSelection(newText.length)
                        }
                    }
                })

                verifyLayout = authVerifyBinding.verifyLayout
                // The Boolean passed to the layout's callback reports whether the send went ahead:
                // false for a blank phone, true otherwise.
                verifyLayout?.setOnSendSms { callback ->
                    val phone = phoneInput?.text?.toString() ?: ""
                    if (phone.isBlank()) {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(
                                R.string.dialog_bind_mobile_toast_please_input_phone_for_send_sms
                            )
                        )
                        callback(false)
                        return@setOnSendSms
                    }
                    sendSmsCallback?.invoke(phone)
                    callback(true)
                }
                phoneInput?.hint = App.getContextString(R.string.dialog_bind_mobile_hint_input_phone)
            }
    }

    fun setSendSmsCallback(onSendSms: (phone: String) -> Unit): BindMobileDialog {
        sendSmsCallback = onSendSms
        return this
    }

    /**
     * The phone and code are read when the button is pressed, not when onConfirm is called. Either
     * one is "" if its view was never bound.
     */
    fun onConfirm(listener: (phone: String, authCode: String) -> Unit): BindMobileDialog {
        confirmAction = {
            val phone = phoneInput?.text?.toString() ?: ""
            val authCode = verifyLayout?.getEditText()?.text?.toString() ?: ""
            listener(phone, authCode)
        }
        dialog.setPositiveButton(confirmText, confirmAction)
        return this
    }

    fun show(context: Context) {
        // Both cancel flags are off, so the user can only leave through the dialog's buttons or
        // dismiss().
        dialog.setCancelable(false, false)
        // buildDialog may return null, in which case nothing is shown.
        dialog.buildDialog(context)?.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Type 0 keeps lowercase letters, digits and CJK ideographs. Type 1 keeps digits only. Type 2
     * removes CJK ideographs. Each match of the chosen pattern is replaced with "".
     */
    private fun filterInput(text: String, type: Int): String {
        val matcher = when (type) {
            0 -> Pattern.compile("[^a-z0-9\u4e00-\u9fa5]").matcher(text) // Keeps numbers, lowercase letters, and Chinese characters
            1 -> Pattern.compile("[^0-9]").matcher(text) // Only numbers
            2 -> Pattern.compile("[\u4e00-\u9fa5]").matcher(text) // Removes Chinese characters
            else -> null
        }
        return matcher!!.replaceAll("")
    }

    private fun sanitizeInput(input: String, type: Int): String {
        return filterInput(input, type)
    }
}
