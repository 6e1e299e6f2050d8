/*
 * Asks the server for the "sell" copy writings and shows a buyers' must-read dialog only after
 * that request succeeds. The request is bound to the fragment's lifecycle and disposed with it.
 * The dialog renders the BUYING_READ HTML in a web view and shows an agreement checkbox. A shared
 * agree flag controls both the positive button's colour and whether pressing it runs onClickPay
 * and closes the dialog, or only shows a toast.
 */
package com.gh.zqzs.view.trade.goodsdetail

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiCallback
import app.api.RetrofitHelper
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.js.DWebView
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.withLifecycle
import com.gh.zqzs.common.util.disposeWith
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.data.PageTrack
import app.dialog.CommonDialog
import app.model2.CopyWriting
import app.model2.CopyWritingType
import app.webview.WebViewHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BuyAccountHint(private val copyWritings: String, private val onClickPay: () -> Unit) {

    fun show(fragment: Fragment, pageTrack: PageTrack) {
        // If the fragment is no longer attached to a context, nothing is built or shown.
        val context = fragment.context ?: return

        val commonDialog = CommonDialog()
        // The checkbox listener and the positive button both capture this flag. It starts false,
        // so the button is first drawn in colorCountDown.
        var isAgree = false
        val dialog = commonDialog
                .setTitle(R.string.dialog_buy_account_hint_buyers_must_read)
                .setContentLayout(R.layout.dialog_buy_account_hint)
                .setOnViewCreated {
                    // The web view is looked up once the dialog's view exists. If it is missing,
                    // no HTML is loaded.
                    commonDialog.findViewById<DWebView>(R.id.webview_desc)?.let {
                        WebViewHelper.loadHtml(it, copyWritings, fragment, pageTrack)
                    }
                }
                .showCheckBox(R.string.dialog_buy_account_hint_8, isAgree) {
                    // Each toggle updates the flag and recolours the button: blue when checked,
                    // colorCountDown otherwise.
                    setOnCheckChanged { isChecked ->
                        isAgree = isChecked
                        commonDialog.setPositiveColor(
                                ContextCompat.getColor(context,
                                        if (isChecked) R.color.colorBlueTheme else R.color.colorCountDown))
                    }
                }
                .hideNegativeButton()
                .setPositiveColor(
                        ContextCompat.getColor(context, if (isAgree) R.color.colorBlueTheme else R.color.colorCountDown))
                .setPositiveButton(R.string.dialog_buy_account_hint_i_know) {
                    // Payment runs only after agreement, and the dialog closes only then. Without
                    // agreement the dialog stays open and a toast asks the user to confirm.
                    if (isAgree) {
                        onClickPay()
                        commonDialog.dismiss()
                    } else {
                        ToastUtils.showShortToastAsync(getAppString(R.string.buy_account_hint_label_please_confirm))
                    }
                }
                .setCancelable(true, true)
                .buildDialog(context)
        // buildDialog can return null, and in that case nothing is shown.
        dialog?.show()
    }

    companion object {
        fun showHint(fragment: Fragment, pageTrack: PageTrack, onClickPay: () -> Unit) {
            RetrofitHelper.appService.getCopyWritings("sell")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .withLifecycle(fragment)
                    .subscribeWith(object : ApiCallback<List<CopyWriting>>() {
                        override fun onSuccess(data: List<CopyWriting>) {
                            // The first entry of type BUYING_READ is used. If none exists, or its
                            // content is null or blank, an empty string is passed on instead.
                            val read = data.find { it.type == CopyWritingType.BUYING_READ }?.content
                            val copyWritings =
                                    if (read.isNullOrBlank()) ""
                                    else read
                            BuyAccountHint(copyWritings, onClickPay).show(fragment, pageTrack)
                        }
                    })
                    .disposeWith(fragment)
        }
    }
}
