/*
 * Shows a paged list of a game's past versions. createViewModel gets the view model from the
 * injected factory and copies three string arguments into it and into keyData. createAdapter hands
 * this fragment and pageTrack to the adapter, which later reads mViewModel and keyData. For that
 * reason createViewModel must run before the list binds rows. Missing arguments become empty
 * strings.
 */
package com.gh.zqzs.view.game.gameinfo.historyVersion

import android.os.Bundle
import android.view.View
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.UpdateContent
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

@Route(container = "toolbar_container", path = "intent_history_version")
class HistoryVersionListFragment : ListFragment<UpdateContent, UpdateContent>(), Injectable {

	/**
	 * This is filled by injection through Injectable, and createViewModel depends on it.
	 */
	@Inject
	lateinit var factory: ViewModelProviderFactory<HistoryVersionListViewModel>

	lateinit var mViewModel: HistoryVersionListViewModel

	/**
	 * The adapter uses this as the icon for every row, and only createViewModel writes it.
	 */
	var keyData = ""
		private set
	private var viewCache: HashMap<Int, View>? = null

	override fun createViewModel(): ListViewModel<UpdateContent, UpdateContent> {
		mViewModel = ViewModelProvider(this,
			factory).get(HistoryVersionListViewModel::class.java)
		// requireArguments throws IllegalStateException if the fragment was opened without a
		// Bundle.
		mViewModel.gameId = requireArguments().getString("key_id") ?: ""
		keyData = requireArguments().getString("key_data") ?: ""
		mViewModel.secondaryData = requireArguments().getString("key_data_second") ?: ""
		return mViewModel
	}

	override fun createAdapter(): ListAdapter<UpdateContent> =
		HistoryVersionListAdapter(layoutInflater, this, pageTrack)

	override fun createContentView(): View {
		return inflateLayout(R.layout.fragment_history_version)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setTitle("历史版本")
	}

	fun clearViewCache() {
		viewCache?.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
}
