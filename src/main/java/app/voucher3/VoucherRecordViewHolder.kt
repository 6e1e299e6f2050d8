/*
 * Binds one usage record row inside a card drawn by stacking rows. The header sits at adapter
 * position 0, so record rows start at position 1. Padding and background give the first record a
 * rounded top, the last a rounded bottom and the rows between a plain white fill, so consecutive
 * rows read as one card.
 */
package app.voucher3

import app.binding.VoucherUseLogBinding
import app.model2.RepeatUseVoucherLog
import app.model2.Voucher
import app.voucher3.VoucherUseAdapter.VoucherUseBaseViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment
import java.text.DecimalFormat

/**
 * 优惠券记录
 */
class VoucherRecordViewHolder(
    private val binding: VoucherUseLogBinding
) : VoucherUseBaseViewHolder(binding.root) {
    override fun bind(
        position: Int,
        voucher: Voucher,
        isGetMode: Boolean,
        records: List<RepeatUseVoucherLog>?,
        fragment: VoucherUseDetailFragment
    ) {
        // Removes the header offset: position 1 is records[0], position 3 is records[2].
        val index = position - 1
        when {
            // Checked first, so a single record at position 1 equals size 1 but still gets the
            // top-corner style, not the bottom one.
            index == 0 -> {
                binding.clRootContainer.setPadding(
                    binding.clRootContainer.paddingLeft,
                    DimensionUtils.scaleIntToPx(14),
                    binding.clRootContainer.paddingRight,
                    DimensionUtils.scaleIntToPx(6)
                )
                binding.clRootContainer.setBackgroundResource(R.drawable.bg_ffffff_top_corner_8dp)
            }
            // With 3 records at positions 1 to 3, position 3 is the last; null records give -1,
            // which never matches.
            position == (records?.size ?: -1) -> {
                binding.clRootContainer.setPadding(
                    binding.clRootContainer.paddingLeft,
                    DimensionUtils.scaleIntToPx(6),
                    binding.clRootContainer.paddingRight,
                    DimensionUtils.scaleIntToPx(14)
                )
                binding.clRootContainer.setBackgroundResource(R.drawable.bg_ffffff_bottom_corner_8dp)
            }
            else -> {
                binding.clRootContainer.setPadding(
                    binding.clRootContainer.paddingLeft,
                    DimensionUtils.scaleIntToPx(6),
                    binding.clRootContainer.paddingRight,
                    DimensionUtils.scaleIntToPx(6)
                )
                binding.clRootContainer.setBackgroundResource(R.color.color_ffffff)
            }
        }
        // Styling is applied first; text fields are only set when a record exists at this index.
        val record = records?.getOrNull(index) ?: return
        binding.titleTv.text = record.gameName
        binding.descriptionTv.text = record.note
        binding.timeTv.text = record.time
        // Shown negated with at most two decimals, so 12.5 becomes "-12.5" and 3.0 becomes "-3".
        binding.moneyTv.text = DecimalFormat("0.##").format(record.usedMoney.times(-1))
    }
}
