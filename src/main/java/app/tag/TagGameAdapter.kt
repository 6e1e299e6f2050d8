/*
 * Shows the games of a tag list as common game cards. Each row is bound through the shared game
 * view holder. Tapping a row opens that game's detail page with the page track extended by a label
 * that names the game, and then reports the click to analytics.
 */
package app.tag

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommonGameBinding
import app.model2.Game
import app.ui.card.GameItemViewHolder
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.classify.tag.TagGameListFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.list.BaseListAdapter

class TagGameAdapter(
    mFragment: TagGameListFragment,
    mListViewModel: TagGameListViewModel,
    mPageTrack: PageTrack,
) : BaseListAdapter<Game>() {
    private val fragment = mFragment
    private val listViewModel = mListViewModel
    private val pageTrack = mPageTrack

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // without adding it; RecyclerView attaches it later.
        val binding = ItemCommonGameBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return GameItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Holders of any other type are left unbound and get no click listener.
        if (holder is GameItemViewHolder) {
            // The listener is set on every bind, so a recycled row always opens the game it
            // currently shows.
            holder.binding.root.setOnClickListener {
                IntentNavigator.openGameDetail(
                    holder.binding.root.context,
                    item.gameId, pageTrack.merge("游戏标签详情-游戏[${item.gameName}]")
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }

            holder.bindGame(item)
        }
    }
}
