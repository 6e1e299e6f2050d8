package com.gh.zqzs.view.me.recharge

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.data.Recharge
import com.gh.zqzs.databinding.ItemRechargeBinding

class RechargeListAdapter : ListAdapter<Recharge>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent.context must be an Activity here, or the cast throws ClassCastException.
        val binding = DataBindingUtil.inflate<ItemRechargeBinding>((parent.context as Activity).layoutInflater, R.layout.item_recharge, parent, false)
        return RechargeViewHolder(binding)
    }

    /**
     * Holders of any other type are left unbound; only RechargeViewHolder carries an item_recharge
     * binding.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Recharge, position: Int) {
        when (holder) {
            is RechargeViewHolder -> holder.binding.setRecharge(item)
        }
    }

    /**
     * Keeps the binding so bindViewHolder can set the item without looking up views again.
     */
    class RechargeViewHolder(val binding: ItemRechargeBinding) : RecyclerView.ViewHolder(binding.root)
}
