/*
 * Binds each income entry to a row whose single button shows the entry's redemption state, and
 * reports taps on redeemable rows to an OnRedeemListener together with the row position. The
 * hosting fragment passes itself as that listener, and the position it receives is later used to
 * redraw only that row after a successful redemption. setData replaces the whole list and redraws
 * every row.
 */
package app.changegame.income

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ChangeGameIncomeBinding
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.ExchangeKind

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ResourceUtils.getAppColor
import com.gh.zqzs.common.util.getAppString

import ui.list.BaseListAdapter

class IncomeRedeemAdapter(
    private val context: Context,
    private val listener: OnRedeemListener
) : BaseListAdapter<ChangeGameIncomeOutlay>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChangeGameIncomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedeemViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ChangeGameIncomeOutlay, position: Int) {
        if (holder is RedeemViewHolder) {
            holder.binding.item = item
            // No action unless the item can be redeemed
            holder.binding.amountView.setOnClickListener {
            }
            // Each when branch assigns all three values. A null kind falls into the else branch
            // and gets the expired style, but the visibility check below hides the button anyway.
            val textColor: Int
            val textId: Int
            val backgroundId: Int
            when (item.kind) {
                // Only this kind gets a working click handler. The position captured here is what
                // later identifies the row to redraw.
                ExchangeKind.ChangeGameExchange -> {
                    textColor = getAppColor(R.color.color_009988)
                    holder.binding.amountView.setOnClickListener {
                        listener.onRedeem(item, position)
                    }
                    textId = R.string.item_change_game_income_btn_can_redemption
                    backgroundId = R.color.transparent
                }
                ExchangeKind.AlreadyRedemption -> {
                    textColor = getAppColor(R.color.color_ff8050)
                    textId = R.string.item_change_game_income_btn_already_redemption
                    backgroundId = R.drawable.bg_ffffff_corner_4dp_border_ff8050
                }
                else -> {
                    textColor = getAppColor(R.color.color_919499)
                    textId = R.string.item_change_game_income_btn_redemption_expired
                    backgroundId = R.drawable.bg_ffffff_corner_4dp_border_919499
                }
            }
            // Null and None kinds hide the button with INVISIBLE rather than GONE, so the button
            // keeps its space in the row.
            holder.binding.amountView.visibility =
                if (item.kind == null || item.kind == ExchangeKind.None) View.INVISIBLE else View.VISIBLE

            holder.binding.amountView.text = getAppString(textId)
            holder.binding.amountView.setTextColor(textColor)
            holder.binding.amountView.setBackgroundResource(backgroundId)
        }
    }

    override fun areItemsTheSame(oldItem: ChangeGameIncomeOutlay, newItem: ChangeGameIncomeOutlay): Boolean {
        return true
    }

    /**
     * The elements go into a fresh ArrayList, so later changes to the caller's list do not alter
     * the adapter's items. setLastSize receives the new count, which is 0 for empty input.
     */
    override fun setData(list: List<ChangeGameIncomeOutlay>) {
        if (list.isEmpty()) {
            items = ArrayList()
            setLastSize(0)
        } else {
            items = ArrayList<ChangeGameIncomeOutlay>().apply {
                addAll(list)
            }
            setLastSize(items.size)
        }
        // Every row is redrawn rather than diffed, and onListChanged runs after the redraw.
        notifyDataSetChanged()
        onListChanged()
    }

    class RedeemViewHolder(val binding: ChangeGameIncomeBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnRedeemListener {
        fun onRedeem(data: ChangeGameIncomeOutlay, position: Int)
    }
}
