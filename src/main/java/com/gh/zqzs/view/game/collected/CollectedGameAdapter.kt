/*
 * Turns each collected Game into a list row. It inflates the game row layout into an
 * ItemGameBinding and wraps that in a GameItemHolder. When a row is bound, it gets the game, a
 * download button tied to the view model's apkController, and a click that opens the game's info
 * page. Both the button and the click carry a page track merged from one title that contains the
 * game's name.
 */
package com.gh.zqzs.view.game.collected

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

class CollectedGameAdapter(private val mFragment: CollectedGameListFragment,
                           private val mViewModel: CollectedGameViewModel,
                           private val mPageTrack: PageTrack) : ListAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity, so inflating under a non-Activity context
        // throws ClassCastException.
        val binding: ItemGameBinding = ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(),
                (parent.context as Activity).layoutInflater.inflate(R.layout.item_game_row, parent, false))
        return GameItemHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is GameItemHolder) return
        val title = "我的游戏-已收藏-游戏[${item.name}]"
        holder.binding.game = item
        // The button's track adds a suffix to the same title that the row click uses, so the two
        // can be told apart.
        holder.bindGame(mFragment, item, mViewModel.apkController, mPageTrack.merge("$title-下载按钮"))
        holder.binding.root.setOnClickListener {
            IntentUtils.openGameInfoPage(mFragment.context, item.id, mPageTrack.merge(title))
        }
        // Runs the pending bindings now, so the row shows this game as soon as it is bound.
        holder.binding.executePendingBindings()
    }
}
