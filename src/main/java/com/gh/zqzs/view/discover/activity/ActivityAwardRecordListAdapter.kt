/*
 * Shows paged award records as data-bound rows, and registers itself as its own reach-the-end
 * handler, whose methods are the footer overrides below. The footer text depends on how many
 * records are loaded. Two rows count as the same item when their creation times match.
 */
package com.gh.zqzs.view.discover.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.data.ActivityAwardRecord
import com.gh.zqzs.databinding.ItemActivityAwardRecordBinding

class ActivityAwardRecordListAdapter(private val layoutInflater: LayoutInflater) : ListAdapter<ActivityAwardRecord>(), ListAdapter.ReachTheEndHandler {

    class ViewHolder(val binding: ItemActivityAwardRecordBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Registration happens in init, so the handler is in place as soon as the adapter exists.
         */
        setReachTheEndHandler(this)
    }

    override fun getFooterText(): String {
        // The footer text shows only past 8 records: with 8 loaded the footer is an empty string,
        // with 9 it gets the end-of-list text.
        return if (items.size > 8) "到底啦~" else ""
    }

    override fun onFooterClick() {}

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemActivityAwardRecordBinding>(layoutInflater, R.layout.item_activity_award_record, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: ActivityAwardRecord, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.awardRecord = item
        }
    }

    override fun areItemsTheSame2(oldItem: ActivityAwardRecord, newItem: ActivityAwardRecord): Boolean {
        // Identity rests only on created_time, so two records created at the same instant are
        // compared as one item.
        return oldItem.created_time == newItem.created_time
    }
}
