/*
 * Shows Dorsania items as data-bound rows in the paging list. createItemViewHolder inflates
 * item_game_dorsania into a GameDorsaniaItemHolder, which onBindListViewHolder then fills and
 * makes clickable to open the game's info page.
 */
package com.gh.zqzs.view.discover.dorsania

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.databinding.ItemGameDorsaniaBinding

class GameDorsaniaListAdapter(mFragment: DorsaniaListFragment,
                           mViewModel: DorsaniaListViewModel)
    : ListAdapter<Dorsania>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity for its inflater, so a non-Activity context
        // throws ClassCastException here.
        val binding = DataBindingUtil.inflate<ItemGameDorsaniaBinding>(
                (parent.context as Activity).layoutInflater,
                R.layout.item_game_dorsania, parent, false)
        return GameDorsaniaItemHolder(binding)
    }

    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is GameDorsaniaItemHolder) {
            with(holder.binding) {
                setDorsania(item)
                // Applies the new item at once, so a recycled row never shows the previous Dorsania
                // while scrolling.
                executePendingBindings()
                root.setOnClickListener {
                    // The click reads dorsania from the binding when tapped, so it opens whatever
                    // item the row holds at that moment.
                    IntentUtils.openGameInfo(it.context, dorsania?.id, "page_dorsania")
                }
            }
        }
    }

    /**
     * Every pair counts as the same item during list comparison.
     */
    override fun areItemsTheSame(oldItem: Dorsania, newItem: Dorsania): Boolean = true

    class GameDorsaniaItemHolder(val binding: ItemGameDorsaniaBinding) : RecyclerView.ViewHolder(binding.root)
}
