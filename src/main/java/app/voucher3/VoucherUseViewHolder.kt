/*
 * Binds the header card for a voucher: the amount, a balance or used-money label, the increase
 * marker, a tips icon and a description tap that opens the usable-range dialog. isGetMode switches
 * the lower area: in get mode it shows voucher.getText() and hides the action text and corner
 * image; otherwise voucherTag picks a corner image and a validity or effective-time line, and
 * afterUsedText fills the action. Both tap handlers live in the companion and report the click to
 * Sensors analytics after opening their dialog.
 */
package app.voucher3

import android.view.View
import app.binding.VoucherUseDetailHeaderBinding
import app.binding2.BalanceUseTipsDialog
import app.binding2.VoucherUsableRangeDialog
import app.model2.RepeatUseVoucherLog
import app.model2.Voucher
import app.voucher3.VoucherUseAdapter.VoucherUseBaseViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class VoucherUseViewHolder(
    private val binding: VoucherUseDetailHeaderBinding
) : VoucherUseBaseViewHolder(binding.root) {
    /**
     * Cached range dialog, cleared on every bind so a recycled holder builds it again for its new
     * voucher.
     */
    private var mSearChDialog: VoucherUsableRangeDialog? = null

    override fun bind(
        position: Int,
        voucher: Voucher,
        isGetMode: Boolean,
        records: List<RepeatUseVoucherLog>?,
        fragment: VoucherUseDetailFragment
    ) {
        binding.model = voucher
        // Unused vouchers show the balance label; used ones show the used-money label.
        binding.tvSubtitle.text = if (!voucher.isUsed()) {
            App.instance.getContextString(R.string.fragment_voucher_detail_label_balance)
        } else {
            App.instance.getContextString(R.string.fragment_voucher_detail_label_count_used_money)
        }
        // At most two decimals, so 50.0 shows "50" and 12.5 shows "12.5".
        binding.tvTitle.text =
            DecimalFormat("0.##").format(voucher.discountMoneyValue)
        binding.ivLeft.visibility =
            if (voucher.isCanIncrease) View.VISIBLE else View.GONE
        binding.ivCorner.setOnClickListener {
            onTipsClick(fragment, voucher, it)
        }
        // Reset before the listener is set, so the first tap after this bind builds a dialog with
        // this voucher.
        mSearChDialog = null
        binding.tvDesc.setOnClickListener {
            onSearchClick(this, voucher, it)
        }
        if (isGetMode) {
            // Resource id 0 clears any corner image left from an earlier bind.
            binding.ivRight.setImageResource(0)
            binding.tvAction.visibility = View.GONE
            // Visibility and text are both set each time, because a recycled holder keeps whatever
            // the last bind set.
            binding.tvScore.visibility = if (voucher.getText().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvScore.text = voucher.getText()
        } else {
            // "time_out" and "new" differ only in the image; both show the expiry line.
            when (voucher.voucherTag) {
                "time_out" -> {
                    binding.ivRight.setImageResource(R.drawable.ic_expiring_soon)
                    BindingAdapters.setValidUntilText(binding.tvCount, voucher.expiryTime)
                }
                "new" -> {
                    binding.ivRight.setImageResource(R.drawable.ic_new_receive)
                    BindingAdapters.setValidUntilText(binding.tvCount, voucher.expiryTime)
                }
                "not_effective" -> {
                    binding.ivRight.setImageResource(R.drawable.ic_not_effective)
                    // effectiveTime is in seconds; Date takes milliseconds.
                    val date = Date(voucher.effectiveTime * 1000)
                    // Fixed GMT+8 zone, so the shown time does not depend on the device's zone;
                    // note the two spaces between date and time.
                    val formatter = SimpleDateFormat("yyyy.MM.dd  HH:mm").also {
                        it.timeZone = TimeZone.getTimeZone("GMT+8")
                    }
                    binding.tvCount.text = App.instance.getContextFormattedString(
                        R.string.fragment_voucher_detail_label_effective_time,
                        formatter.format(date)
                    )
                }
                else -> {
                    // Any other tag clears the corner image but still shows the expiry line.
                    binding.ivRight.setImageResource(0)
                    BindingAdapters.setValidUntilText(binding.tvCount, voucher.expiryTime)
                }
            }
            // The score line belongs to get mode only.
            binding.tvScore.visibility = View.GONE
            binding.tvAction.visibility = if (voucher.afterUsedText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvAction.text = voucher.afterUsedText
        }
    }

    companion object {
        private fun onTipsClick(
            fragment: VoucherUseDetailFragment,
            voucher: Voucher,
            view: View
        ) {
            // Merges "使用明细" into the fragment's page track and shows the voucher's use tips.
            BalanceUseTipsDialog.show(
                fragment,
                fragment.pageTrack.merge("使用明细"),
                voucher.useTips
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onSearchClick(
            holder: VoucherUseViewHolder,
            voucher: Voucher,
            view: View
        ) {
            // The dialog is built on the first tap after each bind, with the voucher of that bind.
            if (holder.mSearChDialog == null) {
                holder.mSearChDialog = VoucherUsableRangeDialog(voucher)
            }
            // Shows the cached dialog when one was built on an earlier tap since the last bind.
            holder.mSearChDialog?.show(view.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
