/*
 * Shows the games of one topic as a paged list. It reads the topic id, name, rank flag, extra data
 * and tab from the fragment arguments, passes them to GameListViewModel and builds a
 * GameListAdapter from the same values. createViewModel has to run before createAdapter, because
 * the adapter reads the lateinit mViewModel and the parsed rank and tab.
 */
package com.gh.zqzs.view.game.topic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Game
import javax.inject.Inject

@Route(path = "intent_topic_game")
class GameListFragment : ListFragment<Game, Game>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<GameListViewModel>

    private lateinit var mViewModel: GameListViewModel
    private var rank: Boolean = false
    private var data: String? = null
    private var gameId = ""
    private var gameName = ""
    private var topicTab = ""

    override fun createAdapter(): ListAdapter<Game> {
        return GameListAdapter(this, mViewModel, rank, pageTrack, topicTab)
    }

    override fun createViewModel(): ListViewModel<Game, Game> {
        // Missing string arguments become empty strings, except data, which stays null. A missing
        // key_switch reads as false.
        arguments?.run {
            gameId = getString("key_id") ?: ""
            gameName = getString("key_name") ?: ""
            rank = getBoolean("key_switch")
            data = getString("key_data")
            topicTab = getString("key_topic_tab") ?: ""
        }
        // The view model comes from the injected factory, so factory must already be set here. The
        // topic values are then copied onto the model for loadPage and for the track names.
        mViewModel = ViewModelProvider(this, factory).get(GameListViewModel::class.java)
        mViewModel.topicName = gameName
        mViewModel.topicId = gameId
        mViewModel.apply {
            setRank(rank)
        }
        mViewModel.data = data
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = this.context
        // The title and toolbar actions are set only when the host is a GhostActivity and the
        // topic name has non-blank characters.
        if (context is GhostActivity && !gameName.isBlank()) {
            context.setPageTitle(gameName)
            context.bindActions(context.pageTrack.merge("专题详情[${mViewModel.topicName}]-工具栏"))
        }
    }
}
