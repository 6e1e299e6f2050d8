/*
 * Binds each of the user's dorsania into an item_my_dorsania data-binding row. Tapping the row's
 * button opens a dialog for copying the item's code together with its exchange content.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.databinding.ItemMyDorsaniaBinding

class MyDorsaniaListAdapter : ListAdapter<Dorsania>() {

    class MyDorsaniaItemHolder(val binding: ItemMyDorsaniaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        /**
         * Only holders made by createItemViewHolder get bound; any other holder is returned from
         * untouched.
         */
        if (holder !is MyDorsaniaItemHolder) return
        holder.binding.setDorsania(item)
        /**
         * Applies the new item now instead of on the next frame, so a recycled row does not
         * briefly show the previous item.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener is replaced on each bind, so it always captures the item currently shown in
         * this row.
         */
        holder.binding.btnDorsania.setOnClickListener {
            val context = holder.binding.root.context
            DialogUtils.showDorsaniaCopyDialog(context, item.code, item.exchangeContent)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_my_dorsania, parent, false) as ItemMyDorsaniaBinding
        return MyDorsaniaItemHolder(binding)
    }
}
