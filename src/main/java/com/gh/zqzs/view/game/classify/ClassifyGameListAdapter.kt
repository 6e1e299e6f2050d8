/*
 * Shows the games that match the classify screen's current filters. createItemViewHolder inflates
 * item_game_row into an ItemGameBinding inside a GameItemHolder. bindItem builds a page name from
 * the fragment's selected text and the game name, merges it into the shared pageTrack, and uses it
 * to tag both the row tap that opens game detail and the download button driven by the view
 * model's apkController.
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

class ClassifyGameListAdapter(
        private val fragment: ClassifyGameListFragment,
        private val viewModel: ClassifyGameListViewModel,
        private val pageTrack: PageTrack) : ListAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemGameBinding = ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(), (parent.context as Activity).layoutInflater.inflate(R.layout.item_game_row, parent, false))

        return GameItemHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is GameItemHolder) {
            val selectedText = fragment.getSelectedText()
            // An empty selection drops the middle segment. A game named X then gives 分类-游戏[X]
            // rather than 分类-A-游戏[X].
            val pageName = if (selectedText.isNotEmpty()) {
                "分类-$selectedText-游戏[${item.name}]"
            } else {
                "分类-游戏[${item.name}]"
            }
            holder.binding.game = item
            holder.binding.root.setOnClickListener {
                IntentUtils.toGameDetail(holder.binding.root.context, item.id, pageTrack.merge(pageName))
            }

            holder.bindGame(fragment, item, viewModel.apkController, pageTrack.merge("$pageName-下载按钮"))
        }
    }

}
