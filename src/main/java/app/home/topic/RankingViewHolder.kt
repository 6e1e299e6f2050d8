/*
 * Binds a ranking block: a title that acts as a link only when the topic holds more games than
 * were delivered, and a vertical list of the delivered games. The title link and the game adapter
 * both get the page track merged with the page name and the topic name. Game clicks reported by
 * the adapter callback log an analytics event tagged with a fixed ranking topic_style.
 */
package app.home.topic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.SensorsAnalytics
import app.binding.ItemBankuaiRankingBinding
import app.gamelist.RankingData
import app.ui.ranking.RankingGameAdapter

class RankingViewHolder(private var binding: ItemBankuaiRankingBinding, private val pageTrack: PageTrack,
                        private val pageName: String) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RankingData, mFragment: BaseLoadingFragment) {
        val topic = data.topic
        binding.viewModel = topic
        // For example, count 10 with 10 games hides the title, while count 20 with 10 games shows
        // it and makes it clickable.
        if (topic.count <= data.games.size) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.setOnClickListener { view ->
                LinkRouter.routeLink(binding.root.context, topic.hrefType, topic.hrefLink, topic.hrefName,
                        topic.type, topic.topicId, topic.topicName,
                        pageTrack.merge("$pageName-榜单[${topic.topicName}]"))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // A fresh layout manager and adapter are set on every bind, replacing whatever a recycled
        // holder showed before.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        // The lambda runs with the tapped game and only logs the click event here; the adapter
        // receives the fragment, the games and the merged track.
        binding.recyclerView.adapter = RankingGameAdapter(mFragment, data.games, pageTrack.merge("$pageName-榜单[${topic.topicName}]")) { game ->
            SensorsAnalytics.trackEvent(
                    "home_gamecard_click",
                    mapOf("topic_id" to topic.topicId,
                            "topic_name" to topic.topicName,
                            "topic_style" to "榜单",
                            "game_id" to game.gameId,
                            "game_name" to game.showName))
        }

    }
}
