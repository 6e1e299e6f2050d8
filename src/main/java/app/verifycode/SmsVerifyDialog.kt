/*
 * Runs an SMS verification dialog built on SmsVerifyDialogBuilder. The dialog's send action
 * requests a code through ApiManager and reports success or failure back to the dialog. A code the
 * user enters is only passed to checkVerifyCode when it has exactly four characters; any other
 * length shows an error toast. Each request's subscription is added to the builder through addTo.
 */
package app.verifycode

import android.content.Context
import app.api.ApiManager
import app.dialog.SmsVerifyDialogBuilder
import app.error.handleError
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.addTo
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.showShortToastAsync
import io.reactivex.schedulers.Schedulers

class SmsVerifyDialog(
        private val checkVerifyCode: (code: String) -> Unit
) {
    /**
     * One builder is kept per instance and used by show, cancel and as the container for
     * subscriptions.
     */
    private val smsManager = SmsVerifyDialogBuilder.newBuilder()

    fun showSmsVerifyDialog(context: Context) {
        smsManager.setTitleRes(R.string.dialog_exchange_change_game_point_send_sms_title)
                .setOnCheckVerifyCode {
                    // Only the length is checked: "123" shows the error toast, while "1234" is
                    // forwarded.
                    if (it.length != 4) showCodeError() else checkVerifyCode(it)
                }
                .setOnSendSms { callback ->
                    ApiManager.getInstance()
                            .sendSmsCode()
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                // There is no observeOn, so this callback and the error callback
                                // run on an io scheduler thread.
                                callback(true)
                            }, {
                                // The shared error handler runs first, and then the dialog is told
                                // that sending failed.
                                handleError(it)
                                callback(false)
                            }).addTo(smsManager)
                }
                .show(context)
    }

    fun cancel() {
        smsManager.dismiss()
    }

    fun showCodeError() {
        // The message string comes from the application context, so this does not need the
        // dialog's context.
        showShortToastAsync(App.getContextString(R.string.dialog_exchange_change_game_point_send_sms_label_verify_code_error))
    }
}
