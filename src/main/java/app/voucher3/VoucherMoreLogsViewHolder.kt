/*
 * Binds the last row of the usage-detail list to a fixed note built from three string resources,
 * with the middle one colored. Every bind argument is ignored, so the row looks the same whether
 * records are loaded, empty or failed.
 */
package app.voucher3

import app.binding.VoucherUseDetailFooterBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.model2.RepeatUseVoucherLog
import app.model2.Voucher
import app.voucher3.VoucherUseAdapter.VoucherUseBaseViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment

class VoucherMoreLogsViewHolder(
    private val binding: VoucherUseDetailFooterBinding
) : VoucherUseBaseViewHolder(binding.root) {
    override fun bind(
        position: Int,
        voucher: Voucher,
        isGetMode: Boolean,
        records: List<RepeatUseVoucherLog>?,
        fragment: VoucherUseDetailFragment
    ) {
        // The three pieces are appended in order into one HTML string; only the second gets a
        // color style.
        binding.contentText.setHtml(
            HtmlBuilder.getInstance()
                .addTextRes(R.string.fragment_voucher_detail_use_detail_label_more_logs_1)
                .addTextRes(
                    R.string.fragment_voucher_detail_use_detail_label_more_logs_2,
                    HtmlTextStyle(
                        color = App.instance.getContextColor(R.color.color_219bfd)
                    )
                )
                .addTextRes(R.string.fragment_voucher_detail_use_detail_label_more_logs_3)
        )
    }
}
