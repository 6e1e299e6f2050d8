/*
 * Shows the collected-games list by plugging CollectedGameViewModel and CollectedGameAdapter into
 * ListFragment. The adapter needs this fragment's view model, so createViewModel must run before
 * createAdapter. Otherwise reading mViewModel throws UninitializedPropertyAccessException.
 */
package com.gh.zqzs.view.game.collected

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

class CollectedGameListFragment : ListFragment<Game, Game>(), Injectable {

    /**
     * Must be injected before createViewModel runs, because it is the factory passed to
     * ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<CollectedGameViewModel>

    private lateinit var mViewModel: CollectedGameViewModel

    override fun createAdapter(): ListAdapter<Game> {
        val pageTrack = getPageTrack()
        return CollectedGameAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Game, Game> {
        // Scoped to this fragment, so the same instance comes back for the fragment's lifetime.
        mViewModel = ViewModelProvider(this, factory)
                .get(CollectedGameViewModel::class.java)
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds 0.5dp of top spacing, converted to pixels, to every row except the last.
        mRecyclerView.addItemDecoration(SpacingItemDecoration(notDecorateTheLastItem = true, top = DisplayUtils.dpToPxWithContext(context, 0.5f)))
    }
}
