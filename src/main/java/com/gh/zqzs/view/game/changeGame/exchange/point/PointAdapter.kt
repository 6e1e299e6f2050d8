/*
 * Shows groups of sub-accounts as rows, each holding its own nested list that the inner
 * SubAccountAdapter renders. Binding a group sets it on the row's data binding and hands its
 * subAccounts to that row's nested adapter, which then redraws completely. Selection state is not
 * stored here. The nested adapter asks PointListener.isChecked while binding and calls setChecked
 * on taps, so the listener owns which sub-accounts are chosen. The exchangeStatus string decides
 * both how a sub-account looks and what a tap on it does.
 */
package com.gh.zqzs.view.game.changeGame.exchange.point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExchangeChangePointBinding
import app.binding.ItemExchangeSubAccountBinding
import app.changegame.ChangeGameSubAccount
import app.changegame.ChangeGameSubAccounts
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.ResourceUtils.getAppColor
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class PointAdapter(
        private val pageTrack: PageTrack,
        var listener: PointListener
) : BaseListAdapter<ChangeGameSubAccounts>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ExchangeChangePointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ChangeGameSubAccounts, position: Int) {
        if (holder is PointViewHolder) {
            holder.binding.setPresenter(item)
            // A null subAccounts becomes an empty list, so the nested list clears instead of
            // keeping a recycled row's accounts.
            holder.adapter.setItems(item.subAccounts ?: emptyList())
            holder.adapter.notifyDataSetChanged()
        }
    }

    override fun areItemsTheSame(oldItem: ChangeGameSubAccounts, newItem: ChangeGameSubAccounts): Boolean {
        // Any two groups count as the same item here, whatever their content.
        return true
    }

    override fun setData(list: List<ChangeGameSubAccounts>) {
        // An empty input sets the size to 0 directly. Otherwise the size comes from getDataList()
        // after the copy. Both paths redraw every row.
        if (list.isEmpty()) {
            items = ArrayList()
            setLastSize(0)
        } else {
            items = ArrayList(list)
            setLastSize(getDataList().size)
        }
        notifyDataSetChanged()
        onListChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored and the two-argument bind is called, so each partial update is
        // handled as a full bind.
        super.onBindViewHolder(holder, position)
    }

    inner class PointViewHolder(val binding: ExchangeChangePointBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder creates one nested adapter and attaches it in init. Nested scrolling is off
         * so the inner list does not scroll separately inside the outer one.
         */
        val adapter by lazy { SubAccountAdapter() }

        init {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Declared inner so it can reach the outer adapter's listener and pageTrack.
     */
    inner class SubAccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<ChangeGameSubAccount> = emptyList()

        fun setItems(items: List<ChangeGameSubAccount>) {
            this.items = items
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // As in the outer adapter, payloads are dropped and the full bind runs.
            onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemExchangeSubAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubAccountViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is SubAccountViewHolder) return
            val subAccount = items[position]

            holder.binding.tvSubAccount.text = subAccount.nickname
            holder.binding.tvCreatedDay.text = holder.binding.root.context.getString(R.string.item_exchange_change_game_point_sub_account_label_created_day, subAccount.createdDay)
            holder.binding.tvPayAmount.text = subAccount.payAmount

            // Each branch sets the text, the compound drawable and the background, so a recycled
            // view never keeps another status's icon or highlight.
            when (subAccount.exchangeStatus) {
                "on" -> {
                    holder.binding.tvExchangeChangeGamePoint.setHtml(
                        HtmlBuilder.getInstance()
                            .addTextRes(R.string.item_exchange_change_game_point_sub_account_label_exchange)
                            .addSpace()
                            .addText(subAccount.changeGamePoint.toString(), HtmlTextStyle(color = getAppColor(R.color.color_009988), isBold = true, fontSize = ScreenUtils.dpToPx(15f)))
                    )
                    holder.binding.tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // For example, an "on" account that the listener reports as checked gets the
                    // light background with a teal border, and an unchecked one gets the white
                    // background with a grey border.
                    if (listener.isChecked(subAccount)) {
                        holder.binding.root.setBackgroundResource(R.drawable.bg_e8fffc_corner_6dp_border_009988)
                    } else {
                        holder.binding.root.setBackgroundResource(R.drawable.bg_ffffff_corner_6dp_border_caccce)
                    }
                }
                "pay_less_10" -> {
                    holder.binding.tvExchangeChangeGamePoint.text = getAppString(R.string.item_exchange_change_game_point_sub_account_label_pay_less_10)
                    // Adds a trailing question-mark icon on the grey background. Tapping shows a
                    // toast instead of selecting.
                    holder.binding.tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wenhao, 0)
                    holder.binding.root.setBackgroundResource(R.drawable.bg_f4f5f6_corner_6dp)
                }
                "selling" -> {
                    // Selling accounts show a label only. Tapping opens the sell record.
                    holder.binding.tvExchangeChangeGamePoint.text = getAppString(R.string.item_exchange_change_game_point_sub_account_label_selling)
                    holder.binding.tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.binding.root.setBackgroundResource(R.drawable.bg_f4f5f6_corner_6dp)
                }
                else -> {
                    // Any other status clears the text and uses the grey background. Taps on these
                    // rows do nothing, because the click handler has no matching branch.
                    holder.binding.tvExchangeChangeGamePoint.text = ""
                    holder.binding.tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.binding.root.setBackgroundResource(R.drawable.bg_f4f5f6_corner_6dp)
                }
            }

            // Exchangeable accounts toggle their selection; the others show a hint or open the sell record
            holder.binding.root.setOnClickListener {
                when (subAccount.exchangeStatus) {
                    "on" -> {
                        // Flips the state stored by the listener, then rebinds only this row so
                        // its background reflects the new choice.
                        val checked = !listener.isChecked(subAccount)
                        listener.setChecked(subAccount, checked)
                        notifyItemChanged(position)
                    }
                    "pay_less_10" -> {
                        ToastUtils.showShortToastAsync(getAppString(R.string.item_exchange_change_game_point_sub_account_toast_pay_less_10))
                    }
                    "selling" -> {
                        // Opens the account record screen with the "sell" argument and this
                        // adapter's pageTrack.
                        IntentNavigator.openAccountRecord(holder.binding.root.context, "sell", pageTrack)
                    }
                }
            }
        }

        private inner class SubAccountViewHolder(val binding: ItemExchangeSubAccountBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Backed by whoever owns the selection. isChecked has to return the latest value passed to
     * setChecked, or a tapped row is redrawn with the old background.
     */
    interface PointListener {
        fun isChecked(subAccount: ChangeGameSubAccount): Boolean
        fun setChecked(subAccount: ChangeGameSubAccount, isChecked: Boolean)
    }
}
