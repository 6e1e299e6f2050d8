/*
 * Drives the voucher usage-detail list: a header at position 0, a note row at the last position,
 * and between them one row per usage record or a single empty-state row. The voucher, useRecords
 * and loading fields are set from outside, and nothing is bound until voucher is non-null. Each
 * view type maps to one holder class, and every holder receives the same bind arguments through
 * VoucherUseBaseViewHolder, with loading passed as isGetMode.
 */
package app.voucher3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVoucherUseDetailNoDataBinding
import app.binding.VoucherUseDetailFooterBinding
import app.binding.VoucherUseDetailHeaderBinding
import app.binding.VoucherUseLogBinding
import app.model2.RepeatUseVoucherLog
import app.model2.Voucher
import com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment

class VoucherUseAdapter(
    private val fragment: VoucherUseDetailFragment
) : RecyclerView.Adapter<VoucherUseAdapter.VoucherUseBaseViewHolder>() {
    /**
     * Passed to every holder as isGetMode; only the header holder reads it to switch its lower
     * area.
     */
    var loading = false
    var voucher: Voucher? = null
    /**
     * Null means not loaded (error row), empty means loaded with no records (no-content row).
     */
    var useRecords: List<RepeatUseVoucherLog>? = null


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_EMPTY = 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoucherUseBaseViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = VoucherUseDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VoucherUseViewHolder(binding)
            }
            TYPE_FOOTER -> {
                val binding = VoucherUseDetailFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VoucherMoreLogsViewHolder(binding)
            }
            TYPE_EMPTY -> {
                val binding = ItemVoucherUseDetailNoDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            }
            else -> {
                // Covers TYPE_CONTENT and any unexpected type.
                val binding = VoucherUseLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VoucherRecordViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: VoucherUseBaseViewHolder,
        position: Int
    ) {
        // Returns without binding while voucher is null.
        holder.bind(position, voucher ?: return, loading, useRecords, fragment)
    }

    override fun getItemCount(): Int {
        // Null or empty records give max(1 or 0, 1) + 2 = 3 rows; 5 records give 7.
        return maxOf(useRecords?.size ?: 1, 1) + 2
    }

    /**
     * With 5 records, position 0 is the header, 6 the footer, 1 to 5 records; with none, position
     * 1 is the empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            itemCount - 1 -> TYPE_FOOTER
            else -> if (useRecords.isNullOrEmpty()) TYPE_EMPTY else TYPE_CONTENT
        }
    }

    /**
     * Shared contract so the adapter can bind every row type with one call.
     */
    abstract class VoucherUseBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            position: Int,
            voucher: Voucher,
            isGetMode: Boolean,
            records: List<RepeatUseVoucherLog>?,
            fragment: VoucherUseDetailFragment
        )
    }
}
