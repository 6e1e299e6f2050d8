/*
 * Shows a confirmation dialog before an account sale is submitted. The submit button is dimmed and
 * disabled for a three-second countdown that updates its label each second, and it is restored
 * when the countdown ends. The countdown timer is stored so that dismissing the dialog cancels it.
 * Callers use only the companion show method.
 */
package brilevex

import android.os.CountDownTimer
import android.widget.TextView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.view.BaseLoadingFragment
import app.dialog.CommonDialog

class SellConfirmDialog(
    private val onClickSubmit: () -> Unit,
) {

    companion object {

        fun show(fragment: BaseLoadingFragment, onClickSubmit: () -> Unit) {
            val dialog = SellConfirmDialog(onClickSubmit)
            dialog.showInFragment(fragment)
        }
    }

    private val dialogHelper = CommonDialog()

    private var timer: CountDownTimer? = null

    private fun showInFragment(fragment: BaseLoadingFragment) {
        // A fragment with no context gets no dialog and no timer.
        val context = fragment.context ?: return

        dialogHelper
                .setTitle(R.string.dialog_sell_account_confirm_title)
                .setMessage(getContextString(App.app, R.string.dialog_sell_account_confirm_content))
                .setPositiveButton(R.string.dialog_sell_account_confirm_positive) {
                    // The submit callback runs before dismissal. Dismissing then fires the dismiss
                    // listener, which cancels any running countdown.
                    onClickSubmit.invoke()
                    dialogHelper.dismiss()
                }
                .setNegativeButton(R.string.dialog_sell_account_confirm_negative)
                .setCancelable(true, true)
                .setOnDismissListener {
                    timer?.cancel()
                }
                .buildDialog(context)
                ?.show()

        // the submit button stays disabled until the countdown ends
        val positiveView: TextView? = dialogHelper.findViewById(R.id.tv_common_positive)
        positiveView?.apply {
            alpha = 0.7f
            isEnabled = false
        }
        // The timer is kept in a field only so the dismiss listener can cancel it. Otherwise ticks
        // would go on writing into the label after the dialog closes.
        timer = SubmitCountdown(positiveView).apply {
            start()
        }
    }

    private class SubmitCountdown(private val view: TextView?) : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds rather than truncates the seconds left; e.g. 2996 ms gives 2.996, which
            // rounds to 3.
            view?.text = getContextFormattedString(App.app, R.string.dialog_sell_account_confirm_positive_countdown, Math.round(millisUntilFinished.toFloat() / 1000))
        }

        override fun onFinish() {
            view?.apply {
                // Re-enables the button and restores the full opacity and original label that were
                // changed at show time.
                isEnabled = true
                alpha = 1f
                text = getContextString(App.app, R.string.dialog_sell_account_confirm_positive)
            }
        }
    }
}
