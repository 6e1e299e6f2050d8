/*
 * Shows paged search results for choosing a game to post about, with one of two row styles per
 * item: a full row for items carrying normalGame, and a compact row that highlights the keyword
 * for items carrying liteGame. GameSearchViewModel produces these items. On each tap the adapter
 * calls back into it to record the tapped name in search history, then checks the comment status
 * and either shows a toast or opens the score editor and finishes the host activity. getItemType
 * and createItemViewHolder must agree on the numbers 1 and 2.
 */
package app.bravimex.search

import android.app.Activity
import android.text.Html
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDataBinding
import app.binding.GameViewBinding
import app.search.SearchListItemData
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class GameSearchAdapter(private var mViewModel: GameSearchViewModel,
                        private val fragment: Fragment,
                        private val pageTrack: PageTrack) : BaseListAdapter<SearchListItemData>() {

    companion object

    class GameViewHolder(val binding: GameDataBinding) : RecyclerView.ViewHolder(binding.root)

    class LiteViewHolder(val binding: GameViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * normalGame is checked first, so an item carrying both games gets the full row. An item
     * carrying neither gets the base adapter's type.
     */
    override fun getItemType(item: SearchListItemData): Int {
        return when {
            item.normalGame != null -> 1
            item.liteGame != null -> 2
            else -> super.getItemType(item)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: SearchListItemData, position: Int) {
        if (holder is GameViewHolder) {
            holder.binding.data = item.normalGame
            holder.binding.root.setOnClickListener { view ->
                val game = item.normalGame!!
                // History is saved before the status check, so games that are blocked from posting
                // are still recorded.
                mViewModel.saveSearchHistory(game.gameName)
                if (item.normalGame?.comment?.status == "hide") {
                    ToastUtils.showShortToastAsync("抱歉，该游戏暂不支持发表安利哦")
                } else if (item.normalGame?.comment?.status == "filter") {
                    ToastUtils.showShortToastAsync("抱歉，该游戏暂不支持发表安利哦")
                } else {
                    IntentNavigator.openScoreEditor(context = fragment.context,
                            gameId = item.normalGame?.gameId,
                            gameName = item.normalGame?.gameName,
                            gameIconUrl = item.normalGame?.icon,
                            originalIconUrl = item.normalGame?.originalIcon,
                            cornerMarks = item.normalGame?.cornerMark,
                            commentStatus = item.normalGame?.status,
                            publishBravimex = true,
                            pageTrack = pageTrack)
                    fragment.activity?.finish()
                }
            }
        } else if (holder is LiteViewHolder) {
            holder.binding.viewModel = item.liteGame
            holder.binding.root.setOnClickListener { view ->
                val game = item.liteGame!!
                // The compact row records showName, while the full row records gameName.
                mViewModel.saveSearchHistory(game.showName)
                if (item.liteGame?.comment?.status == "hide") {
                    ToastUtils.showShortToastAsync("抱歉，该游戏暂不支持发表安利哦")
                } else if (item.liteGame?.comment?.status == "filter") {
                    ToastUtils.showShortToastAsync("抱歉，该游戏暂不支持发表安利哦")
                } else {
                    IntentNavigator.openScoreEditor(context = fragment.context,
                            gameId = item.liteGame?.gameId,
                            gameName = item.liteGame?.gameName,
                            gameIconUrl = item.liteGame?.icon,
                            originalIconUrl = item.liteGame?.originalIcon,
                            cornerMarks = item.liteGame?.cornerMark,
                            commentStatus = item.liteGame?.status,
                            publishBravimex = true,
                            pageTrack = pageTrack)
                    fragment.activity?.finish()
                }
            }
            // The highlighted name uses showName and falls back to gameName when showName is null.
            val name = item.liteGame?.showName ?: item.liteGame?.gameName
            // Every literal, case-sensitive occurrence of the keyword is wrapped in a red font
            // tag. For example, name "abcab" with keyword "ab" becomes
            // "<font…>ab</font>c<font…>ab</font>". The keyword assertion holds for items built by
            // the view model, which always sets keyword on lite items.
            val text = name?.replace(item.keyword!!, "<font color=\"#ff3333\">" + item.keyword + "</font>")
            // This text is set by hand after the binding is assigned, so it shows the highlight
            // rather than a plain name.
            holder.binding.tvName.text = Html.fromHtml(text)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Any type other than 1 is inflated as the compact row.
        return if (type == 1) {
            GameViewHolder(DataBindingUtil.inflate<GameDataBinding>((parent.context as Activity).layoutInflater, R.layout.item_game_for_bravimex, parent, false))
        } else {
            LiteViewHolder(DataBindingUtil.inflate<GameViewBinding>((parent.context as Activity).layoutInflater, R.layout.item_search_game_lite_or_history, parent, false))
        }
    }

    override fun areItemsTheSame(oldItem: SearchListItemData, newItem: SearchListItemData): Boolean = true

}
