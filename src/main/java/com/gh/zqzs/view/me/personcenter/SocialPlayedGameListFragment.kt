/*
 * Shows the played-games tab of a user's page as a paged list, building the adapter and view model
 * the list base class asks for. createViewModel stores mViewModel, which the adapter later reads
 * for the shared ApkController, and passes in the user id from the fragment's arguments.
 */
package com.gh.zqzs.view.me.personcenter

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Game

import javax.inject.Inject

class SocialPlayedGameListFragment : ListFragment<Game, Game>(), Injectable {
    @Inject
    lateinit var factory: ViewModelProviderFactory<SocialPlayedGameListViewModel>

    lateinit var mViewModel: SocialPlayedGameListViewModel

    override fun createAdapter(): ListAdapter<Game> {
        // pageTrack comes from the base fragment and is passed on to every row.
        return SocialPlayedGameListAdapter(this@SocialPlayedGameListFragment, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Game, Game> {
        mViewModel = ViewModelProvider(this, factory).get(SocialPlayedGameListViewModel::class.java)
        // A missing key_id leaves userId empty, and loadPage then sends the empty id.
        mViewModel.userId = requireArguments().getString("key_id") ?: ""
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A 12dp gap above the first row, as the homepage's played-games tab has.
        recyclerView.addItemDecoration(SpacingItemDecoration(
                onlyDecorateTheFirstItem = true,
                top = DisplayUtils.dpToPx(12f)
        ))
    }
}
