package app.binding2

import android.content.Context
import android.os.Bundle
import app.dialog.CommonDialog
import app.model2.Voucher
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.startIntentActivity
import com.gh.zqzs.data.PageTrack

/**
 * Shows which games a voucher can be used in: its range text, and a button that opens the
 * search of the usable games.
 */
class VoucherUsableRangeDialog(private val voucher: Voucher) {

    fun show(context: Context) {
        CommonDialog()
            .setTitle(R.string.voucher_usable_range_title)
            .setMessage(voucher.range)
            .setNegativeButton(R.string.dialog_buy_account_hint_i_know)
            .setPositiveButton(R.string.voucher_usable_range_btn_games) { dialog ->
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("key_voucher_id", voucher.id)
                context.startIntentActivity("intent_search_usable_game", bundle, PageTrack.create(voucher.voucherName))
            }
            .buildDialog(context)
            ?.show()
    }
}
