/*
 * Binds each TradeSellout row of the seller's trade list to its layout and turns taps on the row
 * into numbered callbacks on an ActionListener. The adapter inflates one layout per row and stores
 * the item in the binding's viewModel. It then uses the item's status string to choose which of
 * the info, description and price texts respond to taps. SellOutStatusBinder holds static helpers
 * that set a TextView's text, color, background and visibility from the same status strings, so a
 * control's clickability and its look come from two separate switches that must agree. When lists
 * are compared, id, sub-user and status together form a row's identity.
 */
package app.mytrade.sellout

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailBinding4
import app.model2.TradeSellout
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.getAppString
import ui.list.BaseListAdapter

/**
 * context is also cast to the Activity whose layout inflater creates rows, and listener receives
 * every tap from every row.
 */
class SellOutAdapter(
    private val context: Context,
    private var listener: ActionListener
) : BaseListAdapter<TradeSellout>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, itemM: TradeSellout, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is SellOutViewHolder) return
        bindSellOutRow(holder, itemM, position)
    }

    private fun bindSellOutRow(holder: SellOutViewHolder, item: TradeSellout, position: Int) {
        // A null game logs as the text null, followed directly by the status.
        LogUtils.log("${item.game?.name}${item.status}")
        holder.binding.viewModel = item
        // Tapping anywhere else on the row sends action 4 with the item, whatever its status.
        holder.binding.root.setOnClickListener { listener.onActionClick(4, item, position) }
        // The three texts are reset to empty handlers first because holders are recycled: without
        // this, a holder reused for a review row would still fire the sale actions it was given
        // earlier. Statuses not matched below, such as buyer_pay or coin_giving, keep only these
        // no-op handlers and the row click.
        holder.binding.infoText.setOnClickListener {  }
        holder.binding.descText.setOnClickListener {  }
        holder.binding.priceText.setOnClickListener {  }

        // Action codes by status: sale gives 0, 1 and 2 on the info, description and price texts;
        // pause gives 3, 1 and 2; review gives only 1 on the description; submit gives 1 and sends
        // the price tap to onDeleteItem instead of a code.
        if (item.status == "sale") {
            holder.binding.infoText.setOnClickListener {
                listener.onActionClick(0, item, position)
            }

            holder.binding.descText.setOnClickListener {
                listener.onActionClick(1, item, position)
            }
            holder.binding.priceText.setOnClickListener {
                listener.onActionClick(2, item, position)
            }

        } else if (item.status == "pause") {
            holder.binding.infoText.setOnClickListener {
                listener.onActionClick(3, item, position)
            }

            holder.binding.descText.setOnClickListener {
                listener.onActionClick(1, item, position)
            }

            holder.binding.priceText.setOnClickListener {
                listener.onActionClick(2, item, position)
            }
        } else if (item.status == "not_pass") {
            //未通过
            holder.binding.priceText.setOnClickListener {
                // Unlike every other call, this passes the item's customerNote rather than the
                // item, so the listener must check for code 6 before casting data.
                listener.onActionClick(6, item.customerNote, position)
            }
        } else if (item.status == "unavailable" || item.status == "customer_unavailable" || item.status == "auto_unavailable") {
            holder.binding.priceText.setOnClickListener {
                listener.onActionClick(7, item, position)
            }
        } else if (item.status == "submit") {
            //待提交
            holder.binding.descText.setOnClickListener {
                listener.onActionClick(1, item, position)
            }

            //撤回
            holder.binding.priceText.setOnClickListener {
                listener.onDeleteItem(item, position)
            }
        } else if (item.status == "review") {
            holder.binding.descText.setOnClickListener {
                listener.onActionClick(1, item, position)
            }
        }
    }

    /**
     * Status is part of the identity, so an item whose status changes counts as a different item
     * rather than as the same item with changed contents.
     */
    override fun areItemsTheSame(oldItem: TradeSellout, newItem: TradeSellout): Boolean {
        return oldItem.id == newItem.id
                && oldItem.subUserId == newItem.subUserId
                && oldItem.status == newItem.status
    }

    /**
     * This compares the whole TradeSellout, so a change in any of its fields is reported as a
     * content change.
     */
    override fun areContentsTheSame(oldItem: TradeSellout, newItem: TradeSellout): Boolean {
        return oldItem == newItem
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context must be an Activity; any other Context fails the cast with ClassCastException.
        val binding = DataBindingUtil.inflate<GameDetailBinding4>(
            (context as Activity).layoutInflater,
            R.layout.item_mytrade_sell_count, parent, false
        )
        return SellOutViewHolder(binding)
    }

    class SellOutViewHolder(val binding: GameDetailBinding4) : RecyclerView.ViewHolder(binding.root)

    /**
     * 交易状态 UI 绑定器
     * 负责处理所有在售、审核、不可用等 TextView 的视觉状态
     */
    object SellOutStatusBinder {

        /**
         * Shows the modify-price text for exactly the four statuses that bindSellOutRow wires to
         * action 1 on the description text, and hides it for all others.
         */
        @JvmStatic
        fun applyModifyPriceVisibility(view: TextView, status: String) {
            when (status) {
                "review", "submit", "sale", "pause" -> {
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_btn_modify_price)
                }
                else -> view.visibility = View.GONE
            }
        }

        /**
         * Sale shows the pause label in the gray style and pause shows the resume label in the
         * orange style, matching info-text actions 0 and 3. Each visible branch sets text, color
         * and background, so a recycled view keeps none of its previous look.
         */
        @JvmStatic
        fun applyPauseResumeStyle(view: TextView, status: String) {
            when (status) {
                "sale" -> {
                    view.text = getAppString(R.string.fragment_sell_out_btn_pause)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorCountDown))
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_gray_style)
                    view.visibility = View.VISIBLE
                }
                "pause" -> {
                    view.text = getAppString(R.string.fragment_sell_out_btn_resume)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.orange))
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_orange_style)
                    view.visibility = View.VISIBLE
                }
                else -> view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun applyStatusLabel(view: TextView, status: String) {
            // Several statuses share one label: sale and buyer_pay both read as on sale, sell_out
            // and coin_giving as sold, and the three unavailable statuses as unavailable. Any
            // other status clears the text but leaves the last color set.
            when (status) {
                "review" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_review)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorLightRed))
                }
                "submit" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_submit)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorLightRed))
                }
                "sale", "buyer_pay" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_sale)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.orange))
                }
                "pause" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_pause)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.orange))
                }
                "sell_out", "coin_giving" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_sell_out)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlueTheme))
                }
                "not_pass" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_not_pass)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorCountDown))
                }
                "customer_unavailable", "unavailable", "auto_unavailable" -> {
                    view.text = getAppString(R.string.fragment_sell_out_label_unavailable)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorCountDown))
                }
                else -> view.text = ""
            }
        }

        /**
         * The visible states line up with the price-text handlers: delete for the unavailable
         * statuses (action 7), cancel review for submit (onDeleteItem), unavailable for sale and
         * pause (action 2) and reason for not_pass (action 6). buyer_pay and coin_giving are shown
         * with a transparent background and no handler.
         */
        @JvmStatic
        fun applyStatusStyle(view: TextView, status: String) {
            when (status) {
                "customer_unavailable", "unavailable", "auto_unavailable" -> {
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_btn_delete)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorCountDown))
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_gray_style)
                }
                "submit" -> {
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_label_cancel_review)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlueTheme))
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_blue_nomal_style)
                }
                "sale", "pause" -> {
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_btn_unavailable)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlueTheme))
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_blue_nomal_style)
                }
                "buyer_pay" -> {
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_label_paying)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.color_ff915b))
                    // Setting the transparent color resource replaces any border drawable left
                    // over from a previous status on a recycled view.
                    view.setBackgroundResource(R.color.transparent)
                }
                "coin_giving" -> { // 售出 售出成功
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_label_trade_success)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.color_ff915b))
                    view.setBackgroundResource(R.color.transparent)
                }
                "not_pass" -> {
                    view.visibility = View.VISIBLE
                    view.text = getAppString(R.string.fragment_sell_out_btn_reason)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorCountDown))
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_gray_style)
                }
                else -> view.visibility = View.GONE
            }
        }
    }

    interface ActionListener {
        /**
         * @param action code of the clicked control
         */
        fun onActionClick(action: Int, data: Any, position: Int)
        /**
         * Called only for submit rows, when their price text is tapped.
         */
        fun onDeleteItem(item: TradeSellout, position: Int)
    }
}
