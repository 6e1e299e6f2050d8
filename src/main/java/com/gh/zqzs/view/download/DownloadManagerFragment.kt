/*
 * Shows the downloads that are still in progress. onCreate builds the view model from the injected
 * factory, starts its event observation and creates the adapter once. onViewCreated wires the list
 * and observes two LiveData streams tied to the view lifecycle. The count goes up to a parent
 * DownloadFragment, and the entity list either fills the adapter or shows an empty message.
 */
package com.gh.zqzs.view.download

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.SpaceItemDecoration
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout

class DownloadManagerFragment : BaseFragment(), Injectable {

    /**
     * Must be assigned before onCreate, where it is first read; otherwise the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<DownloadViewModel>

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.error_container)
    lateinit var errorContainer: View
    @BindView(R.id.error_tv)
    lateinit var errorTv: TextView
    @BindView(R.id.error_btn)
    lateinit var errorBtn: TextView

    private lateinit var mViewModel: DownloadViewModel
    private lateinit var mAdapter: DownloadAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(DownloadViewModel::class.java)
        mViewModel.observeEvents()
        // Built in onCreate rather than with the view, so the same adapter is reattached when the
        // view is recreated.
        mAdapter = DownloadAdapter(mViewModel, this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Pull to refresh is turned off; the list updates only through LiveData.
        swipeRefreshLayout.isEnabled = false
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SpaceItemDecoration(true,
                bottom = DensityUtils.dpToPx(context, 8f)))

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are
        // not doubled when it is recreated. The count is passed on only when the parent is a
        // DownloadFragment; a null value would throw at the !!.
        mViewModel.countLiveData.observe(viewLifecycleOwner, Observer<Int> { integer ->
            val parent = parentFragment
            if (parent != null && parent is DownloadFragment) {
                parent.updateDownloadingCount(integer!!)
            }
        })
        mViewModel.entitiesLiveData.observe(viewLifecycleOwner, Observer<List<DownloadEntity>> { downloads ->
            if (downloads != null) {
                if (downloads.isEmpty()) {
                    errorContainer.visibility = View.VISIBLE
                    errorTv.text = "当前没有进行中的任务"
                } else {
                    errorContainer.visibility = View.GONE
                    errorBtn.visibility = View.GONE
                    errorTv.text = ""
                }
                mAdapter.setDataList(l.q.k_2.F(ArrayList(downloads)))
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun createContentView() = inflateView(R.layout.fragment_download_manager)
}
