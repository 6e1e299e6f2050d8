/*
 * Renders a topic's games in one of two layouts, chosen by the rank flag. Plain rows go through
 * GameItemHolder. Ranked rows go through RankGameViewHolder and add medal or number badges. Each
 * bound row gets a track name built from the view model's topic name, the optional tab and the
 * game name. That name is used to open the detail page, and with a download-button suffix it also
 * goes to the download control, which uses the view model's shared apkController.
 */
package com.gh.zqzs.view.game.topic

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemGameBindingImpl
import com.gh.zqzs.databinding.ItemRankGameBinding
import com.gh.zqzs.databinding.ItemRankGameBindingImpl
import com.gh.zqzs.view.game.GameItemHolder

class GameListAdapter(private val mFragment: GameListFragment,
                      private val mViewModel: GameListViewModel,
                      private val mRank: Boolean,
                      private val mPageTrack: PageTrack,
                      private val mTopicTab: String) : ListAdapter<Game>() {

    /**
     * The layout depends only on mRank, so every row in one adapter has the same layout and
     * viewType is ignored. The parent's context is cast to Activity to get its layout inflater.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding
        binding = if (mRank) {
            val inflater = (parent.context as Activity).layoutInflater
            ItemRankGameBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.item_rank_game_row, parent, false))
        } else {
            val inflater = (parent.context as Activity).layoutInflater
            ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.item_game_row, parent, false))
        }
        // The holder type follows the binding's runtime type, which the branch above fixed. A
        // plain game binding gets GameItemHolder, and any other binding is treated as a rank
        // binding.
        return if (binding is ItemGameBinding) {
            GameItemHolder(binding)
        } else {
            RankGameViewHolder(binding as ItemRankGameBinding)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // For example, topic X, tab T and game Y give 专题详情[X]-TTab-游戏[Y]. With an empty tab the
        // name is 专题详情[X]-游戏[Y].
        val trackName = if (mTopicTab.isNotEmpty()) {
            "专题详情[${mViewModel.topicName}]-${mTopicTab}Tab-游戏[${item.name}]"
        } else {
            "专题详情[${mViewModel.topicName}]-游戏[${item.name}]"
        }
        if (holder is GameItemHolder) {
            val binding = holder.binding
            binding.game = item
            binding.root.setOnClickListener {
                IntentUtils.openGameInfoPage(binding.root.context, item.id, mPageTrack.merge(trackName))
            }
            binding.executePendingBindings()
            holder.bindGame(mFragment, item, mViewModel.apkController, mPageTrack.merge("${trackName}-下载按钮"))
        } else if (holder is RankGameViewHolder) {
            val binding = holder.binding
            binding.game = item
            // Positions 0, 1 and 2 swap the number text for gold, silver and copper images. Later
            // positions hide the image and show position plus one, so position 3 reads 4. Every
            // branch sets the visibility of both views because a recycled holder keeps the
            // previous row's state.
            when (position) {
                0 -> {
                    binding.tvRank.visibility = View.GONE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRank.setBackgroundResource(R.drawable.ic_gold)
                }
                1 -> {
                    binding.tvRank.visibility = View.GONE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRank.setBackgroundResource(R.drawable.ic_silver)
                }
                2 -> {
                    binding.tvRank.visibility = View.GONE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRank.setBackgroundResource(R.drawable.ic_copper)
                }
                else -> {
                    binding.ivRank.visibility = View.GONE
                    binding.tvRank.visibility = View.VISIBLE
                    binding.tvRank.text = (position + 1).toString()
                }
            }
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                IntentUtils.openGameInfoPage(binding.root.context, item.id, mPageTrack.merge(trackName))
            }
            // When the game has no apk, the version and package name fall back to empty strings.
            val info = AppInfo(item.id, item.apk?.version ?: "", item.apk?.packageName
                    ?: "", item.updateStatus)
            // The listener is created with the fragment, the AppInfo and a DownloadButtonHelper.
            // The helper drives containerDownload through the shared apkController under the
            // download-button track name.
            AutoUnregisteredListener(mFragment, info,
                    DownloadButtonHelper(binding.containerDownload, mViewModel.apkController,
                            item, mPageTrack.merge("${trackName}-下载按钮")))
        }
    }

    class RankGameViewHolder(val binding: ItemRankGameBinding) : RecyclerView.ViewHolder(binding.root)
}
