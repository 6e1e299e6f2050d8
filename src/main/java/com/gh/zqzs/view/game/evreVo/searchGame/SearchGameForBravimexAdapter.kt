/*
 * Shows search results from SearchGameForBravimexViewModel as two kinds of row. Items carrying
 * normalGame get the full game row, and items carrying liteGame get a compact row whose title
 * highlights the search keyword. getItemViewType picks the kind, createItemViewHolder inflates the
 * matching binding, and onBindViewHolder binds the game and a click handler. Every click first
 * records the game name through the view model's saveSearchHistory. It then either shows a toast
 * for a hidden or filtered comment status, or opens the score screen and finishes the fragment's
 * activity.
 */
package com.gh.zqzs.view.game.evreVo.searchGame

import android.app.Activity
import android.text.Html
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.databinding.ItemGameForBravimexBinding
import com.gh.zqzs.databinding.ItemSearchGameLiteOrHistoryBinding
import com.gh.zqzs.view.search.SearchListItemData

class SearchGameForBravimexAdapter(private var mViewModel: SearchGameForBravimexViewModel, private val fragment: Fragment) : ListAdapter<SearchListItemData>() {

    /**
     * These view type codes are returned by getItemViewType and switched on in
     * createItemViewHolder.
     */
    private val TYPE_GAME = 1
    private val TYPE_LITE_GAME = 2

    /**
     * Any type other than TYPE_GAME, including whatever the base class returns, gets the compact
     * row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GAME -> {
                val binding: ItemGameForBravimexBinding = DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_game_for_bravimex, parent, false)
                NormalGameItemHolder(binding)
            }

            else -> {
                val liteBinding: ItemSearchGameLiteOrHistoryBinding = DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_search_game_lite_or_history, parent, false)
                LiteGameItemHolder(liteBinding)
            }
        }
    }

    override fun getItemViewType(item: SearchListItemData): Int {
        // normalGame is checked first, so an item holding both games is shown as a normal row.
        return when {
            item.normalGame != null -> TYPE_GAME
            item.liteGame != null -> TYPE_LITE_GAME
            else -> super.getItemViewType(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SearchListItemData, position: Int) {
        when (holder) {
            is NormalGameItemHolder -> {
                holder.binding.game = item.normalGame
                holder.binding.root.setOnClickListener {
                    // History is saved before the status check, so the name is recorded even when
                    // the toast blocks the launch.
                    mViewModel.saveSearchHistory(item.normalGame!!.name)
                    if (item.normalGame?.comment?.status == "hide" || item.normalGame?.comment?.status == "filter") {
                        ToastUtils.showLocalizedToast("抱歉，该游戏暂不支持发表安利哦")
                        return@setOnClickListener
                    }
                    IntentUtils.openScoreWithSwitch(fragment.context, item.normalGame?.id, item.normalGame?.name, item.normalGame?.icon, item.normalGame?.status, true)
                    fragment.activity?.finish()

                }
            }

            is LiteGameItemHolder -> {
                holder.binding.game = item.liteGame

                holder.binding.root.setOnClickListener {
                    mViewModel.saveSearchHistory(item.liteGame!!.name)
                    if (item.liteGame?.comment?.status == "hide" || item.liteGame?.comment?.status == "filter") {
                        ToastUtils.showLocalizedToast("抱歉，该游戏暂不支持发表安利哦")
                        return@setOnClickListener
                    }
                    IntentUtils.openScoreWithSwitch(fragment.context, item.liteGame?.id, item.liteGame?.name, item.liteGame?.icon, item.liteGame?.status, true)
                    fragment.activity?.finish()
                }
                // Every exact, case-sensitive occurrence of the keyword is wrapped in a red font
                // tag before parsing as HTML. For the name "Star Wars" and keyword "War", the
                // title renders "Star " plain, "War" red and "s" plain. keyword must be non-null
                // here; convert in the view model sets it on each lite item it builds.
                val str = Html.fromHtml(item.liteGame?.name?.replace(item.keyword!!, "<font color=\"#ff3333\">" + item.keyword + "</font>"))
                holder.binding.tvTitle.text = str
            }
        }
    }

    override fun areItemsTheSame(oldItem: SearchListItemData, newItem: SearchListItemData): Boolean {
        return true
    }

    class NormalGameItemHolder(val binding: ItemGameForBravimexBinding) : RecyclerView.ViewHolder(binding.root)

    class LiteGameItemHolder(val binding: ItemSearchGameLiteOrHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
