/*
 * Runs a phone-binding dialog in three modes, chosen from the stored user's mobile and an isModify
 * flag: first binding, checking the current phone, or entering a new phone. The Launcher companion
 * builds each instance and wires the confirm and send-SMS callbacks to a pair of request methods
 * for the mode. Those methods call the bind or modify API, keep the returned service_token in
 * serviceToken, and report to the verify widget through onResult. After the current phone is
 * checked, the dialog dismisses itself and opens a new one in modify mode, passing on the token
 * and the finish callback. A successful final step writes the new mobile to UserManager and to the
 * saved login before success reaches onFinish.
 */
package com.gh.zqzs.view.me.personalcenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import app.api.ApiManager
import app.login.AuthConstants
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout
import com.google.gson.Gson
import app.dialog.CommonDialog
import app.error.handleError
import app.account2.autoDispose
import com.gh.zqzs.data.Login
import org.json.JSONObject
import app.account3.UserManager

class BindMobileDialog {
    /**
     * One CommonDialog per instance; its views exist only after setOnViewCreated runs, so the view
     * fields below stay null until then.
     */
    private val dialog = CommonDialog()
    private var phoneInput: EditText? = null
    private var verifyLayout: VerifyLayout? = null
    /**
     * When true, SMS and confirm take the number from UserManager instead of the input box.
     */
    private var phoneBound = false
    private var sendSmsListener: ((String) -> Unit)? = null
    /**
     * Callback from VerifyLayout's send-SMS hook, kept so the async request can report whether the
     * code was sent.
     */
    private var onResult: ((Boolean) -> Unit)? = null
    /**
     * Set only by a successful final bind step, and read by the dismiss listener.
     */
    private var success = false
    /**
     * Receives success on dismiss; reopenDialog clears it first so the dismiss it triggers does
     * not report false.
     */
    private var onFinish: ((Boolean) -> Unit)? = null
    /**
     * Set by whichever send-SMS request succeeded last; the confirm handler refuses to proceed
     * while it is null, which means no code has been sent yet.
     */
    private var serviceToken: String? = null

    // 修改手机相关流程使用的 token（区别于首次绑定的 token）
    private var modifyServiceToken: String? = null
    /**
     * Kept so a hint set before the views exist can be applied once they are created.
     */
    private var inputHint = ""
    private var buttonText = App.getContextString(R.string.dialog_common_ng_btn_positive)
    /**
     * Kept so setButtonText can re-register the button without dropping a listener set earlier by
     * setOnConfirm.
     */
    private var buttonAction: (CommonDialog) -> Unit = { it.dismiss() }

    init {
        // The view callback reapplies the saved hint and bound state, because Launcher calls the
        // setters before the dialog is built. The dismiss listener forwards success to onFinish,
        // including after a failed or abandoned flow.
        dialog.setContentLayout(R.layout.dialog_edit_personal_info)
            .setOnViewCreated {
                phoneInput = it.root.findViewById(R.id.et_phone)

                // 只保留输入 11 位
                phoneInput?.filters = arrayOf(InputFilter.LengthFilter(11))

                verifyLayout = it.root.findViewById(R.id.verify_layout)
                // The listener runs first and result is stored afterwards; this order works
                // because the request answers on a later main-thread pass, after onResult is set.
                verifyLayout?.setOnSendSms { result ->
                    val mobile = if (phoneBound) UserManager.user.mobile
                    else phoneInput?.text?.toString() ?: ""
                    sendSmsListener?.invoke(mobile)
                    onResult = result
                }
                setInputHint(inputHint)
                setPhoneBound(phoneBound)
            }
            .setOnDismissListener { onFinish?.invoke(success) }
    }

    /**
     * First-binding step 1 sends the code to the typed number via sendBindRequest stage 1 and
     * keeps the returned token.
     */
    private fun requestBindSms(activity: Activity, mobile: String) {
        val jsonBody = mapOf(
            "mobile" to mobile
        ).mapToJsonRequestBody()

        ApiManager.appService.sendBindRequest(1, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showLongToastAsync(
                    App.getContextString(R.string.dialog_bind_mobile_toast_sms_send_success)
                )
                // Reads the raw response body as JSON; a missing service_token throws inside
                // onNext and does not reach invokeResult.
                serviceToken = JSONObject(it.string()).getString("service_token")
                invokeResult(true)
            }, {
                handleError(it)
                invokeResult(false)
            })
            .autoDispose(activity)
    }

    /**
     * First-binding step 2 sends the token and code, without the mobile; the mobile is written
     * locally only after the server accepts.
     */
    private fun verifyBindCode(activity: Activity, code: String, mobile: String) {
        val jsonBody = mapOf(
            "service_token" to serviceToken,
            "code" to code
        ).mapToJsonRequestBody()

        ApiManager.appService.sendBindRequest(2, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showLongToastAsync(
                    App.getContextString(R.string.dialog_bind_mobile_toast_bind_success)
                )
                success = true
                // Dismiss triggers the dismiss listener, so onFinish receives true here.
                dialog.dismiss()

                val userManager = UserManager
                userManager.user.mobile = mobile
                // The saved login JSON is read again and re-saved with the new mobile, so the
                // stored copy matches the in-memory user.
                val login = Gson().fromJson(
                    SharedPrefsUtils.getString2("key_user"),
                    Login::class.java
                )
                login.user.mobile = mobile
                userManager.setLogin(login, AuthConstants.TOKEN)

            }, {
                handleError(it)
                invokeResult(false)
            })
            .autoDispose(activity)
    }

    /**
     * No-op until VerifyLayout has fired its send-SMS hook at least once.
     */
    private fun invokeResult(result: Boolean) {
        onResult?.invoke(result)
    }

    /**
     * Step 1 of the modify-mobile flow: sends a verification code to the current phone.
     */
    private fun requestNewMobileSms(activity: Activity, mobile: String) {
        val jsonBody = mapOf("mobile" to mobile).mapToJsonRequestBody()
        // Stage 1 of sendModifyRequest; here mobile is the already-bound number, because
        // phoneBound is true in this mode.
        ApiManager.appService.sendModifyRequest(1, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showLongToastAsync(
                    App.getContextString(R.string.dialog_bind_mobile_toast_sms_send_success)
                )
                // This token is handed to the next dialog by confirmModifyMobile and becomes that
                // dialog's modifyServiceToken.
                serviceToken = JSONObject(it.string()).getString("service_token")
                invokeResult(true)
            }, {
                handleError(it)
                invokeResult(false)
            })
            .autoDispose(activity)
    }

    /**
     * Step 2 of the modify-mobile flow: checks the code of the current phone,
     * then reopens the dialog for entering the new phone.
     */
    private fun confirmModifyMobile(activity: Activity, code: String, mobile: String) {
        val jsonBody = mapOf(
            "service_token" to serviceToken,
            "code" to code,
            "mobile" to mobile
        ).mapToJsonRequestBody()

        ApiManager.appService.sendModifyRequest(2, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success there is no toast and invokeResult is not called; the token from
                // stage 1 moves to a fresh modify-mode instance.
                reopenDialog(activity, serviceToken)
            }, {
                handleError(it)
                invokeResult(false)
            })
            .autoDispose(activity)
    }

    /**
     * Step 3 of the modify-mobile flow: sends a verification code to the new phone.
     */
    private fun requestModifySms(activity: Activity, mobile: String) {
        // Uses the token passed in from the previous dialog, not serviceToken, which is still null
        // in a new instance until this call succeeds.
        val jsonBody = mapOf("service_token" to modifyServiceToken, "mobile" to mobile).mapToJsonRequestBody()
        ApiManager.appService.sendModifyRequest(3, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showLongToastAsync(
                    App.getContextString(R.string.dialog_bind_mobile_toast_sms_send_success)
                )
                // Replaces serviceToken with the stage-3 token, and submitBindMobile sends that
                // token in stage 4.
                serviceToken = JSONObject(it.string()).getString("service_token")
                invokeResult(true)
            }, {
                handleError(it)
                invokeResult(false)
            })
            .autoDispose(activity)
    }

    /**
     * Step 4 of the modify-mobile flow: binds the new phone and updates the stored user.
     */
    private fun submitBindMobile(activity: Activity, code: String, mobile: String) {
        val jsonBody = mapOf(
            "service_token" to serviceToken,
            "code" to code,
            "mobile" to mobile
        ).mapToJsonRequestBody()

        ApiManager.appService.sendModifyRequest(4, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showLongToastAsync(
                    App.getContextString(R.string.dialog_bind_mobile_toast_bind_success)
                )
                // Same finishing sequence as verifyBindCode: mark success, dismiss, then write the
                // mobile to memory and to the saved login.
                success = true
                dialog.dismiss()

                val userManager = UserManager
                userManager.user.mobile = mobile
                val login = Gson().fromJson(
                    SharedPrefsUtils.getString2("key_user"),
                    Login::class.java
                )
                login.user.mobile = mobile
                userManager.setLogin(login, AuthConstants.TOKEN)
            }, {
                handleError(it)
                invokeResult(false)
            })
            .autoDispose(activity)
    }

    /**
     * Dismisses this dialog and shows a new one for entering the new phone,
     * handing over the finish callback.
     */
    private fun reopenDialog(activity: Activity, token: String?): BindMobileDialog {
        // The callback is kept, then the field is cleared so the old dialog's dismiss does not
        // call it with false.
        val callback = onFinish
        onFinish = null
        dialog.dismiss()
        // An empty lambda stands in when no callback was set, so create always receives a non-null
        // finish callback.
        return Launcher.create(activity, true, token, callback ?: {})
    }

    fun setInputHint(inputHint: String): BindMobileDialog {
        this.inputHint = inputHint
        phoneInput?.hint = inputHint
        return this
    }


    /**
     * The phone is read when the button is pressed, so it reflects phoneBound at that moment and
     * not when the listener was set.
     */
    fun setOnConfirm(listener: (String, String) -> Unit): BindMobileDialog {
        buttonAction = {
            val phone = if (phoneBound) UserManager.user.mobile
            else phoneInput?.text?.toString() ?: ""
            val code = verifyLayout?.getEditText()?.text?.toString() ?: ""
            listener(phone, code)
        }
        dialog.setPositiveButton(buttonText, buttonAction)
        return this
    }

    fun setOnSendSms(onSendSms: (String) -> Unit): BindMobileDialog {
        sendSmsListener = onSendSms
        return this
    }

    /**
     * Re-registers the current buttonAction with the new text; order relative to setOnConfirm
     * therefore does not matter.
     */
    fun setButtonText(text: String): BindMobileDialog {
        buttonText = text
        dialog.setPositiveButton(text, buttonAction)
        return this
    }

    /**
     * Safe to call before the views exist: the value is stored and the view callback calls this
     * again.
     */
    fun setPhoneBound(bound: Boolean): BindMobileDialog {
        phoneBound = bound
        if (bound) {
            phoneInput?.visibility = View.GONE
            verifyLayout?.setVisiblePhoneLabel(true)
        } else {
            // In unbound mode the widget still receives UserManager's mobile, while the phone
            // label stays hidden.
            verifyLayout?.setPhone(UserManager.user.mobile)
            phoneInput?.visibility = View.VISIBLE
            verifyLayout?.setVisiblePhoneLabel(false)
        }
        return this
    }

    fun show(context: Context) {
        // Both flags passed to setCancelable are false; buildDialog may return null, and then
        // nothing is shown.
        dialog.setCancelable(false, false).buildDialog(context)?.show()
    }

    companion object Launcher {

        /**
         * Creates and shows a [BindMobileDialog].
         */
        private fun create(activity: Activity, isModify: Boolean, token: String?, finishCallback: (Boolean) -> Unit): BindMobileDialog {
            // True when the user has no mobile, for example an empty or whitespace string, which
            // selects first binding below.
            val isBoundMobile = UserManager.user.mobile.isBlank()
            val titleRes = when {
                isModify -> R.string.dialog_bind_mobile_title_modify
                isBoundMobile -> R.string.dialog_bind_mobile_title_bind
                else -> R.string.dialog_bind_mobile_title_check
            }
            // Both non-modify branches use the current-phone hint; only modify mode asks for a new
            // phone.
            val hintRes = when {
                isModify -> R.string.dialog_bind_mobile_hint_new_phone
                isBoundMobile -> R.string.dialog_bind_mobile_hint_current_phone
                else -> R.string.dialog_bind_mobile_hint_current_phone
            }

            val phoneInputHint = App.getContextString(hintRes)

            val instance = BindMobileDialog()
            // Set directly on the instance because these fields are private and have no setters.
            instance.onFinish = finishCallback
            instance.modifyServiceToken = token

            instance.dialog.setTitle(titleRes)

            instance.setInputHint(phoneInputHint)
                .setOnConfirm { mobile, code ->
                    if (mobile.isEmpty()) {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(R.string.dialog_bind_mobile_toast_please_input_phone)
                        )
                        return@setOnConfirm
                    }

                    if (code.isEmpty()) {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(R.string.dialog_bind_mobile_toast_please_input_verify_code)
                        )
                        return@setOnConfirm
                    }

                    // Blocks confirm until a send-SMS call in this instance has stored a token.
                    if (instance.serviceToken == null) {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(R.string.dialog_bind_mobile_toast_please_send_sms)
                        )
                        return@setOnConfirm
                    }

                    when {
                        // Example: for a user with a stored mobile, confirm runs
                        // confirmModifyMobile, then in the reopened modify dialog it runs
                        // submitBindMobile with the new number.
                        isModify -> instance.submitBindMobile(activity, code, mobile)      // 修改手机
                        isBoundMobile -> instance.verifyBindCode(activity, code, mobile)  // 首次绑定
                        else -> instance.confirmModifyMobile(activity, code, mobile)      // 验证码确认原手机
                    }
                }
                .setOnSendSms { mobile ->
                    if (mobile.isEmpty()) {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(R.string.dialog_bind_mobile_toast_please_input_phone_for_send_sms)
                        )
                        return@setOnSendSms
                    }

                    when {
                        isModify -> {
                            // 修改手机号码
                            instance.requestModifySms(activity, mobile)
                        }

                        isBoundMobile -> {
                            // 首次绑定
                            instance.requestBindSms(activity, mobile)
                        }

                        else -> {
                            // 向原手机号码发送验证码
                            instance.requestNewMobileSms(activity, mobile)
                        }
                    }
                }

            // 已绑定手机：先验证原手机号，隐藏输入框
            if (!isModify && !isBoundMobile) {
                // Checking the current phone uses a "next step" button and hides the input box,
                // since the number comes from UserManager.
                instance.setButtonText(App.getContextString(R.string.dialog_bind_mobile_btn_next_setup))
                instance.setPhoneBound(true)
            }

            instance.show(activity)
            return instance
        }

        /**
         * Shows the dialog for binding a phone, or for verifying the current phone before changing it.
         */
        fun showModifyDialog(context: Activity, onModifySuccess: (Boolean) -> Unit): BindMobileDialog {
            // Always starts outside modify mode with no token; modify mode is reached only through
            // reopenDialog.
            return create(context, false, null, onModifySuccess)
        }
    }
}
