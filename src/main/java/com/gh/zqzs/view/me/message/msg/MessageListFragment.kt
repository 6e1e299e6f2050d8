/*
 * Hosts the paged message list by giving the base list fragment a factory-built
 * MessageListViewModel and a MessageListAdapter.
 */
package com.gh.zqzs.view.me.message.msg

import androidx.lifecycle.ViewModelProvider

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.Message

import javax.inject.Inject

class MessageListFragment : ListFragment<Message, Message>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<MessageListViewModel>

    private lateinit var mViewModel: MessageListViewModel

    /**
     * Reads mViewModel, so it must run after createViewModel has assigned it, or the lateinit
     * access throws.
     */
    override fun createAdapter(): ListAdapter<Message> {
        return MessageListAdapter(requireContext(), mViewModel, getPageTrack())
    }

    override fun createViewModel(): ListViewModel<Message, Message> {
        mViewModel = ViewModelProvider(this, factory)
                .get(MessageListViewModel::class.java)
        return mViewModel
    }
}
