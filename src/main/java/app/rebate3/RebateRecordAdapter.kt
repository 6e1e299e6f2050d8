package app.rebate3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RebateRecordContentBinding
import app.rebate.RebateOrderInfo
import ui.list.BaseListAdapter
import java.text.DecimalFormat

/**
 * The recharge orders an application rests on: one per row, its time and amount (the activity
 * type, actType, decides whether a row is one order or a day's total).
 */
class RebateRecordAdapter(private val context: Context, private val actType: String?) : BaseListAdapter<RebateOrderInfo>() {

    override fun shouldShowFooter(): Boolean = false

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return RecordViewHolder(RebateRecordContentBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: RebateOrderInfo, position: Int) {
        if (holder is RecordViewHolder) {
            holder.binding.tvTime.text = item.showTime
            holder.binding.tvMoney.text = DecimalFormat("#.##").format(item.cpAmount) + "元"
        }
    }

    class RecordViewHolder(val binding: RebateRecordContentBinding) : RecyclerView.ViewHolder(binding.root)
}
