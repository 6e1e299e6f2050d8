/*
 * Shows installed games and can start an automatic update pass. onCreate creates the view model,
 * starts its event observation and builds the adapter with the optional auto-update game id stored
 * by setAutoUpdateId, so that setter must run before the fragment is created. When
 * hasUpdateLiveData fires while the parent DownloadFragment is on tab 1, saveUpdateList stores the
 * installed-package list in shared preferences and starts the download manager's auto update. On
 * any other tab the parent only shows an update hint. The installed list may be sorted with
 * InstallStatusComparator before it fills the adapter.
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
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.download_refactor.DownloadManager
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.SpaceItemDecoration
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import com.gh.zqzs.data.GameEntity
import com.google.gson.Gson
import java.util.Collections

class InstallManagerFragment : BaseFragment(), Injectable {

    lateinit var viewModelFactory: ViewModelProviderFactory<InstallViewModel>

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

    private lateinit var mViewModel: InstallViewModel
    private lateinit var mAdapter: InstallAdapter

    /**
     * Never reset, so saveUpdateList starts auto update at most once per fragment instance.
     */
    private var hasAutoUpdated = false

    // Sorts the given list in place and returns it
    private fun sortInstallList(list: MutableList<GameEntity>): MutableList<GameEntity> {
        Collections.sort(list, InstallStatusComparator)
        return list
    }

    fun saveUpdateList() {
        // saveUpdateList is public and may run before onCreate; in that case it does nothing.
        if (::mViewModel.isInitialized) {
            // An empty package list returns without setting the flag, so a later call can still
            // start the update.
            if (mViewModel.installedPackages.isNotEmpty() && !hasAutoUpdated) {
                hasAutoUpdated = true
                val gson = Gson()
                val list = mViewModel.installedPackages
                // The ids of the pending updates are saved as JSON before auto update starts.
                SpUtils.putString("sp_key_update_list", gson.toJson(list))
                DownloadManager.startAutoUpdate()
            }
        }
    }

    fun setAutoUpdateId(gameId: String): InstallManagerFragment {
        val bundle = Bundle()
        bundle.putString("auto_update_id", gameId)
        // Replaces any arguments set earlier with a bundle holding only this id; returning this
        // allows chaining after the constructor.
        arguments = bundle
        return this
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(InstallViewModel::class.java)
        mViewModel.observeEvents()
        // requireArguments throws if no arguments were ever set; a bundle without the key yields a
        // null id.
        val autoUpdateId = requireArguments().getString("auto_update_id")
        val pagePath = getPagePath()
        mAdapter = InstallAdapter(mViewModel, this, gameId = autoUpdateId, mPagePath = pagePath)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        swipeRefreshLayout.isEnabled = false
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SpaceItemDecoration(true,
                bottom = DensityUtils.dpToPx(context, 8f)))

        mViewModel.hasUpdateLiveData.observe(viewLifecycleOwner, Observer { hasUpdate ->
            val parent = parentFragment
            if (parent != null && parent is DownloadFragment) {
                // On tab 1 the hasUpdate value is not read; on other tabs a null value would throw
                // at the !!.
                if (parent.currentTab == 1)
                    saveUpdateList()
                else
                    parent.showUpdateHint(hasUpdate!!)
            }
        })
        mViewModel.listLiveData.observe(viewLifecycleOwner, Observer<MutableList<GameEntity>> { gameEntities ->
            if (gameEntities != null) {
                if (gameEntities.isEmpty()) {
                    errorContainer.visibility = View.VISIBLE
                    errorBtn.visibility = View.VISIBLE
                    errorBtn.text = "去首页逛逛"
                    // The empty state also shows a button that opens the main activity on its
                    // "home" page.
                    errorBtn.setOnClickListener {
                        NavigationUtils.startMainActivity(context, "home")
                    }
                    errorTv.text = "暂无已安装的游戏"
                } else {
                    errorContainer.visibility = View.GONE
                    errorBtn.visibility = View.GONE
                    errorTv.text = ""
                }
                // Sorting happens in place, so the list held by listLiveData is reordered too.
                if (mViewModel.shouldSort())
                    mAdapter.setDataList(sortInstallList(gameEntities))
                else
                    mAdapter.setDataList(gameEntities)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun createContentView() = inflateView(R.layout.fragment_download_manager)
}
