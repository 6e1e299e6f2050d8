/*
 * Builds an SMS verification dialog on a CommonDialog whose content is a VerifyLayout, and exposes
 * that dialog's lifecycle as its own, so observers attached to the builder follow the dialog.
 * Callers register onSendSms and onCheckVerifyCode before show; show reads them when the view is
 * created and when the positive button is pressed. The caller closes the dialog through dismiss
 * after a code is checked.
 */
package app.dialog

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout
import app.account3.UserManager

class SmsVerifyDialogBuilder : LifecycleOwner {

    companion object {
        fun newBuilder() = SmsVerifyDialogBuilder()
    }

    private val builder = CommonDialog()

    override fun getLifecycle(): Lifecycle = builder.lifecycle

    /**
     * The handler takes a (Boolean) -> Unit supplied by VerifyLayout, and the handler is forwarded
     * to the layout unchanged.
     */
    private var onSendSms: (((Boolean) -> Unit) -> Unit)? = null

    private var onCheckVerifyCode: ((String) -> Unit)? = null

    fun setTitleRes(titleRes: Int): SmsVerifyDialogBuilder {
        return setTitle(App.getContextString(titleRes))
    }

    fun setTitle(title: CharSequence): SmsVerifyDialogBuilder {
        builder.setTitle(title)
        return this
    }

    fun setOnSendSms(onSendSms: ((Boolean) -> Unit) -> Unit): SmsVerifyDialogBuilder {
        this.onSendSms = onSendSms
        return this
    }

    fun setOnCheckVerifyCode(onCheckVerifyCode: (String) -> Unit): SmsVerifyDialogBuilder {
        this.onCheckVerifyCode = onCheckVerifyCode
        return this
    }

    fun dismiss() {
        builder.dismiss()
    }

    fun show(context: Context) {
        val verifyLayout = VerifyLayout(context)
        builder.setCancelable(false, false)
            .setContentView(verifyLayout)
            .setOnViewCreated {
                // Shows the current user's mobile number with its middle masked by
                // StringUtils.maskMiddle.
                builder.findViewById<TextView>(R.id.tv_label_phone)?.apply {
                    text = App.getContextFormattedString(
                        R.string.dialog_exchange_change_game_point_send_sms_label_phone,
                        StringUtils.maskMiddle(UserManager.getUser().mobile)
                    )
                }
                verifyLayout.requestFocus()
                // The send handler is read only here, when the view is created, so a handler set
                // after show is not picked up.
                onSendSms?.let {
                    verifyLayout.setOnSendSms(it)
                }
                verifyLayout.resetSendSms()
            }
            .setPositiveButton {
                // A null text becomes an empty string, so onCheckVerifyCode always receives a
                // String; this handler does not dismiss the dialog.
                val verifyCode = verifyLayout.getEditText().text?.toString() ?: ""
                onCheckVerifyCode?.invoke(verifyCode)
            }
            .setCancelable(false, false)
            .buildDialog(context)?.show()
    }
}
