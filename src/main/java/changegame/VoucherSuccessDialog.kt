/*
 * Shows a dialog with one button reporting a successful voucher exchange, filled from the given
 * Voucher. When the dialog's view is created, showDialog binds the container's first child and
 * fills its texts. The positive button dismisses the dialog, then runs openGameDetailPage.
 */
package changegame

import android.content.Context
import app.binding.VoucherItemBinding6
import app.dialog.CommonDialog
import app.model2.Voucher
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString

class VoucherSuccessDialog(private val voucher: Voucher, private val openGameDetailPage: () -> Unit) {

    private fun fillDialogViews(binding: VoucherItemBinding6) {
        binding.tvMoney.text = App.getContextFormattedString(R.string.dialog_exchange_voucher_success_label_price, voucher.discountMoney)

        // A usage limit is shown only when usageMoney is above zero. Zero or less shows the
        // zero_hint string instead.
        binding.tvUsageLimit.text = if (voucher.usageMoney > 0) {
            App.getContextFormattedString(R.string.dialog_exchange_voucher_success_label_usage_limit, StringUtils.formatFloat(voucher.usageMoney))
        } else {
            App.getContextString(R.string.dialog_exchange_voucher_success_label_zero_hint)
        }

        binding.tvVoucherName.text = voucher.voucherName

        // Expiry uses invalidTime when it is above zero, else endTime. For example, invalidTime 0
        // and endTime T formats T.
        val time = if (voucher.invalidTime > 0) {
            voucher.invalidTime
        } else {
            voucher.endTime
        }

        binding.tvValidTime.text = App.getContextFormattedString(R.string.dialog_exchange_voucher_success_label_expiry_date, DateUtils.formatDotDateMinute(time))
    }

    fun showDialog(context: Context) {
        CommonDialog()
            .setTitle(R.string.dialog_exchange_voucher_success_title)
            .setContentLayout(R.layout.dialog_exchange_voucher_success)
            .setOnViewCreated {
                // The content layout is expected as child 0 of containerLayout when the view is
                // created.
                val binding = VoucherItemBinding6.bind(it.containerLayout.getChildAt(0))
                fillDialogViews(binding)
            }
            .hideNegativeButton()
            .setPositiveButton(R.string.dialog_exchange_voucher_success_btn_goto_game) {
                // Dismissing first closes the dialog before the game page opens.
                it.dismiss()
                openGameDetailPage()
            }
            .buildDialog(context)
            ?.show()
    }

}
