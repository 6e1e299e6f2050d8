/*
 * Binds each MyTradeSellout record in the sell-out list to an inflated ItemMytradeSellCountBinding
 * row, and turns taps on the row and its three action texts into numeric action codes sent to one
 * OnItemClickListener. bindItem chooses which action texts respond, and with which code, from the
 * item's status string. The binding adapters in ItemSellOutAccountBindingAdapter use the same
 * status strings to set each action text's label, color, background and visibility, so a new
 * status needs matching branches in both places. The diff callbacks decide how list updates map
 * onto existing rows.
 */
package com.gh.zqzs.view.trade.mytrade.sellout

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.data.MyTradeSellout
import com.gh.zqzs.databinding.ItemMytradeSellCountBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

/**
 * Rows are created with context cast to Activity, so context must be an Activity or creating a row
 * throws ClassCastException; clickListener receives every tap from every row.
 */
class SellOutAccountAdapter(private val context: Context, private var clickListener: OnItemClickListener) : ListAdapter<MyTradeSellout>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // CompositeDataBindingComponent is passed as the DataBindingComponent, because data
        // binding reaches binding adapters declared as instance methods of an interface, such as
        // those below, only through such a component. attachToParent is false because RecyclerView
        // adds the row itself.
        val binding = DataBindingUtil.inflate<ItemMytradeSellCountBinding>((context as Activity).layoutInflater, R.layout.item_mytrade_sell_count, parent, false, CompositeDataBindingComponent())
        return ViewHolder(binding)
    }

    override fun areItemsEqual(oldItem: MyTradeSellout, newItem: MyTradeSellout): Boolean {
        // Status is part of identity here: an item with id 5 that moves from "sale" to "pause"
        // returns false, so it counts as a different item rather than the same item with changed
        // contents; a match also needs the same sub_user_id.
        return oldItem.id == newItem.id && oldItem.sub_user_id == newItem.sub_user_id && oldItem.status == newItem.status

    }

    override fun areContentsEqual(oldItem: MyTradeSellout, newItem: MyTradeSellout): Boolean {
        // Compares the whole item, so changes to shown fields such as price or game mark the row
        // as changed and its bound views are refreshed.
        return oldItem == newItem
    }

    fun getOnItemClickListener() = clickListener

    /**
     * 0：暂停
     * 1：调价
     * 2：下架取回
     * 3：恢复
     * 4：点击条目
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: MyTradeSellout, position: Int) {
        // Only holders made by createItemViewHolder are bound; any other holder is left untouched.
        if (holder is ViewHolder) {
            LogUtils.logError(item.game + item.status)
            val binding = holder.getBinding()
            // Setting sellOut lets the layout's binding expressions, including the status adapters
            // below, refresh the row's texts.
            binding.sellOut = item
            // A tap on the row reports code 4 with the item, except on action texts that have
            // their own listener, which take the tap themselves.
            binding.root.setOnClickListener {
                getOnItemClickListener().onItemClick(4, item, position)
            }

            // For "sale", hintText sends 0 (pause), while for "pause" below it sends 3 (resume);
            // labelText sends 1 and mainStatusText sends 2 in both states, matching the price and
            // take-down labels that setPriceStatus and setOperation show for these two statuses.
            if (item.status == "sale") {
                binding.hintText.setOnClickListener {
                    getOnItemClickListener().onItemClick(0, item, position)
                }
                binding.labelText.setOnClickListener {
                    getOnItemClickListener().onItemClick(1, item, position)
                }
                binding.mainStatusText.setOnClickListener {
                    getOnItemClickListener().onItemClick(2, item, position)
                }

            } else if (item.status == "pause") {
                binding.hintText.setOnClickListener {
                    getOnItemClickListener().onItemClick(3, item, position)
                }
                binding.labelText.setOnClickListener {
                    getOnItemClickListener().onItemClick(1, item, position)
                }
                binding.mainStatusText.setOnClickListener {
                    getOnItemClickListener().onItemClick(2, item, position)
                }
            } else if (item.status == "not_pass") {//不通过原因
                binding.mainStatusText.setOnClickListener {
                    getOnItemClickListener().onItemClick(6, item.customer_note, position)
                }
            } else if (item.status == "unavailable" || item.status == "customer_unavailable" || item.status == "auto_unavailable") {//删除
                binding.mainStatusText.setOnClickListener {
                    getOnItemClickListener().onItemClick(7, item, position)
                }
            } else if (item.status == "coin_giving") {
                binding.mainStatusText.setOnClickListener {
                    getOnItemClickListener().onItemClick(8, item, position)

                }
            }
        }

    }


    /**
     * Holds the binding created in createItemViewHolder so bindItem can reach the row's views
     * without looking them up.
     */
    class ViewHolder(private val binding: ItemMytradeSellCountBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }


    interface OnItemClickListener {
        /**
         * type is one of the codes 0 to 8 used in bindItem; data is the MyTradeSellout item
         * for every type except 6, where it is the note.
         */
        fun onItemClick(type: Int, data: Any, position: Int)
    }


    @Suppress("unused")
    interface ItemSellOutAccountBindingAdapter {

        /**
         * 根据出售账号状态设置操作按钮
         */
        @BindingAdapter(value = ["setOperation"])
        fun setOperation(textView: TextView, status: String) {
            // For each listed visible status, text, color and background are set together, so a
            // recycled view does not keep its earlier style. "review", "submit" and "sell_out"
            // only hide the view. A status not listed leaves the view exactly as its last binding
            // set it.
            when (status) {
                "sale", "pause" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "下架取回"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_blue_nomal_style)
                }

                "unavailable", "customer_unavailable", "auto_unavailable" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "删除"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_gray_style)
                }
                "review", "submit", "sell_out" -> {
                    textView.visibility = View.GONE
                }

                "coin_giving" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "发放中"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.orange))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_orange_style)
                }

                "not_pass" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "原因"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_gray_style)
                }
                else -> {
                }
            }


        }

        /**
         * Shows "修改价格" (change price) only while the item is on sale or paused, the two statuses
         * for which bindItem sends code 1; for every other status the view is GONE.
         */
        @BindingAdapter(value = ["setPriceStatus"])
        fun setPriceStatus(textView: TextView, status: String) {
            if (status == "sale" || status == "pause") {
                textView.visibility = View.VISIBLE
                textView.text = "修改价格"
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * Shows the action opposite to the current state: "sale" shows "暂停" (pause) and "pause"
         * shows "恢复" (resume), matching codes 0 and 3 in bindItem. Every other status hides the
         * view.
         */
        @BindingAdapter(value = ["setSaleStatus"])
        fun setSaleStatus(textView: TextView, status: String) {
            when (status) {
                "sale" -> {
                    textView.text = "暂停"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_gray_style)
                    textView.visibility = View.VISIBLE
                }

                "pause" -> {
                    textView.text = "恢复"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.orange))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_orange_style)
                    textView.visibility = View.VISIBLE
                }
                else -> {
                    textView.visibility = View.GONE
                }
            }

        }


        /**
         * Only text and color change here, never visibility or background. An unlisted status
         * keeps the previous text and color, so a recycled row that showed "已售出" (sold) keeps that
         * text.
         */
        @BindingAdapter(value = ["setSellStatus"])
        fun setSellStatus(textView: TextView, status: String) {
            when (status) {
                "sale" -> {
                    textView.text = "已上架"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.orange))
                }
                "pause" -> {
                    textView.text = "已上架（暂停中）"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.orange))
                }
                "unavailable", "customer_unavailable", "auto_unavailable" -> {
                    textView.text = "已下架"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                }

                "review" -> {
                    textView.text = "审核中"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorLightRed))

                }
                "submit" -> {
                    textView.text = "待审核"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorLightRed))

                }

                "sell_out" -> {
                    textView.text = "已售出"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))

                }

                "not_pass" -> {
                    textView.text = "审核不通过"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                }
                else -> {
                }
            }

        }


    }


}
