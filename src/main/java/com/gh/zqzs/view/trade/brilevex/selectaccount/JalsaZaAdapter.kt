/*
 * Displays a list of accounts and their sub users, letting the user pick a sub user and return it
 * to the calling Activity. Each SelectJalsaZaListItemData row is a header when it carries an
 * account and a selectable item otherwise; getViewType makes that choice, createItemViewHolder
 * inflates the matching binding, and bindItem fills it. Tapping a sub user whose sell_status is
 * "on" ends the Activity with that sub user as its result, while any other status shows a toast
 * giving the reason. The nested binding adapters turn a sell status and recharge amount into label
 * text and colour, with the wording switched between selling and recycling.
 */
package com.gh.zqzs.view.trade.brilevex.selectaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.JalsaZa
import com.gh.zqzs.databinding.ItemJalsaZaInfoBinding
import com.gh.zqzs.databinding.PieceMyJalsaZaHeadlineBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

/**
 * The context must be an Activity, because both view creation and the click handler cast it; any
 * other Context throws ClassCastException.
 */
class JalsaZaAdapter(val context: Context) : ListAdapter<SelectJalsaZaListItemData>() {

    private var dataBindingComponent: CompositeDataBindingComponent = CompositeDataBindingComponent()
    /**
     * Chooses between selling and recycling wording in the fallback toast, and is passed to each
     * item binding through setSelected. Set it before rows are bound, because rows that are
     * already bound keep the old value.
     */
    var forSale: Boolean = false

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes from getViewType for rows that carry an account, so it gets the header
        // layout.
        return if (viewType == 0) {
            HeaderViewHolder(DataBindingUtil.inflate(
                (context as Activity).layoutInflater, R.layout.piece_my_mini_account_headline,
                parent, false,
                dataBindingComponent))
        } else {
            ItemViewHolder(DataBindingUtil.inflate(
                (context as Activity).layoutInflater, R.layout.item_mini_account_info,
                parent, false, dataBindingComponent))
        }
    }

    override fun areItemsEqual(oldItem: SelectJalsaZaListItemData, newItem: SelectJalsaZaListItemData): Boolean {
        return oldItem.account?.name == newItem.account?.name
    }

    /**
     * A row counts as a header whenever account is non-null, even if subUsers is also set; only
     * rows without an account become items.
     */
    override fun getViewType(item: SelectJalsaZaListItemData): Int {
        return if (item.account != null) {
            0
        } else {
            1
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SelectJalsaZaListItemData, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.binding.setJalsaZa(item.account)
        } else if (holder is ItemViewHolder) {
            holder.binding.setSubUsers(item.subUsers)
            holder.binding.setSelected(forSale)
            // The listener is set again on every bind so that a recycled holder captures the
            // current row, not the row it showed before.
            holder.binding.root.setOnClickListener {
                // Only "on" is selectable. A null subUsers makes the safe call yield null, which
                // falls through to the toast path and its else message.
                if (item.subUsers?.sell_status == "on") {
                    val activity = (context as Activity)
                    // The caller receives result code 1, with the chosen sub user under the extra
                    // key "sub_user".
                    activity.setResult(1, Intent().apply {
                        putExtra("sub_user", item.subUsers)
                    })
                    activity.finish()
                } else {
                    val info = when (item.subUsers?.sell_status) {
                        "less_72" -> {
                            "创建时间小于72小时，不可出售"
                        }
                        "pay_less_50" -> {
                            "实际充值不包含积分兑换指趣币和代金券部分"
                        }
                        "sub_user_frozen" -> {
                            "此小号正在冻结中"
                        }
                        "selling" -> {
                            "此小号正在出售中"
                        }
                        "pay_less_10" -> {
                            "总充值不足10元，不可出售"
                        }
                        else -> {
                            // Unknown or null statuses get generic wording: with forSale true the
                            // toast says the sub user can't be sold, otherwise that it can't be
                            // recycled.
                            if (forSale) {
                                "该小号不可出售"
                            } else {
                                "该小号不可回收"
                            }
                        }
                    }
                    ToastUtils.showLocalizedToast(info)
                }
            }
        }
    }

    class HeaderViewHolder(val binding: PieceMyJalsaZaHeadlineBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ItemJalsaZaInfoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These are instance methods, so data binding reaches them through the DataBindingComponent
     * passed at inflate time rather than as static adapters.
     */
    interface ItemJalsaZaBindingAdapter {

        /**
         * Both attributes are needed, since requireAll defaults to true. Each known status sets
         * its own label and colour, and any other status uses the countdown colour with wording
         * chosen by isSell.
         */
        @BindingAdapter(value = ["sell_status", "isSell"])
        fun bindSellStatus(textView: TextView, status: String, isSell: Boolean) {
            when (status) {
                "on" -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.colorBlueTheme))
                    textView.text = "正常"
                }
                "selling" -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.recommendColor))
                    textView.text = "出售中"
                }
                "less_72" -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.colorCountDown))
                    textView.text = "创建不足72小时"
                }
                "pay_less_10" -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.colorCountDown))
                    textView.text = "未满10元，不可出售"
                }
                "pay_less_50" -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.colorCountDown))
                    textView.text = "未满50元，不可回收"
                }
                "sub_user_frozen" -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.colorCountDown))
                    textView.text = "冻结中"
                }
                else -> {
                    textView.setTextColor(ContextCompat.getColor(
                        textView.context, R.color.colorCountDown))
                    if (isSell) {
                        textView.text = "不可出售"
                    } else {
                        textView.text = "不可回收"
                    }
                }
            }
        }

        @BindingAdapter(value = ["isSell", "amount"])
        fun bindAmount(textView: TextView, isSell: Boolean, amount: Double) {
            // For example, with isSell true and amount 12.5 the text is the total_recharge string,
            // then "12.5", then the money string. A whole amount such as 10.0 prints as "10.0".
            if (isSell) {
                textView.text = "${textView.context.getString(R.string.total_recharge)}$amount${
                textView.context.getString(R.string.money)}"
            } else {
                textView.text = "${textView.context.getString(R.string.real_recharge)}$amount${
                textView.context.getString(R.string.money)}"
            }
        }
    }
}
