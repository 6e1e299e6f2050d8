/*
 * Shows the games of one tag as list rows. Each row's click opens the game's detail page, and its
 * download button goes through the view model's shared ApkController. Both carry the page track
 * plus a label naming the game, with a separate suffix for the button.
 */
package com.gh.zqzs.view.game.classify

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemGameBindingImpl
import com.gh.zqzs.view.game.GameItemHolder

class TagGameListAdapter(
        private val fragment: TagGameListFragment,
        private val viewModel: TagGameListViewModel,
        private val pageTrack: PageTrack) : ListAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row inflates item_game_row through the hosting activity's layout inflater and wraps
        // the view in a generated binding.
        val binding: ItemGameBinding = ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(),
                (parent.context as Activity).layoutInflater.inflate(R.layout.item_game_row, parent, false))
        return GameItemHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is GameItemHolder) {
            holder.binding.game = item
            holder.binding.root.setOnClickListener {
                IntentUtils.openGameInfoPage(holder.binding.root.context, item.id, pageTrack.merge("游戏标签详情-游戏[${item.name}]"))
            }
            holder.bindGame(fragment, item, viewModel.apkController, pageTrack.merge("游戏标签详情-游戏[${item.name}]-下载按钮"))
        }
    }

}
