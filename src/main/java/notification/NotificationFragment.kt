/*
 * Notification tab screen built on the shared list fragment. It supplies NotificationViewModel and
 * NotificationAdapter, empties the visible rows before each refresh, and shows a no-message icon
 * and text when the list is empty.
 */
package notification

import androidx.lifecycle.ViewModelProvider
import app.model2.Notification2
import com.beieryouxi.zqyxh.R
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

class NotificationFragment : BaseListFragment<Notification2, Notification2>() {
    private lateinit var mViewModel: NotificationViewModel

    private lateinit var adapter: NotificationAdapter

    override fun createListAdapter(): BaseListAdapter<Notification2> {
        // Reads mViewModel, so createViewModel must have run first; otherwise accessing the
        // lateinit property throws.
        adapter = NotificationAdapter(requireContext(), mViewModel, getPageTrack())
        return adapter
    }

    override fun refresh() {
        // Clearing and notifying before the base refresh removes old rows at once instead of
        // leaving them on screen until new data arrives.
        adapter.getDataList().clear()
        adapter.notifyDataSetChanged()
        super.refresh()
    }

    override fun createViewModel(): ListViewModel<Notification2, Notification2> {
        mViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        return mViewModel
    }

    override fun showEmptyState() {
        errorText.setCompoundDrawables(null, getErrorDrawable(R.drawable.ic_no_message), null, null)
        errorText.text = getString(R.string.no_receive_message)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
