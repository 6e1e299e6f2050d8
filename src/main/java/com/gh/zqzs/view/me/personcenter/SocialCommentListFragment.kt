/*
 * Hosts one user's comment list. It injects the view model factory, copies the user id from the
 * fragment arguments into the view model, and builds the adapter around that same view model.
 */
package com.gh.zqzs.view.me.personcenter

import androidx.lifecycle.ViewModelProvider

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.Comment

import javax.inject.Inject

class SocialCommentListFragment : ListFragment<Comment, Comment>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<SocialCommentListViewModel>
    private lateinit var mViewModel: SocialCommentListViewModel

    /**
     * This reads mViewModel, so createViewModel must already have run; reading a lateinit property
     * before it is assigned throws.
     */
    override fun createAdapter(): ListAdapter<Comment> {
        val pageTrack = getPageTrack()
        return SocialCommentListAdapter(mViewModel, this, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Comment, Comment> {
        mViewModel = ViewModelProvider(this, factory).get(SocialCommentListViewModel::class.java)
        // A missing key_id gives an empty userId instead of failing. A missing arguments bundle
        // makes requireArguments throw.
        mViewModel.userId = requireArguments().getString("key_id") ?: ""
        return mViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
