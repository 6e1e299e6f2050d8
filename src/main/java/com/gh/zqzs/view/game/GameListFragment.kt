/*
 * Shows the games of one topic as a paged list. createViewModel reads the topic id, name and
 * switch flag from the arguments and passes them to the view model. createAdapter reads the
 * lateinit mViewModel, so it throws unless createViewModel has already run. The same switch flag
 * turns on the ranked row style in the adapter.
 */
package com.gh.zqzs.view.game

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Game

import javax.inject.Inject

class GameListFragment : ListFragment<Game, Game>(), Injectable {
    @Inject
    lateinit var factory: ViewModelProviderFactory<GameListViewModel>
    private lateinit var mViewModel: GameListViewModel
    private var switchOn = false
    private var gameId = ""
    private var gameName = ""

    override fun createViewModel(): ListViewModel<Game, Game> {
        // If the arguments bundle or either string key is missing, this throws
        // NullPointerException. A missing key_switch reads as false.
        gameId = arguments?.getString("key_id")!!
        gameName = arguments?.getString("key_name")!!
        switchOn = arguments?.getBoolean("key_switch")!!
        mViewModel = ViewModelProviders.of(this, factory).get(GameListViewModel::class.java)
        mViewModel.topicName = gameName
        mViewModel.topicId = gameId
        mViewModel.setSwitchOn(switchOn)
        return mViewModel
    }

    override fun createAdapter(): ListAdapter<Game> {
        return GameListAdapter(this, mViewModel, switchOn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title is only set when the host is a GhostActivity.
        if (context is GhostActivity){
            (context as GhostActivity).setToolbarTitle(gameName)
        }
    }
}
