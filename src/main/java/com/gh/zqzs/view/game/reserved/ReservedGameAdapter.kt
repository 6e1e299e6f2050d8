/*
 * Builds and binds the rows of a game list, wrapping each item_game_row view in a GameItemHolder.
 * Binding a row attaches its download button to the view model's apkController. It also makes a
 * row click open the game info page. Both actions carry a page-track label built from the game
 * name and merged into the fragment's PageTrack.
 */
package com.gh.zqzs.view.game.reserved

import android.app.Activity
import android.view.View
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

class ReservedGameAdapter(
        private var mFragment: ReservedGameFragment,
        private var mViewModel: ReservedGameViewModel,
        private val mPageTrack: PageTrack) : ListAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding wraps an already inflated view. The parent's context is cast to Activity, so
        // this throws if the list is not hosted in an Activity.
        val binding: ItemGameBinding = ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(),
                (parent.context as Activity).layoutInflater.inflate(R.layout.item_game_row, parent, false))
        return GameItemHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is GameItemHolder) {
            // The row click uses pageName unchanged as its track label. The download button uses
            // the same label with "-下载按钮" appended.
            val pageName = "我的游戏-玩过的-游戏[${item.name}]"
            holder.binding.game = item
            // Reservation-status games hide the tag row and show the reservation count block
            // instead; other statuses set them back for recycled rows.
            if (item.downloadStatus == "reservation") {
                holder.binding.tagLayout.visibility = View.GONE
                holder.binding.reservedCountlayout.visibility = View.VISIBLE
            } else {
                holder.binding.tagLayout.visibility = View.VISIBLE
                holder.binding.reservedCountlayout.visibility = View.GONE
            }
            // Hands the shared apkController to the holder, so download state comes from the view
            // model rather than from this adapter.
            holder.bindGame(mFragment, item, mViewModel.apkController, mPageTrack.merge("$pageName-下载按钮"))
            holder.binding.root.setOnClickListener { IntentUtils.openGameInfoPage(mFragment.context, item.id, mPageTrack.merge(pageName)) }
            // Applies the pending binding now instead of on the next frame, so a recycled row does
            // not briefly show the previous game.
            holder.binding.executePendingBindings()
        }
    }
}
