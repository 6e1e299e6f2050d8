/*
 * Adapter for the played-games list that creates a data-bound game row for each game and binds it.
 * Each row is wired to the detail page on tap, and its download button is driven through the view
 * model's shared apkController. Both actions get page-track strings built from the game name: the
 * row tap merges the base track as is, while the download button merges the same text plus a
 * download suffix.
 */
package com.gh.zqzs.view.game.played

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

class PlayedGameAdapter(private var mFragment: PlayedGameListFragment,
                        private var mViewModel: PlayedGameViewModel,
                        private val mPageTrack: PageTrack)
    : ListAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val activity = parent.context as Activity
        // The row layout is inflated by hand and wrapped in the generated binding class, using
        // DataBindingUtil's default component.
        val viewDataBinding: ItemGameBinding = ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(), activity.layoutInflater.inflate(R.layout.item_game_row, parent, false))
        return GameItemHolder(viewDataBinding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is GameItemHolder) {
            val fragment = this.mFragment
            val item = item
            val viewModel = this.mViewModel
            val track = "我的游戏-玩过的-游戏[${item.name}]"
            // The download button's track is the row track plus a suffix; the tap listener below
            // merges the row track without it.
            val pageTrack = this.mPageTrack.merge("$track-下载按钮")
            holder.binding.game = item
            holder.bindGame(fragment, item, viewModel.apkController, pageTrack)
            val itemView = holder.binding.root
            // A new listener is set on every bind and replaces the previous one, so a recycled row
            // always opens the game it currently shows.
            itemView.setOnClickListener {
                IntentUtils.openGameInfoPage(this.mFragment.context, item.id, this.mPageTrack.merge(track))
            }
            // Applies the new game at once, so a recycled row does not show the previous game
            // until the next frame.
            holder.binding.executePendingBindings()
        }
    }
}
