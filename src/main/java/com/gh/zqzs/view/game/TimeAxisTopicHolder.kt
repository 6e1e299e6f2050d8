/*
 * Shows a topic's games as a horizontal row inside a list item. TimeAxisTopicHolder keeps one
 * HorizontalGameAdapter and, on each bind, gives it the topic. The adapter keeps only games going
 * online from the start of today onward. Each game cell shows its online date as MM.dd, and a
 * click opens the game's info page with a page track naming the page, topic and game.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.Topic
import com.gh.zqzs.databinding.ItemTimeAxisGameBinding

class TimeAxisTopicHolder(val view: View, mPageTrack: PageTrack, mPageName: String) : RecyclerView.ViewHolder(view) {

    private val gameContainer: RecyclerView = view.findViewById(R.id.container_game)
    private val layoutManager = LinearLayoutManager(view.context)
    private val gameAdapter = HorizontalGameAdapter(mPageTrack, mPageName)

    /**
     * setTimeAxis must run before the adapter is attached, because games is lateinit and
     * getItemCount would throw if it were read first.
     */
    fun bind(timeAxis: Topic) {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        gameContainer.layoutManager = layoutManager
        gameAdapter.setTimeAxis(timeAxis)
        gameContainer.adapter = gameAdapter
    }

    class HorizontalGameAdapter(private val pageTrack: PageTrack,
                                private val pageName: String)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private lateinit var timeAxis: Topic

        /**
         * Holds the filtered games; the position index in onBindViewHolder refers to this list,
         * not to the topic's raw list.
         */
        private lateinit var games: List<Game>

        fun setTimeAxis(timeAxis: Topic) {
            this.timeAxis = timeAxis
            // A topic with a null game list, like one with an empty list, gives an adapter with no
            // items.
            this.games = timeAxis.games
                    ?.filterGames()
                    ?: emptyList()
        }

        /**
         * The start of today is computed again for each game from the SDK time of App.instance.
         */
        private fun List<Game>.filterGames(): List<Game> {
            return filter {
                val normalizedTime = TimeUtils.normalizeToMillis(it.onlineTime)
                val startOfToday = TimeUtils.getDayStartMillis(
                        com.elnebex.sdk.util.TimeUtils.getTime(App.instance)
                )
                // A game whose online time falls any time yesterday is dropped, while one online
                // later today or on a future day is kept.
                normalizedTime >= startOfToday
            }
        }

        override fun getItemCount(): Int {
            return games.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The parent's context must be an Activity, or this cast throws.
            val inflater = (parent.context as Activity).layoutInflater
            return TimeAxisGameHolder(DataBindingUtil.inflate(inflater, R.layout.item_time_axis_game,
                    parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TimeAxisGameHolder) {
                val game = games[position]
                holder.binding.game = game
                //设置第一个item左边距16dp
                holder.binding.root.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The margin is set for every position, not only the first, because
                        // recycled holders would otherwise keep a 16dp margin from an earlier
                        // first item.
                        leftMargin =
                                if (position == 0) DisplayUtils.dpToPx(16f)
                                else DisplayUtils.dpToPx(0f)
                        layoutParams = this
                    }
                }
                //开服时间
                holder.binding.descText.text =
                        (TimeUtils.formatTime(game.onlineTime, "MM.dd") + " 上线")
                //点击事件
                holder.binding.root.setOnClickListener {
                    // The page track reads like "page-时间轴[topic]-游戏[game]". For example, page 首页,
                    // topic 新游 and game X give "首页-时间轴[新游]-游戏[X]".
                    it.context.also { context ->
                        IntentUtils.openGameInfoPage(context, game.id, pageTrack.merge(
                                "${pageName}-时间轴[${timeAxis.topicName}]-游戏[${game.name}]"))
                    }
                }
            }
        }

        class TimeAxisGameHolder(val binding: ItemTimeAxisGameBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
