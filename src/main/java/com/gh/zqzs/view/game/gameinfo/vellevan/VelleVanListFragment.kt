/*
 * Hosts the server list. It reads the list mode from the "key_data" argument, hands it to the view
 * model, and builds the adapter from that same view model and mode. provideListViewModel must run
 * before provideListAdapter, because the adapter reads mViewModel and mType, which only that
 * method assigns.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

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
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.VelleVan
import javax.inject.Inject

class VelleVanListFragment : ListFragment<VelleVan, VelleVan>(), Injectable {

    private lateinit var mViewModel: VelleVanListViewModel
    private lateinit var mType: String

    @Inject
    lateinit var factory: ViewModelProviderFactory<VelleVanListViewModel>

    override fun provideListAdapter(): ListAdapter<VelleVan> {
        return VelleVanListAdapter(this@VelleVanListFragment, mViewModel, mType, getPageTrack())
    }

    override fun provideListViewModel(): ListViewModel<VelleVan, VelleVan> {
        // A missing bundle or argument falls back to "opening".
        mType = arguments?.getString("key_data") ?: "opening"
        // Scoped to this fragment through the injected factory, so the same view model instance is
        // returned while the fragment's scope lives.
        mViewModel = ViewModelProvider(this, factory).get(VelleVanListViewModel::class.java)
        mViewModel.type = mType
        return mViewModel
    }

    override fun onCreateContentView(): View? {
        return inflateLayout(R.layout.fragment_vellevan_list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context is GhostActivity) {
            (context as GhostActivity).setPageTitle("开服表")
        }
        // Adds a 1dp spacing decoration between rows.
        getRecyclerView().addItemDecoration(SpacingItemDecoration(false, false, false, 0,
                DisplayUtils.dpToPxWithContext(context, 1f), 0, 0))
    }

}
