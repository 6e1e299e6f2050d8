/*
 * Shows a list of a game's history versions, opened through the route "intent_history_version"
 * into the toolbar container. provideListViewModel reads the id, the history key and the data
 * string from the fragment arguments and hands them to a fragment-scoped view model, turning
 * missing values into "". The adapter receives this fragment and the page track. onViewCreated
 * sets the title and shows the switch layout only when the argument key_switch is "on".
 */
package com.gh.zqzs.view.game.historyVersion

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import base.BaseListViewModel

import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.GameNavigator

import databinding.HistoryVersionListBinding

import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListAdapter
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListViewModel

import model.HistoryVersion

@Route(container = "toolbar_container", path = "intent_history_version")
class HistoryVersionListFragment : BaseListFragment<HistoryVersion, HistoryVersion>() {
    lateinit var binding: HistoryVersionListBinding
    lateinit var mViewModel: HistoryVersionListViewModel
    /**
     * Readable from outside but set only in provideListViewModel.
     */
    var historyKey = ""
        private set

    override fun onCreateContentView(parent: ViewGroup?): View {
        binding = HistoryVersionListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun provideListAdapter(): BaseListAdapter<HistoryVersion> {
        return HistoryVersionListAdapter(layoutInflater, this, getPageTrack())
    }

    override fun provideListViewModel(): BaseListViewModel<HistoryVersion, HistoryVersion> {
        mViewModel = ViewModelProvider(this)[HistoryVersionListViewModel::class.java]
        mViewModel.setId(requireArguments().getString(GameNavigator.keyId()) ?: "")
        historyKey = requireArguments().getString(GameNavigator.keyHistory()) ?: ""
        mViewModel.setData(requireArguments().getString(GameNavigator.keyData()) ?: "")
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("历史版本")
        // A missing value or any value other than "on" hides the layout with GONE, so it takes no
        // space.
        if (requireArguments().getString("key_switch")=="on") {
            binding.switchLayout.visibility= View.VISIBLE
        } else {
            binding.switchLayout.visibility= View.GONE

        }

    }
}
