/*
 * Binds each Recharge order to a row of the recharge list; the adapter inflates the row layout
 * through data binding and hands the item to that binding as its view model.
 */
package com.gh.zqzs.view.me.recharge

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import ui.list.BaseListAdapter
import app.model2.Recharge
import app.binding.ItemSectionBinding

class RechargeListAdapter : BaseListAdapter<Recharge>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity to get its inflater, so a non-Activity context
        // throws here; the item_recharge layout is inflated into the ItemSectionBinding type.
        val binding = DataBindingUtil.inflate<ItemSectionBinding>((parent.context as Activity).layoutInflater, R.layout.item_recharge, parent, false)
        return RechargeViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Recharge, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is RechargeViewHolder -> holder.binding.setViewModel(item)
        }
    }

    class RechargeViewHolder(val binding: ItemSectionBinding) : RecyclerView.ViewHolder(binding.root)
}
