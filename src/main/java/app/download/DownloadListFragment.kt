/*
 * Shows the download tasks held by a fragment-scoped view model in a list, and passes the view
 * model's count and install-guide events on to other views. onCreate gets the view model, starts
 * its live data and builds the adapter once for each fragment instance. onViewCreated then sets up
 * the list and three observers on the view lifecycle. Each new list replaces the adapter's
 * contents, and the count goes to the parent only when the parent is a DownloadFragment.
 */
package app.download

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DownloadManagerBinding
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.view.download.DownloadFragment

class DownloadListFragment : BaseLoadingFragment() {

    /**
     * Assigned in createView, so reading it before the view is created throws.
     */
    lateinit var binding: DownloadManagerBinding
    private lateinit var viewModel: DownloadViewModel
    private lateinit var adapter: DownloadAdapter

    override fun createView(container: ViewGroup): View {
        binding = DownloadManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and outlives view recreation, so initLiveData
        // and the adapter are set up once per fragment and not on each new view.
        viewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
        viewModel.initLiveData()

        adapter = DownloadAdapter(viewModel, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off because the list is driven only by the view model.
        binding.pieceList.swipeRefresh.isEnabled = false
        binding.pieceList.recyclerView.adapter = adapter
        binding.pieceList.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.pieceList.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                true,
                top = ScreenUtils.dpToPxWithContext(context, 8f)
            )
        )
        // Observers use viewLifecycleOwner, so they detach with the view and are not added twice
        // when the view is rebuilt.
        viewModel.downloadCountData.observe(viewLifecycleOwner) { count ->
            parentFragment?.let {
                if (it is DownloadFragment) {
                    it.setDownloadBadge(count)
                }
            }
        }
        // A null list is ignored. An empty list shows the error container with its message, a
        // non-empty list hides it and clears the text, and both hide the loading view.
        viewModel.downloadList.observe(viewLifecycleOwner) { list ->
            list?.let {
                if (it.isEmpty()) {
                    binding.pieceList.errorView.errorContainer.visibility = View.VISIBLE
                    binding.pieceList.errorView.errorMessage.text = "当前没有进行中的任务"
                    binding.pieceList.loadingView.visibility = View.GONE
                } else {
                    binding.pieceList.errorView.errorContainer.visibility = View.GONE
                    binding.pieceList.loadingView.visibility = View.GONE
                    binding.pieceList.errorView.errorMessage.text = ""
                }
                // The adapter gets its own copy rather than the view model's list, and every row
                // is rebound.
                adapter.entities = ArrayList(list)
                adapter.notifyDataSetChanged()
            }
        }
        // The guide is attached to the activity's decor view, and it is dropped if the context
        // gives no activity or the decor view is not a ViewGroup.
        viewModel.installGuide.observe(viewLifecycleOwner) { installGuideBean ->
            context?.findActivity()?.window?.decorView?.let { view ->
                if (view is ViewGroup) {
                    InstallGuideHelper.showInstallGuide(
                        view,
                        installGuideBean,
                        { ScreenUtils.dpToPx(12f) },
                        pageTrack.merge("游戏管理-下载管理")
                    )
                }
            }
        }
    }

}
