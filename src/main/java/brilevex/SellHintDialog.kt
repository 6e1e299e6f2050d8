/*
 * Fetches the "sell" copywriting list and opens the seller must-read dialog with it. The dialog
 * shows the text in a web view along with a read-confirmation checkbox and an SMS verification
 * code input. Checkbox state and typed code live in local variables captured by the view
 * listeners. The positive button reads them: it refuses until the box is checked and a non-blank
 * code is entered, then passes the code to onClickSubmit as an Int. The dialog does not close
 * itself on submit; the caller receives the instance through onShowDialog and closes it with
 * dismiss().
 */
package brilevex

import android.widget.CheckBox
import app.api.RetrofitHelper
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.js.DWebView
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.addDisposable
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.subscribeSuccess
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.dialog.CommonDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model2.CopyWritingType
import app.webview.loadHtml

class SellHintDialog(
    private val copyWritings: String,
    private val onClickSendCode: ((Boolean) -> Unit) -> Unit,
    private val onClickSubmit: (Int) -> Unit
) {

    companion object {

        fun show(fragment: BaseLoadingFragment, onShowDialog: (SellHintDialog) -> Unit,
                 onClickSendCode: ((Boolean) -> Unit) -> Unit, onClickSubmit: (Int) -> Unit) {
            // The request is tied to the fragment through addDisposable, so if the fragment's
            // disposables are cleared first, no dialog is shown.
            RetrofitHelper.appService.getCopywritings("sell")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSuccess { list ->
                        val content = list.firstOrNull {
                            // Only the first entry of type SELLING_READ is used, and later matches
                            // are ignored.
                            it.type == CopyWritingType.SELLING_READ
                        }?.content
                        // A missing or blank content becomes "", so the dialog still opens, with
                        // no text.
                        val copyWriting = if (content == null || content.isBlank()) {
                            ""
                        } else {
                            content
                        }
                        SellHintDialog(copyWriting, onClickSendCode,
                            onClickSubmit).apply {
                            // The caller gets the instance before it is shown, which lets it call
                            // dismiss() later.
                            onShowDialog(this)
                            show(fragment)
                        }
                    }
                    .addDisposable(fragment)
        }
    }

    private val dialogHelper = CommonDialog()

    fun show(fragment: BaseLoadingFragment) {
        val context = fragment.context ?: return
        // Both values are written by the content views' listeners and read only when the positive
        // button is pressed.
        var checked = false
        var code = ""

        dialogHelper
                .setTitle(R.string.dialog_sell_account_hint_seller_must_read)
                .setContentLayout(R.layout.dialog_sell_account_hint)
                .setOnViewCreated {
                    dialogHelper.findViewById<DWebView>(R.id.webview_desc)?.let {
                       it.loadHtml(copyWritings, fragment,
                           fragment.pageTrack.merge("我的交易-卖号"))
                    }
                    dialogHelper.findViewById<CheckBox>(R.id.check_read_hint)?.let {
                        it.setOnCheckedChangeListener { compoundButton, b ->
                            checked = b
                            // Reports the checkbox tap to the analytics tracker, since this
                            // listener handles the change itself.
                            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                        }
                    }
                    dialogHelper.findViewById<VerifyLayout>(R.id.verify_layout)?.let { layout ->
                        layout.setOnInputChanged {
                            code = it
                        }
                        // Each send request clears the typed code first. The send action is then
                        // delegated to onClickSendCode, and its true or false result is forwarded
                        // to the layout's own callback.
                        layout.setOnSendSms { callback ->
                            layout.setInput("")
                            onClickSendCode {
                                callback(it)
                            }
                        }
                        // Puts the send-SMS control in its starting state when the content is
                        // created.
                        layout.resetSendSms()
                    }
                }
                .setNegativeButton(R.string.dialog_sell_account_hint_give_up_on_sale)
                .setPositiveButton(R.string.dialog_sell_account_hint_sure_to_sell) {
                    // The checkbox is checked before the code, so an unchecked box gives its own
                    // toast even when the code is also empty.
                    if (!checked) {
                        ToastUtils.showShortToastAsync(getAppString(R.string.dialog_sell_account_hint_toast_please_confirm))
                    } else if (code.isBlank()) {
                        ToastUtils.showShortToastAsync(getAppString(R.string.dialog_sell_account_hint_toast_please_input_code))
                    } else {
                        // The typed code is converted with toInt(); e.g. "4821" becomes 4821.
                        onClickSubmit.invoke(code.toInt())
                    }
                }
                .setCancelable(true, true)
                .buildDialog(context)
                ?.show()
    }

    /**
     * Lets the caller close the dialog after a submit, because the positive button leaves it open.
     */
    fun dismiss() {
        dialogHelper.dismiss()
    }
}
