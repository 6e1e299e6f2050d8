/*
 * Shows recycled-account records in a RecyclerView, one data-bound row per RecycleAccount.
 * createItemViewHolder inflates item_account_recycle_record with a CompositeDataBindingComponent.
 * bindItem hands the item to the binding and wires the row button. The binding adapters in
 * ItemRecycleAccountBindingAdapter turn the status string into button text and styling, and the
 * seconds timestamp into a date text. Taps on a redeemable row go back to the caller through
 * onBtClickListener with the item and its position.
 */
package com.gh.zqzs.view.discover.recover.record

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import app.model2.RecycleAccount
import app.binding.ContentPageBinding as ItemAccountRecycleRecordBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class RecoverRecordAdapter(private val context: Context, val listener: onBtClickListener) : ListAdapter<RecycleAccount>() {

    class ViewHolder(val binding: ItemAccountRecycleRecordBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemRecycleAccountBindingAdapter {
        /**
         * Maps each known status to text, color and background, and only can_redeem gets the blue
         * bordered button look. A status not listed leaves the TextView's text, color and
         * background as they were, which on a reused row means the previous item's values.
         */
        @BindingAdapter("setStatus")
        fun bindStatus(textView: TextView, status: String) {
            when (status) {
                "can_redeem" -> {//可赎回
                    textView.text = "赎回小号"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_blue_nomal_style)
                }
                "redeem" -> {//已赎回
                    textView.text = "已赎回"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }
                "give_again_3" -> {//已补发
                    textView.text = "补发3%"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }
                "redeem_give_again_3" -> {//已赎回并补发3%
                    textView.text = "已赎回"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }
                "recycle" -> {//已回收
                    textView.text = "已回收"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }
            }
        }

        @BindingAdapter("seTime")
        fun bindTime(textView: TextView, time: Long) {
            // time is in seconds, so it is scaled to milliseconds. It is always shown in GMT+8
            // whatever the device zone, so 0 becomes 1970年01月01日 08:00:00.
            val date = Date(time * 1000)
            val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
            sdf.timeZone = TimeZone.getTimeZone("GMT+8")
            textView.text = sdf.format(date)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Casts context to Activity for its inflater, so the adapter must be built with an
        // Activity context.
        val binding = DataBindingUtil.inflate<ItemAccountRecycleRecordBinding>((context as Activity).layoutInflater,
                R.layout.item_account_recycle_record, parent, false,
                CompositeDataBindingComponent())
        return ViewHolder(binding)
    }

    override fun areItemsEqual(oldItem: RecycleAccount, newItem: RecycleAccount): Boolean {
        // Rows count as the same item when their ids match.
        return oldItem.id == newItem.id
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: RecycleAccount, position: Int) {
        (holder as RecoverRecordAdapter.ViewHolder).let {
            it.binding.setViewModel(item)
            // Only redeemable rows get a click handler. Other rows clear it, so a reused holder
            // does not keep the previous row's handler.
            if (item.status == "can_redeem") {//可赎回
                it.binding.leftText.setOnClickListener {
                    // position is the one captured when the row was bound.
                    listener.onItemButtonClick(item, position)
                }
            } else {
                it.binding.leftText.setOnClickListener(null)
            }
        }
    }

    interface onBtClickListener {
        fun onItemButtonClick(recycleAccount: RecycleAccount, position: Int)
    }
}
