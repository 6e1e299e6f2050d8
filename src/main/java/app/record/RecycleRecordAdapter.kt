/*
 * Binds each Recharge to a row with two texts: its time and its money amount followed by 元.
 */
package app.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RechargeHistoryBinding2
import app.model2.Recharge
import ui.list.BaseListAdapter
import java.text.DecimalFormat

/** One recharge per row: its time and its amount. */
class RecycleRecordAdapter : BaseListAdapter<Recharge>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return RechargeViewHolder(RechargeHistoryBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Recharge, position: Int) {
        if (holder is RechargeViewHolder) {
            // showTime may be null; it is replaced by an empty string.
            holder.binding.tvTime.text = item.showTime ?: ""
            // The pattern #.## keeps at most two decimals and drops trailing zeros. For example,
            // 12.50 shows as 12.5元, 12.0 as 12元 and 3.456 as 3.46元.
            holder.binding.tvMoney.text = DecimalFormat("#.##").format(item.money) + "元"
        }
    }

    class RechargeViewHolder(val binding: RechargeHistoryBinding2) : RecyclerView.ViewHolder(binding.root)
}
