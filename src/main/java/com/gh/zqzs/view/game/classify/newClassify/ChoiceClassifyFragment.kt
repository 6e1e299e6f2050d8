/*
 * Shows one category's choice feed. createViewModel builds a HomeViewModel through
 * ViewModelProviderFactory with the application and ApiManager.appService, then hands it the
 * category id from the arguments. ChoiceClassifyListAdapter renders the resulting ListItem rows.
 * newInstance stores the id under the key that createViewModel reads.
 */
package com.gh.zqzs.view.game.classify.newClassify

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.api.ApiManager
import app.model2.ChoiceCategory
import app.model2.ListItem
import app.solremex.HomeViewModel
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * The "choice" tab of the game library: banners, topics with a grid of their games and ranked
 * games, picked for one category.
 */
class ChoiceClassifyFragment : BaseListFragment<ChoiceCategory, ListItem>() {

    private lateinit var mViewModel: HomeViewModel

    override fun createViewModel(): BasePagingViewModel<ChoiceCategory, ListItem> {
        val factory = ViewModelProviderFactory(HomeViewModel(requireActivity().application, ApiManager.appService))
        mViewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        // A missing argument leaves the keyword empty rather than failing.
        mViewModel.setKeyword(arguments?.getString("category_id") ?: "")
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<ListItem> {
        return ChoiceClassifyListAdapter(this, pageTrack)
    }

    companion object {
        fun newInstance(categoryId: String): ChoiceClassifyFragment {
            return ChoiceClassifyFragment().apply { arguments = bundleOf("category_id" to categoryId) }
        }
    }
}
