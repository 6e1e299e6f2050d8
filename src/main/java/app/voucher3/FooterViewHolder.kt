/*
 * Shows the single placeholder row the adapter uses when there are no usage records. A null record
 * list is treated as a failed load and shows a network-error image, text and tap-to-retry, while
 * an empty list shows a no-content image and text with no tap action. Retrying asks the fragment's
 * view model to load the voucher's use logs again and reports the click to Sensors analytics.
 */
package app.voucher3

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ItemVoucherUseDetailNoDataBinding
import app.model2.RepeatUseVoucherLog
import app.model2.Voucher
import app.voucher3.VoucherUseAdapter.VoucherUseBaseViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FooterViewHolder(
    private val binding: ItemVoucherUseDetailNoDataBinding
) : VoucherUseBaseViewHolder(binding.root) {
    override fun bind(
        position: Int,
        voucher: Voucher,
        isGetMode: Boolean,
        records: List<RepeatUseVoucherLog>?,
        fragment: VoucherUseDetailFragment
    ) {
        // Null means the records were never loaded; an empty list reaches the else branch as
        // loaded but empty.
        if (records == null) {
            val drawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_network_error
            )
            // setCompoundDrawables draws with the drawable's own bounds, so without this the image
            // would have no size; here it is 150 by 93 scaled units.
            drawable?.setBounds(
                0,
                0,
                DimensionUtils.scaleIntToPx(150),
                DimensionUtils.scaleIntToPx(93)
            )
            binding.superTextView.setCompoundDrawables(
                null,
                drawable,
                null,
                null
            )
            binding.superTextView.text =
                App.instance.getContextString(R.string.footer_hint_network_error)
            binding.superTextView.setOnClickListener {
                onRetryClick(fragment, voucher, it)
            }
        } else {
            val drawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_no_content
            )
            // Same width as the error image but one unit shorter, 92 instead of 93.
            drawable?.setBounds(
                0,
                0,
                DimensionUtils.scaleIntToPx(150),
                DimensionUtils.scaleIntToPx(92)
            )
            binding.superTextView.setCompoundDrawables(
                null,
                drawable,
                null,
                null
            )
            binding.superTextView.text =
                App.instance.getContextString(R.string.fragment_voucher_detail_use_detail_label_no_data)
            // Holders are recycled, so a holder last bound in the error state would otherwise keep
            // its retry listener.
            binding.superTextView.setOnClickListener(null)
        }
    }

    companion object {
        private fun onRetryClick(
            fragment: VoucherUseDetailFragment,
            voucher: Voucher,
            view: View
        ) {
            // Reloads only by voucher id; the list refreshes when the adapter is given new
            // records.
            fragment.viewModel.loadUseLogs(voucher.id)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
