/*
 * Fragment for the award record list. The base list fragment asks it for a content view, an
 * adapter and a view model, and it supplies a layout with a close button, an AwardRecordAdapter
 * and an AwardRecordViewModel. A host can set a listener that runs when the close button is
 * tapped.
 */
package app.award

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentAwradRecordBinding
import app.model2.ActivityAwardRecord
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class RecordListFragment : BaseListFragment<ActivityAwardRecord, ActivityAwardRecord>() {

    /**
     * Set only when the base class calls createListAdapter; reading it earlier throws.
     */
    lateinit var mAdapter: BaseListAdapter<ActivityAwardRecord>

    private lateinit var mViewModel: AwardRecordViewModel
    private lateinit var binding: FragmentAwradRecordBinding
    /**
     * May be set before or after the view is created, since the click handler reads it at click
     * time.
     */
    private var clickListener: View.OnClickListener? = null

    fun setRootClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    @Override
    override fun onCreateContentView(parent: ViewGroup): View {
        binding = FragmentAwradRecordBinding.inflate(layoutInflater)
        // The listener receives the fragment's root view, not the clicked button.
        binding.btnClose.setOnClickListener { clickListener?.onClick(view) }
        return binding.root
    }

    @Override
    override fun createListAdapter(): BaseListAdapter<ActivityAwardRecord> {
        mAdapter = AwardRecordAdapter(layoutInflater)
        return mAdapter
    }

    @Override
    override fun createViewModel(): BasePagingViewModel<ActivityAwardRecord, ActivityAwardRecord> {
        // A provider scoped to this fragment returns the same view model across configuration
        // changes.
        mViewModel = ViewModelProvider(this)[AwardRecordViewModel::class.java]
        return mViewModel
    }
}
