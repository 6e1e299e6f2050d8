/*
 * Hosts one rank tab: its view model loads Game pages, and its adapter gets RankGameListItemData.
 * createViewModel copies three string arguments into the view model: the topic id, the header
 * title and the rank type. createAdapter reads mViewModel, so it has to run after createViewModel.
 */
package com.gh.zqzs.view.game.rank

import androidx.lifecycle.ViewModelProvider
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.Game
import javax.inject.Inject

class RankGameListFragment : ListFragment<Game, RankGameListItemData>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<RankGameListViewModel>

    private lateinit var mViewModel: RankGameListViewModel

    override fun createAdapter(): ListAdapter<RankGameListItemData> {
        return RankGameListAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Game, RankGameListItemData> {
        mViewModel = ViewModelProvider(this, factory).get(RankGameListViewModel::class.java)
        // A missing arguments bundle or a missing key throws here, because of the non-null
        // assertion.
        mViewModel.topicId = arguments?.getString("key_id")!!
        mViewModel.headerTitle = arguments?.getString("key_data")!!
        // The adapter puts the rank type into its page-track strings.
        mViewModel.rankType = arguments?.getString("key_topic_tab")!!
        return mViewModel
    }
}
