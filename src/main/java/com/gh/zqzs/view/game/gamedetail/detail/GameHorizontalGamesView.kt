/*
 * Shows a titled horizontal strip of games for one topic, with a "more" link. bindTopic sets the
 * title and wires the more button to route through the topic's link fields with the fragment's
 * game id. It then hands the games to the adapter with a label built from the topic name.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.card.HorizontalGameAdapter
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import app.binding.HorizontalGamesBinding
import app.model2.Game
import app.model2.Topic

class GameHorizontalGamesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: HorizontalGamesBinding = HorizontalGamesBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: HorizontalGameAdapter by lazy { HorizontalGameAdapter(true) }
    /**
     * Reading the lazy adapter here creates it at construction, so it is attached before any
     * bindTopic call.
     */
    init {
        binding.rvGames.adapter = adapter
    }

    fun bindTopic(topic: Topic, horizontalGames: List<Game>, fragment: GameDetailFragment, pageTrack: PageTrack) {
        binding.tvTitle.text = topic.topicName
        binding.tvMore.setOnClickListener {
            LinkRouter.routeLink(binding.tvMore.context, topic.hrefType, topic.hrefLink,
                    topic.hrefName, topic.type, topic.topicId, topic.topicName, pageTrack.merge("游戏详情-底部广告位专题[${topic.topicName}]-更多"), fragment.gameId)
        }
        adapter.setData(horizontalGames, pageTrack, "游戏详情-底部广告位专题[${topic.topicName}]")
    }
}
