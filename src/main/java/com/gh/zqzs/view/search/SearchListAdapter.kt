/*
 * Renders paged search results in two row styles: full game rows with a download button, and
 * compact rows whose title highlights the keyword. viewTypeOf picks the style from whichever Game
 * field of the item is set. createItemViewHolder inflates the matching layout, and bindItemView
 * binds it. Clicking either row saves the game name to the view model's history and opens the game
 * page. That page is tracked under a name built from the view model's current search type and
 * keyword.
 */
package com.gh.zqzs.view.search

import android.app.Activity
import android.text.Html
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemSearchGameLiteOrHistoryBinding
import com.gh.zqzs.view.game.GameItemHolder

class SearchListAdapter(private var mFragment: Fragment, private var mViewModel: SearchViewModel, private val mPageTrack: PageTrack) : ListAdapter<SearchListItemData>() {

    /**
     * Evaluated at bind time and again at click time, so the label follows the view model's
     * current type and keyword; DEFAULT falls to the last branch.
     */
    private fun buildTrackName() = when (mViewModel.searchType) {
            SearchType.ACTIVE -> "搜索-主动搜索[${mViewModel.keyword}]"
            SearchType.HISTORY -> "搜索-历史搜索[${mViewModel.keyword}]"
            else -> "搜索-默认搜索[${mViewModel.keyword}]"
        }

    class LiteGameItemHolder(val binding: ItemSearchGameLiteOrHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 1 comes from viewTypeOf for items with a normal game; every other type,
            // including whatever the base class returns, gets the compact layout.
            1 -> {
                val binding = DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false)
                GameItemHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemSearchGameLiteOrHistoryBinding>((parent.context as Activity).layoutInflater, R.layout.item_search_game_lite_or_history, parent, false)
                LiteGameItemHolder(binding)
            }
        }
    }

    override fun submitList(list: List<SearchListItemData>) {
        super.submitList(list)
        // Forces every visible row to rebind after the base class takes the list.
        this.notifyDataSetChanged()
    }

    override fun viewTypeOf(item: SearchListItemData): Int {
        // normalGame wins when both are set; an item with neither falls through to the base
        // class's type.
        if (item.normalGame != null) return 1
        if (item.liteGame != null) return 2
        return super.viewTypeOf(item)
    }

    override fun bindItemView(holder: RecyclerView.ViewHolder, item: SearchListItemData, position: Int) {
        if (holder is GameItemHolder) {
            holder.binding.root.setOnClickListener {
                mViewModel.saveHistory(item.normalGame!!.name)
                IntentUtils.openGameInfoPage(holder.binding.root.context, item.normalGame?.id, mPageTrack.merge("${buildTrackName()}-游戏[${item.normalGame!!.name}]"))
            }
            holder.binding.game = item.normalGame
            holder.bindGame(mFragment, item.normalGame!!, mViewModel.apkController, mPageTrack.merge("${buildTrackName()}-游戏[${item.normalGame!!.name}]-下载按钮"))
        } else if (holder is LiteGameItemHolder) {
            holder.binding.root.setOnClickListener {
                mViewModel.saveHistory(item.liteGame!!.name)
                IntentUtils.openGameInfoPage(holder.binding.root.context, item.liteGame?.id, mPageTrack.merge("${buildTrackName()}-游戏[${item.liteGame!!.name}]"))
            }
            holder.binding.game = item.liteGame
            // Wraps each case-sensitive occurrence of the keyword in a red font tag, which
            // Html.fromHtml turns into styled text; keyword must be non-null for compact rows. For
            // name "ab ab" and keyword "ab", both occurrences turn red.
            val text = item.liteGame?.name?.replace(item.keyword!!, "<font color=\"#ff3333\">${item.keyword}</font>")
            val spanned = Html.fromHtml(text)
            holder.binding.tvTitle.text = spanned
        }
    }

    override fun isSameItem(oldItem: SearchListItemData, newItem: SearchListItemData) = true
}
