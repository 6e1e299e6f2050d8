/*
 * A paged list of a game's events: the adapter is built against this fragment and its pageTrack,
 * and the view model is given the game id read from the hosting activity's intent.
 */
package com.gh.zqzs.view.game.gamedetail.event

import androidx.lifecycle.ViewModelProvider
import com.gh.zqzs.App
import com.gh.zqzs.base.arch.ViewModelFactory
import com.gh.zqzs.base.arch.paging.BaseAdapter
import ui.list.BaseListFragment
import app.base.BaseViewModel
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.GameEvent
import com.gh.zqzs.data.GameEventItem

class GameEventListFragment : BaseListFragment<GameEvent, GameEventItem>() {

    /**
     * Filled in only when provideViewModel runs; it stays empty before then, or if the intent
     * carries no game id.
     */
    var gameId = ""
        private set

    override fun provideAdapter(): BaseAdapter<GameEventItem> {
        return GameEventAdapter(this, pageTrack)
    }

    override fun provideViewModel(): BaseViewModel<GameEvent, GameEventItem> {
        val gameEventListViewModel = GameEventListViewModel(App.instance, IntentUtils.apiService())
        gameId = requireActivity().intent.getStringExtra(IntentUtils.KEY_GAME_ID) ?: ""
        gameEventListViewModel.gameId = gameId
        val factory = ViewModelFactory(gameEventListViewModel)
        // If this fragment's ViewModelStore already holds a GameEventListViewModel, that instance
        // is returned and the one built above is dropped.
        return ViewModelProvider(this, factory).get(GameEventListViewModel::class.java)
    }
}
