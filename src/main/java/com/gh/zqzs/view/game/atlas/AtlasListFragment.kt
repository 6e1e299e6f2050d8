package com.gh.zqzs.view.game.atlas

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.atlas.AtlasAdapter
import app.atlas.AtlasListViewModel
import app.model2.Atlas
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.ToolbarActivity
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * An atlas (collection) page: its images, each linking to a game, topic or page. The atlas
 * settings give the title, the image ratio and the style.
 */
@Route(container = "toolbar_container", path = "intent_atlas_detail")
class AtlasListFragment : BaseListFragment<Atlas, Atlas>() {

    private lateinit var mViewModel: AtlasListViewModel
    private lateinit var mAdapter: AtlasAdapter

    override fun createViewModel(): BasePagingViewModel<Atlas, Atlas> {
        mViewModel = ViewModelProvider(this).get(AtlasListViewModel::class.java)
        mViewModel.listKey = arguments?.getString("atlas_id") ?: ""
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<Atlas> {
        mAdapter = AtlasAdapter(requireContext(), "", false, pageTrack, "")
        return mAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list loads once the settings have arrived, so every row is bound with them.
        mViewModel.liveData.observe(viewLifecycleOwner) {
            mAdapter.ratio = it.ratio
            mAdapter.showTopMargin = it.style == "vertical"
            if (context is ToolbarActivity) {
                setHostSubtitle(it.name)
            }
        }
    }
}
