/*
 * Builds a horizontally scrolling row of game cards for one topic section. The outer holder's bind
 * sets a horizontal layout manager, passes the topic data, page track and page name to its nested
 * adapter, and only then attaches that adapter. The adapter draws each game as a card with its
 * icon and name, and trims the right margin on the last card. Tapping a card logs an analytics
 * event with the topic and game, then opens the game detail page with the page track extended by
 * the page name and game name.
 */
package app.home.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.data.PageTrack
import app.analytics.SensorsAnalytics
import app.binding.ItemBankuaiTopicBinding
import app.binding.ItemHorizontalGameBinding
import app.gamelist.HorizontalGameListData
import app.model2.Game
import app.model2.Topic

class HorizontalGameListViewHolder(private var binding: ItemBankuaiTopicBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout manager and the adapter are created once per holder, and every later bind reuses
     * them.
     */
    private var layoutManager = LinearLayoutManager(binding.root.context)
    private var adapter = HorizontalGameAdapter()

    fun bind(data: HorizontalGameListData, pageTrack: PageTrack, pageName: String) {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.list.layoutManager = layoutManager
        // setData runs before the adapter is attached, so the lateinit list and topic are already
        // set when the list can call getItemCount.
        adapter.setData(data, pageTrack, pageName)
        binding.list.adapter = adapter
    }

    class HorizontalGameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private lateinit var mDataList: List<Game>
        private lateinit var mTopic: Topic
        private var pageTrack: PageTrack? = null
        private var pageName: String? = null
        override fun getItemCount(): Int {
            return mDataList.size
        }

        /**
         * This only stores the values and does not notify the adapter; the holder attaches the
         * adapter again right after.
         */
        fun setData(data: HorizontalGameListData, pageTrack: PageTrack, pageName: String) {
            mTopic = data.topic
            mDataList = data.games
            this.pageTrack = pageTrack
            this.pageName = pageName
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever returns GameItemViewHolder, so this check passes for
            // every holder the adapter makes.
            if (holder is GameItemViewHolder) {
                val game = mDataList[position]
                holder.binding.let { binding ->
                    binding.gameIconView.setCornerText(game.cornerMark)
                    binding.gameIconView.setMarks(game.icon, game.originalIcon)
                    // A showName that is empty or only whitespace counts as blank, so the card
                    // shows gameName instead.
                    binding.tvName.text = if (game.showName.isBlank()) game.gameName else game.showName
                    // 最后一项不留右边距
                    binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
                        // The margin is set again at every position because a recycled card keeps
                        // the params from its last use. For example, with 5 games, position 4 gets
                        // 0 and positions 0 to 3 get 12dp converted to pixels.
                        if (position == mDataList.size - 1) {
                            it.rightMargin = 0
                        } else {
                            it.rightMargin = 12f.dpToPx()
                        }
                    }
                    binding.root.setOnClickListener {
                        SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(
                                "topic_id" to mTopic.topicId,
                                "topic_name" to mTopic.topicName,
                                "topic_style" to "横版",
                                "game_id" to game.gameId,
                                "game_name" to game.showName
                        ))
                        // If pageTrack is null the detail page gets an empty track; otherwise the
                        // track is merged with "pageName-游戏[gameName]".
                        IntentNavigator.openGameDetail(holder.binding.root.context,
                                game.gameId,
                                pageTrack?.merge("$pageName-游戏[${game.gameName}]") ?: PageTrack.emptyTrack())
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates with the activity's inflater when the parent's context leads to an
            // activity, and otherwise with LayoutInflater.from. It passes false so that
            // RecyclerView attaches the view itself.
            val binding = ItemHorizontalGameBinding.inflate(
                    parent.context.findActivity()?.layoutInflater ?: LayoutInflater.from(parent.context),
                    parent, false)
            return GameItemViewHolder(binding)
        }

        /**
         * binding is public so onBindViewHolder can reach the card's views through the holder.
         */
        class GameItemViewHolder(var binding: ItemHorizontalGameBinding) : RecyclerView.ViewHolder(binding.root)

    }
}
