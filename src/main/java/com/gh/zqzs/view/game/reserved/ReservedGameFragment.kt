/*
 * Shows the reserved-games list. The ListFragment base calls the create methods, which tie this
 * fragment to ReservedGameViewModel and ReservedGameAdapter. The view model is stored in a
 * lateinit field because the adapter needs it. As a result, createViewModel must run before
 * createAdapter.
 */
package com.gh.zqzs.view.game.reserved

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Game

import javax.inject.Inject

class ReservedGameFragment : ListFragment<Game, Game>(), Injectable {

    private lateinit var mViewModel: ReservedGameViewModel

    @Inject
    lateinit var factory: ViewModelProviderFactory<ReservedGameViewModel>

    override fun createAdapter(): ListAdapter<Game> {
        // Reads mViewModel, so calling this before createViewModel throws an
        // uninitialized-property error.
        return ReservedGameAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Game, Game> {
        mViewModel = ViewModelProvider(this, factory).get(ReservedGameViewModel::class.java)
        return mViewModel
    }

    override fun createView(): View {
        return inflateView(R.layout.fragment_reserved_game)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds 0.5dp of spacing above every item except the first.
        mRecyclerView.addItemDecoration(SpacingItemDecoration(top = DisplayUtils.dpToPxWithContext(context, 0.5f), notDecorateTheFirstItem = true))
    }
}
