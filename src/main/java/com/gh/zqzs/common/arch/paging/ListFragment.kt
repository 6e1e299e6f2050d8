/*
 * Connects a paged list's view model to a RecyclerView, a swipe-refresh layout, a loading view and
 * an error panel, as an abstract fragment that subclasses finish by supplying a ListViewModel and
 * a ListAdapter. The view model and adapter are created in onCreate, and the view is wired in
 * onViewCreated, where three LiveData streams are observed. loadingStatus drives first loads and
 * refreshes, loadMoreStatus drives paging and the adapter footer, and listResult carries the
 * items. New pages are asked for by the first show, by swipe or bus refreshes, by scrolling to the
 * end, by short lists and by the footer retry. Visibility callbacks pause and resume the view
 * model, and the scroll position is saved with the instance state and restored shortly after the
 * view is recreated.
 */
package com.gh.zqzs.common.arch.paging

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.widget.FixLinearLayoutManager
import com.gh.zqzs.common.widget.LoadingView
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.rxbus.RxEvent.Type as RxAction
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.FloatIcon
import com.gh.zqzs.data.ToolbarColor
import com.gh.zqzs.view.MainActivity
import app.home.HomeTabContainerFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.math.abs

/**
 * ILD is the element type of the lists that listResult publishes and the adapter shows; LD is only
 * passed through to ListViewModel.
 */
abstract class ListFragment<LD, ILD> : HostAwareFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreate. onRefresh and setUserVisibleHint check isInitialized because they can be
     * called before onCreate has run.
     */
    private lateinit var mListViewModel: ListViewModel<LD, ILD>
    lateinit var mListAdapter: ListAdapter<ILD>
    /**
     * Holds the RxBus subscription made in each onViewCreated so that onDestroyView can end it; it
     * is null while no view exists.
     */
    private var mRefreshDisposable: Disposable? = null
    /**
     * These views are injected by ButterKnife. The private show and hide helpers use them without
     * checks, while the public helpers check isInitialized and do nothing before binding.
     */
    @BindView(R.id.container_error)
    protected lateinit var mErrorContainer: View
    @BindView(R.id.tv_error)
    protected lateinit var mErrorTv: TextView
    @BindView(R.id.btn_error)
    protected lateinit var mErrorBtn: TextView
    @BindView(R.id.pg_list_loading)
    protected lateinit var mLoadingView: LoadingView
    @BindView(R.id.swiperefresh)
    protected lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.recyclerview)
    protected lateinit var mRecyclerView: RecyclerView

    /**
     * The JvmName rename keeps this getter from clashing on the JVM with getRecyclerView() below,
     * since both would otherwise compile to the same signature.
     */
    protected val recyclerView: RecyclerView
        @JvmName("recyclerViewValue") get() = mRecyclerView

    protected fun getRecyclerView(): RecyclerView = mRecyclerView

    protected val errorTextView: TextView
        get() = mErrorTv

    companion object {
        private const val SAVED_RECYCLER_VIEW_STATE = "saved_recycler_view_state"

        /**
         * Lives in the companion, so one value is shared by every ListFragment instance in the
         * process; nothing else in this class reads or writes it.
         */
        private var toolbarAlpha = 0F
        fun getAlpha(): Float {
            return toolbarAlpha
        }

        fun setAlpha(alpha: Float) {
            toolbarAlpha = alpha
        }
    }

    /**
     * The scroll listener casts the layout manager to LinearLayoutManager, so an override must
     * return that type or a subclass of it.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return FixLinearLayoutManager(context)
    }

    /**
     * Called after a non-empty list arrives on listResult, and before that list is submitted to
     * the adapter.
     */
    open fun onListLoaded() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so the view model and adapter, along with their
        // items, outlive a view that is destroyed and recreated.
        mListViewModel = createViewModel()
        mListAdapter = createAdapter()
        // The adapter's retry action asks for the next page again, not for a full refresh.
        mListAdapter.retryCallback = object : ListAdapter.RetryCallback {
            override fun onRetry() {
                mListViewModel.loadMore()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the layout manager's scroll state is saved. The items come back from the view
        // model, which lives as long as the fragment does.
        outState.putParcelable(SAVED_RECYCLER_VIEW_STATE, mRecyclerView.layoutManager?.onSaveInstanceState())
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mRefreshDisposable?.dispose()
        mRefreshDisposable = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers first loads and refreshes. An ERROR here stops both spinners, shows the message
        // as a toast and clears the current items before choosing which error panel to show.
        mListViewModel.loadingStatus.observe(viewLifecycleOwner, Observer<LoadingStatus> { loadResult ->
            val status = loadResult?.status
            // Skips null emissions, so a status that was never set changes nothing in the view.
            if (status == null || loadResult == null) {
                return@Observer
            }
            when (status) {
                LoadingStatus.Status.ERROR -> {
                    hideSwipeRefresh()
                    hideLoadingView()
                    showToast(loadResult.message)

                    if (mListAdapter.items.isNotEmpty()) {
                        val list = mListAdapter.items
                        list.clear()
                        mListAdapter.notifyDataSetChanged()
                    }

                    when (loadResult.errorType) {
                        LoadingStatus.ErrorType.UNKNOWN -> {
                            if(mListAdapter.itemCount == 0){
                                showEmptyError()
                            }
                        }
                        LoadingStatus.ErrorType.NO_INTERNET_CONNECTION -> {
                            if (mListAdapter.itemCount == 0) {
                                showNetworkErrorView()
                            }
                        }
                        // A timeout shows its panel whether or not there are items.
                        LoadingStatus.ErrorType.CONNECT_TIMEOUT -> showNetworkTimeout()
                        else -> {
                        }
                    }
                }
                LoadingStatus.Status.SUCCESS -> {
                    hideSwipeRefresh()
                    hideLoadingView()
                    clearErrorView()

                }
                LoadingStatus.Status.REACH_THE_END -> {
                    hideSwipeRefresh()
                    hideLoadingView()
                    clearErrorView()
                }
                LoadingStatus.Status.LOADING -> {
                    clearErrorView()
                }
                else -> {
                }
            }
        })

        // Covers paging. Unlike loadingStatus, its errors do not clear the list; an UNKNOWN or
        // no-connection error switches the footer to NETWORK_ERROR and shows a full panel only
        // when the adapter is empty.
        mListViewModel.loadMoreStatus.observe(viewLifecycleOwner, Observer<LoadingStatus> { loadResult ->
            val status = loadResult?.status
            if (status == null || loadResult == null) {
                return@Observer
            }
            when (status) {
                LoadingStatus.Status.ERROR -> {
                    hideSwipeRefresh()
                    hideLoadingView()
                    when (loadResult.errorType) {
                        LoadingStatus.ErrorType.UNKNOWN -> {
                            showNetworkError(loadResult.message)
                            if (mListAdapter.itemCount == 0) {
                                showEmptyError()
                            }
                        }
                        LoadingStatus.ErrorType.NO_INTERNET_CONNECTION -> {
                            showNetworkError(loadResult.message)
                            if (mListAdapter.itemCount == 0) {
                                showNetworkErrorView()
                            }
                        }
                        LoadingStatus.ErrorType.CONNECT_TIMEOUT -> showNetworkTimeout()
                        else -> {
                        }
                    }
                }
                LoadingStatus.Status.SUCCESS -> {
                    clearErrorView()
                    hideLoadingView()
                    if (mListAdapter.itemCount != 0) {
                        clearErrorView()
                    }
                }
                LoadingStatus.Status.LOADING -> {
                    clearErrorView()
                    // The footer spinner always shows, and the full loading view appears only when
                    // there is nothing to scroll yet.
                    mListAdapter.footerStatus = (ListAdapter.FooterStatus.LOADING)
                    if (mListAdapter.itemCount == 0) {
                        showLoading()
                    }
                }
                LoadingStatus.Status.REACH_THE_END -> {
                    clearErrorView()
                    hideLoadingView()
                    mListAdapter.footerStatus = (ListAdapter.FooterStatus.REACH_THE_END)
                }
                LoadingStatus.Status.INITIAL -> {
                    mListAdapter.footerStatus = (ListAdapter.FooterStatus.INITIAL)
                }
                else -> {
                }
            }
        })

        // An empty list shows the no-content panel but is still submitted, so the adapter is
        // emptied as well.
        mListViewModel.listResult.observe(viewLifecycleOwner, Observer<List<ILD>> {
            it?.apply {
                if (isEmpty()) {
                    showEmptyError()
                } else {
                    clearErrorView()
                    onListLoaded()
                }

                // Short pages cannot be scrolled, so the scroll listener would never ask for more.
                // After 300 ms, a list with fewer than 10 items that has not reached the end asks
                // for another page; for example, 6 items gives 6 < 10, so loadMore runs. By then
                // submitList below has already been called.
                mRecyclerView.postDelayed({
                    if (mListAdapter.itemCount < 10 && mListAdapter.footerStatus != ListAdapter.FooterStatus.REACH_THE_END) {
                        mListViewModel.loadMore() //请求下一页
                    }
                }, 300)

                mListAdapter.submitList(this)
            }
        })

        mSwipeRefreshLayout.setOnRefreshListener(this)
        mRecyclerView.adapter = mListAdapter
        mRecyclerView.layoutManager = createLayoutManager()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // The value is the screen width minus 20 dp, scaled by 9/16. The listener below never
            // reads it.
            private val scrollThreshold: Float = ((DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(20f)) * 9 / 16).toFloat()

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                // More is loaded when scrolling comes to rest with the last item visible. For
                // example, with 20 items, a last visible position of 19 is greater than 18 and
                // loads the next page, while a position of 18 does not.
                if (mListAdapter.footerStatus != ListAdapter.FooterStatus.REACH_THE_END
                        && mListAdapter.itemCount != 0
                        && layoutManager.findLastVisibleItemPosition() > mListAdapter.itemCount - 2
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mListViewModel.loadMore()
                }
            }
        })

        // The subscription goes into the view model's disposables and is also disposed when the
        // view is destroyed.
        mListViewModel.disposables.add(RxBus.toObservable(RxAction.ACTION_REFRESH_LIST, RxEvent::class.java)
                .subscribe(Consumer<RxEvent<*>> {
                    // Refresh events are handled only by the visible fragment that sits within
                    // three levels below a home tab container; all others return without
                    // refreshing.
                    if (userVisibleHint) {
                        if (parentFragment !is HomeTabContainerFragment) {
                            if ((parentFragment?.parentFragment !is HomeTabContainerFragment) &&
                                            (parentFragment?.parentFragment?.parentFragment !is HomeTabContainerFragment)) {
                                return@Consumer
                            }
                        }
                        refresh()
                    }
                }).also { mRefreshDisposable = it })

        if (savedInstanceState != null) {
            // The restore is posted 50 ms later so that it acts on the layout manager that is set
            // when the runnable runs.
            mRecyclerView.postDelayed(RestoreScrollRunnable(savedInstanceState, this), 50)
        }
    }

    /**
     * A nested class rather than a lambda; it reads mRecyclerView only when it runs, not when it
     * is created.
     */
    private class RestoreScrollRunnable(private val bundle: Bundle,
                                        private val fragment: ListFragment<*, *>) : Runnable {
        override fun run() {
            fragment.mRecyclerView.layoutManager?.onRestoreInstanceState(bundle.getParcelable(SAVED_RECYCLER_VIEW_STATE))
        }
    }

    /**
     * Meant for retry buttons: it shows the full loading view and hides the panel before
     * refreshing, so the user sees progress instead of the old error.
     */
    protected fun reloadData() {
        mLoadingView.setLoading(true)
        clearErrorView()
        onRefresh()
    }

    fun hideErrorButton() {
        if (this::mErrorBtn.isInitialized)
            this.mErrorBtn.visibility = View.GONE
    }

    /**
     * 滚动到顶部
     */
    open fun scrollToTop() {
        if (this::mRecyclerView.isInitialized)
            this.mRecyclerView.scrollToPosition(0)
    }

    fun scrollToPosition2(position: Int) {
        if (this::mRecyclerView.isInitialized) {
            mRecyclerView.post { mRecyclerView.scrollToPosition(position) }
        }
    }

    /**
     * Scrolls to the top and shows the swipe spinner right away, then starts the reload 500 ms
     * later on the main thread. The spinner is hidden again when loadingStatus reports SUCCESS,
     * ERROR or REACH_THE_END.
     */
    override fun refresh() {
        scrollToTop()
        if (this::mSwipeRefreshLayout.isInitialized) {
            this.mSwipeRefreshLayout.isRefreshing = true
        }
        App.instance.appExecutor.mainThread().executeDelayed({ this.onRefresh() }, 500)
    }

    override fun showLoading() {
        mLoadingView.setLoading(true)
    }

    private fun hideLoadingView() {
        this.mLoadingView.setLoading(false)
    }

    private fun hideSwipeRefresh() {
        this.mSwipeRefreshLayout.isRefreshing = false
    }

    private fun showNetworkError(error: String) {
        mListAdapter.footerStatus = (ListAdapter.FooterStatus.NETWORK_ERROR)
    }

    /**
     * Open so that subclasses can restyle the timeout panel. The base version shows the
     * network-error image above the message.
     */
    open fun showNetworkTimeout() {
        this.mErrorContainer.visibility = View.VISIBLE
        this.mErrorTv.setCompoundDrawables(null, getErrorImageType(R.drawable.ic_network_error), null, null)
        this.mErrorTv.text = getString(R.string.network_timeout_pull_down_refresh)
    }

    /**
     * Hides the panel and empties its text, but leaves the drawable and the button as they were.
     */
    private fun clearErrorView() {
        this.mErrorContainer.visibility = View.GONE
        this.mErrorTv.text = ""
    }

    /**
     * The private wrapper sets the panel's visibility, while the open showNetworkErrorState that
     * subclasses override only changes its content.
     */
    private fun showNetworkErrorView() {
        this.mErrorContainer.visibility = View.VISIBLE
        showNetworkErrorState()
    }

    open fun showNetworkErrorState() {
        this.mErrorTv.setCompoundDrawables(null, getErrorImageType(R.drawable.ic_network_error), null, null)
        this.mErrorTv.text = getString(R.string.no_internet)
    }

    /**
     * Works the same way as showNetworkErrorView: the container is shown here, and overrides of
     * showEmptyState only change the image and text.
     */
    private fun showEmptyError() {
        this.mErrorContainer.visibility = View.VISIBLE
        showEmptyState()
    }

    open fun showEmptyState() {
        this.mErrorTv.setCompoundDrawables(null, getErrorImageType(), null, null)
        this.mErrorTv.text = getString(R.string.no_content)
    }

    /**
     * setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set to
     * its minimum size first. checkNotNull throws IllegalStateException if the resource cannot be
     * loaded.
     */
    protected fun getErrorImageType(@DrawableRes resId: Int = R.drawable.ic_no_content): Drawable {
        val drawable = checkNotNull(ContextCompat.getDrawable(requireContext(), resId))
        drawable.apply {
            setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        return drawable
    }

    abstract fun createViewModel(): ListViewModel<LD, ILD>

    abstract fun createAdapter(): ListAdapter<ILD>

    private fun showToast(toast: String) {
        ToastUtils.show(toast)
    }

    /**
     * Reached from the swipe gesture, from refresh after its delay, and from reloadData.
     */
    override fun onRefresh() {
        if (this::mListViewModel.isInitialized) {
            mListViewModel.refresh()
        }
    }

    /**
     * Only becoming visible is handled here, by resuming the view model; pausing is left to
     * onFragmentPause and onFragmentStop.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this::mListViewModel.isInitialized) {
            if (isVisibleToUser) {
                mListViewModel.resume()
            }
        }
    }

    /**
     * The first page is requested here rather than in onCreate, so the load starts only when the
     * fragment is first shown.
     */
    override fun onFirstShow() {
        mListViewModel.loadInitial()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        mListViewModel.pause()
    }

    override fun onFragmentStop() {
        mListViewModel.pause()
    }

    override fun createContentView(): View {
        return this.inflateLayout(R.layout.piece_list)
    }

    /**
     * Calls made before the views are bound are ignored without any error.
     */
    fun setErrorButton(btnContent: String, onClickListener: View.OnClickListener) {
        if (this::mErrorBtn.isInitialized) {
            this.mErrorBtn.visibility = View.VISIBLE
            this.mErrorBtn.text = btnContent
            this.mErrorBtn.setOnClickListener(onClickListener)
        }
    }
}
