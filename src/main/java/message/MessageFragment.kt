/*
 * Shows the received-message list by giving BaseListFragment a MessageAdapter and a
 * MessageViewModel, and sets the no-message icon and text for the empty state.
 */
package message

import androidx.lifecycle.ViewModelProvider
import app.model2.Message2
import com.beieryouxi.zqyxh.R
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

class MessageFragment : BaseListFragment<Message2, Message2>() {

    private lateinit var mViewModel: MessageViewModel

    override fun createListAdapter(): BaseListAdapter<Message2> {
        return MessageAdapter(requireContext(), pageTrack)
    }

    override fun createViewModel(): ListViewModel<Message2, Message2> {
        // Scoped to this fragment, so the same instance survives configuration changes; mViewModel
        // is assigned only here.
        mViewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        return mViewModel
    }

    override fun showEmptyState() {
        errorText.setCompoundDrawables(null, getErrorDrawable(R.drawable.ic_no_message), null, null)
        errorText.text = getString(R.string.no_receive_message)
    }
}
