/*
 * Hosts the paged notification list, building its view model through the injected factory and
 * handing that view model to the adapter. It keeps its own reference to the adapter so that a
 * refresh can empty the shown rows before the base fragment's refresh runs.
 */
package com.gh.zqzs.view.me.message.notice

import androidx.lifecycle.ViewModelProvider

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.Notification

import javax.inject.Inject

class NotifyListFragment : ListFragment<Notification, Notification>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<NotifyListViewModel>

    private lateinit var mViewModel: NotifyListViewModel
    /**
     * Assigned in createAdapter; onRefresh reads it, so a refresh before the adapter exists
     * throws.
     */
    private lateinit var adapter: NotifyListAdapter

    override fun createAdapter(): ListAdapter<Notification> {
        adapter = NotifyListAdapter(requireContext(), mViewModel, getPageTrack())
        return adapter
    }

    override fun createViewModel(): ListViewModel<Notification, Notification> {
        mViewModel = ViewModelProvider(this, factory)
                .get(NotifyListViewModel::class.java)
        return mViewModel
    }

    override fun onRefresh() {
        with(adapter) {
            // Clearing and redrawing first removes the old rows right away, before the base
            // refresh begins.
            items.clear()
            notifyDataSetChanged()
        }
        super.onRefresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

}
