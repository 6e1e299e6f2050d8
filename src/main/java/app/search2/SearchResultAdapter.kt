/*
 * Binds search result games into ranked rows and opens a game's detail page on tap. On click it
 * reads the topic name, id and hot-search flag from the owning SearchResultFragment. It then logs
 * one pair of analytics events for the hot list or another pair for a topic ranking.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.SearchHotGameBinding
import app.model2.Game
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class SearchResultAdapter(
        private val fragment: SearchResultFragment,
        private val mPageTrack: PageTrack
) : BaseListAdapter<Game>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the row's root gets no layout params from the
        // RecyclerView.
        val binding = SearchHotGameBinding.inflate(LayoutInflater.from(parent.context))
        return ResultViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        if (holder is ResultViewHolder) {
            val binding = holder.binding
            binding.game = item
            binding.gameIcon.setCornerText(item.cornerMark)
            binding.gameIcon.setMarks(item.icon, item.originalIcon)
            // Shows the 1-based rank, so position 0 displays "1".
            binding.tvPrice.text = (position + 1).toString()
            binding.root.setOnClickListener {
                // Read when the row is clicked, not when it is bound, so it reflects the
                // fragment's current topic.
                val pageName = fragment.getTopicName()
                if (fragment.isHotSearch()) {
                    EventTracker.getInstance().trackMap("search_popular_tag_list_click", mapOf(
                            "click_id" to EventTracker.randomId(),
                            "game_name" to item.gameName,
                            "game_id" to item.gameId
                    ))
                    SensorsAnalytics.trackEvent("search_hot_list_click_game", mapOf(
                            "game_name" to item.gameName,
                            "game_id" to item.gameId
                    ))
                } else {
                    // The ranking events also send the topic name and id, which the hot-list
                    // events leave out.
                    EventTracker.getInstance().trackMap("search_popular_rank_page_click", mapOf(
                            "click_id" to EventTracker.randomId(),
                            "rank_page_name" to pageName,
                            "subject_id" to fragment.getTopicId(),
                            "game_name" to item.gameName,
                            "game_id" to item.gameId
                    ))
                    SensorsAnalytics.trackEvent("search_ranking_list_click_game", mapOf(
                            "ranking_name" to pageName,
                            "topic_id" to fragment.getTopicId(),
                            "game_name" to item.gameName,
                            "game_id" to item.gameId
                    ))
                }
                // The page track merges a label built from the topic name and the game name, so
                // the detail page records where the user came from.
                IntentNavigator.openGameDetail(binding.root.context, item.gameId, mPageTrack.merge("搜索-${pageName}-游戏[${item.gameName}]"))
            }
        }
    }

    class ResultViewHolder(val binding: SearchHotGameBinding) : RecyclerView.ViewHolder(binding.root)
}
