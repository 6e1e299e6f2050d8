/*
 * Renders a list of exchange groups where each row shows a game and, inside it, that game's own
 * voucher list backed by a per-row VoucherListAdapter. Binding a row gives the nested adapter the
 * row's game first and its vouchers second, so a voucher click can report both. Game taps and
 * voucher taps both go out through the one VoucherExchangeListener passed to the constructor, and
 * the adapter itself never changes the data it shows.
 */
package com.gh.zqzs.view.game.changeGame.v8exchange

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.getAppString
import app.binding.ExchangeItemBinding
import app.binding.ItemChangeGameV8ExchangeVoucherBinding
import app.obtario.DorsaniaStatus
import ui.list.BaseListAdapter
import app.model2.Game
import voucher.ExchangeGroup
import voucher.VoucherItem

class VoucherExchangeAdapter(val listener: VoucherExchangeListener) : BaseListAdapter<ExchangeGroup>() {

    /**
     * Holders of any other type are left unbound.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: ExchangeGroup, position: Int) {
        if (holder is GroupViewHolder) {
            val b = holder.binding
            b.model = item.game
            b.gameContainer.setOnClickListener {
                // A row whose game is null ignores the tap instead of calling the listener.
                item.game?.let {
                    listener.onExchangeClick(it)
                }
            }
            // The game is stored before the vouchers are set, and a null voucher list becomes an
            // empty one, which clears rows left over from a recycled holder's previous group.
            holder.adapter.setVoucher(item.game)
            holder.adapter.setData(item.vouchers ?: listOf())
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ExchangeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    /**
     * Copies the incoming list so later changes to the caller's list do not reach the adapter,
     * records its size, redraws every row and then fires onListChanged.
     */
    override fun setData(list: List<ExchangeGroup>) {
        items = ArrayList(list)
        setLastSize(items.size)
        notifyDataSetChanged()
        onListChanged()
    }

    inner class GroupViewHolder(val binding: ExchangeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each group holder owns one nested adapter that is reused when the holder is rebound to
         * another group; init attaches it to the row's RecyclerView when the holder is created.
         */
        val adapter: VoucherListAdapter by lazy {
            VoucherListAdapter()
        }

        init {
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Declared inner so its click handler can reach the outer adapter's listener.
     */
    inner class VoucherListAdapter : BaseListAdapter<VoucherItem>() {
        /**
         * Game of the group this list belongs to, read when a voucher is clicked, so it always
         * reflects the latest setVoucher call.
         */
        private var voucher: Game? = null

        fun setVoucher(game: Game?) {
            voucher = game
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: VoucherItem, position: Int) {
            if (holder is VoucherViewHolder) {
                val b = holder.binding
                b.tvPrice.text = "${item.price}"
                // A blank condition such as " " and the literal "0" both show the no-condition
                // label; any other value, such as "100", is formatted into the condition string.
                b.tvUseCondition.text = if (item.useCondition.isBlank() || item.useCondition == "0") {
                    b.root.context.getString(R.string.item_change_game_v8_exchange_voucher_label_no_use_condition)
                } else {
                    b.root.context.getString(R.string.item_change_game_v8_exchange_voucher_label_use_condition, item.useCondition)
                }
                b.tvConsumeChangeGamePoint.text = b.root.context.getString(R.string.item_change_game_v8_exchange_voucher_label_consume_change_game_point, item.consumePoint)
                b.tvExchange.text = if (item.status == DorsaniaStatus.Attain) {
                    getAppString(R.string.item_change_game_v8_exchange_voucher_btn_exchange)
                } else {
                    getAppString(R.string.item_change_game_v8_exchange_voucher_btn_have_exchange)
                }
                // Only vouchers that can still be redeemed react to the click
                b.tvExchange.setOnClickListener {
                    if (item.status != DorsaniaStatus.Attain) return@setOnClickListener
                    // Clicks that arrive while no non-null game has been set are dropped.
                    val game = voucher ?: return@setOnClickListener
                    listener.onVoucherClick(game, item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemChangeGameV8ExchangeVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VoucherViewHolder(binding)
        }

        /**
         * Nested voucher lists never show a footer row.
         */
        override fun shouldShowFooter(): Boolean {
            return false
        }

        private inner class VoucherViewHolder(val binding: ItemChangeGameV8ExchangeVoucherBinding) : RecyclerView.ViewHolder(binding.root)
    }

    interface VoucherExchangeListener {
        fun onVoucherClick(game: Game, voucher: VoucherItem)
        fun onExchangeClick(game: Game)
    }
}
