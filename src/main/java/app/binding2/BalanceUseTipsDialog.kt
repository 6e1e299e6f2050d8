/*
 * Shows a voucher's use tips in a one-button CommonDialog built on the fragment's activity.
 */
package app.binding2

import androidx.fragment.app.Fragment
import app.dialog.CommonDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.PageTrack

/** Shows how a voucher's balance can be used (the voucher's use tips). */
object BalanceUseTipsDialog {

    @JvmStatic
    fun show(fragment: Fragment, pageTrack: PageTrack, useTips: String?) {
        // A fragment not attached to an activity shows nothing; null tips show an empty message.
        val activity = fragment.activity ?: return
        CommonDialog()
            .setTitle(R.string.voucher_use_tips_title)
            .setMessage(useTips.orEmpty())
            .hideNegativeButton()
            .setPositiveButton(R.string.dialog_buy_account_hint_i_know)
            .buildDialog(activity)
            .show()
    }
}
