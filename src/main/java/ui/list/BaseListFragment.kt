/*
 * Fragment base for paged lists: subclasses supply an adapter and a paging view model, and it
 * wires both to a recycler view, swipe refresh, loading spinner and error panel found in one
 * layout. The view model and adapter are built in onCreate and the views are bound in
 * onViewCreated. The observers set up there send refresh state, paging state and list data into
 * the show and hide helpers. More pages are requested from three places: the adapter's refresh
 * callback, the scroll listener when scrolling stops near the bottom, and a delayed check after
 * each data update. On the main activity's first tab, scrolling also posts a 0 to 1 ratio of
 * offset to banner height over RxBus.
 */
package ui.list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.widget.FixLinearLayoutManager
import com.gh.zqzs.common.widget.LoadingView
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.home.HomeTabContainerFragment

/**
 * LD and ILD are passed straight through to BasePagingViewModel and BaseListAdapter; ILD is the
 * element type of the list the adapter holds.
 */
abstract class BaseListFragment<LD, ILD> : HostAwareFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Lazy because requireContext() throws before attachment; it is first read in onScrolled,
     * which only runs once the views exist.
     */
    protected val mViewConfiguration: ViewConfiguration by lazy {
        ViewConfiguration.get(requireContext())
    }

    protected lateinit var mErrorTv: TextView
    protected lateinit var mErrorBtn: TextView
    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    protected lateinit var mListAdapter: BaseListAdapter<ILD>
    protected lateinit var mLoadingView: LoadingView

    /**
     * Set once in onCreate; refresh() checks isInitialized, so calling it earlier does nothing
     * instead of throwing.
     */
    private lateinit var mListViewModel: BasePagingViewModel<LD, ILD>
    protected lateinit var mErrorContainer: View
    /**
     * Receives dy from every onScrolled; the default no-op object means the call needs no null
     * check. It is replaced through setOnScrollListener.
     */
    protected var scrollListener: ((Int) -> Unit) = NoopIntListener
        private set

    private object NoopIntListener : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    companion object {
        /**
         * Held in the companion, so all instances share it; the last list scrolled on the home tab
         * sets the value.
         */
        private var scrollRatio = 0f

        fun getScrollRatio() = scrollRatio

        fun setScrollRatio(scrollRatio: Float) {
            this.scrollRatio = scrollRatio
        }
    }

    // The list's views and adapter under the names the list screens read them by.
    protected val recyclerView: RecyclerView
        @JvmName("recyclerViewValue") get() = mRecyclerView
    protected val swipeRefreshLayout: SwipeRefreshLayout
        get() = mSwipeRefreshLayout
    protected val loadingView: LoadingView
        get() = mLoadingView
    protected val errorText: TextView
        get() = mErrorTv
    protected val listAdapter: BaseListAdapter<ILD>
        get() = mListAdapter

    /**
     * Same as getErrorImageType with an explicit resource; the bounds are already set, as compound
     * drawables need.
     */
    protected fun getErrorDrawable(res: Int): Drawable = getErrorImageType(res)

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return FixLinearLayoutManager(context)
    }

    /**
     * Posting waits for the pending layout pass, so a position in freshly set data can be reached;
     * nothing happens before the views are bound.
     */
    fun postScrollToPosition(position: Int) {
        if (::mRecyclerView.isInitialized) {
            mRecyclerView.post {
                scrollToPositionDeferred(position)
            }
        }
    }

    open fun scrollToTop() {
        if (::mRecyclerView.isInitialized) {
            mRecyclerView.scrollToPosition(0)
        }
    }

    private fun scrollToPositionDeferred(position: Int) {
        mRecyclerView.scrollToPosition(position)
    }

    abstract fun createListAdapter(): BaseListAdapter<ILD>

    abstract fun createViewModel(): BasePagingViewModel<LD, ILD>

    open fun showEmptyState() {
        // setCompoundDrawables draws nothing without bounds, which getErrorImageType sets to the
        // drawable's minimum size.
        mErrorTv.setCompoundDrawables(null, getErrorImageType(), null, null)
        mErrorTv.text = getString(R.string.no_content)
    }

    open fun showNetworkErrorState() {
        mErrorTv.setCompoundDrawables(null, getErrorImageType(R.drawable.ic_network_error), null, null)
        mErrorTv.text = getString(R.string.no_internet)
    }

    private fun showToast(msg: String) {
        ToastUtils.showShortToastAsync(msg)
    }

    /**
     * Order matters: the view model must exist before the adapter's listener can call it, and both
     * must exist before onViewCreated observes and attaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mListViewModel = createViewModel()
        mListAdapter = createListAdapter()
        mListAdapter.setOnAdapterRefreshListener(object : BaseListAdapter.OnAdapterRefreshListener {
            override fun onRefresh() {
                // The adapter's refresh callback asks for the next page, not a full reload.
                mListViewModel.loadMore()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses mRecyclerView directly, so the view must already be bound; restoreScrollState reads
        // the saved state back under the same key.
        outState.putParcelable(SAVED_RECYCLER_VIEW_STATE, mRecyclerView.layoutManager?.onSaveInstanceState())
        super.onSaveInstanceState(outState)
    }

    private fun hideErrorView() {
        mErrorContainer.visibility = View.GONE
        // Text is cleared so an old message is not shown when the panel next becomes visible with
        // another state.
        mErrorTv.text = ""
    }

    override fun hideLoading() {
        mLoadingView.setLoading(false)
    }

    private fun stopRefreshing() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Handles refreshState updates; a null response or an unlisted status changes nothing.
     */
    private fun onListStateChanged(response: ErrorResponse?) {
        when (response?.status) {
            ErrorResponse.Status.ERROR -> {
                stopRefreshing()
                hideLoading()
                showToast(response.message)

                // When logged out, an error also removes the rows already shown, so the reason
                // checks below run against a cleared adapter.
                if (!UserManager.isLoggedIn() && mListAdapter.getData().isNotEmpty()) {
                    mListAdapter.getData().clear()
                    mListAdapter.notifyDataSetChanged()
                }

                when (response.reason) {
                    ErrorResponse.ErrorReason.UNKNOWN -> {
                        // With rows present, no panel covers the list and the toast above is the
                        // only feedback.
                        if (mListAdapter.itemCount == 0) {
                            showEmptyView()
                        }
                    }
                    ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION -> {
                        if (mListAdapter.itemCount == 0) {
                            showNoInternetView()
                        }
                    }
                    ErrorResponse.ErrorReason.CONNECT_TIMEOUT -> {
                        // A timeout shows the panel however many rows are present.
                        showTimeoutError()
                    }
                    else -> {
                    }
                }
            }
            ErrorResponse.Status.SUCCESS, ErrorResponse.Status.REACH_THE_END -> {
                stopRefreshing()
                hideLoading()
                hideErrorView()
            }
            ErrorResponse.Status.LOADING -> {
                hideErrorView()
            }
            else -> {
            }
        }
    }

    /**
     * Handles loadState updates; unlike onListStateChanged, it drives the adapter footer through
     * setLoadState and shows the full-screen spinner only for an empty list.
     */
    private fun onListStateChangedWithPaging(response: ErrorResponse?) {
        when (response?.status) {
            ErrorResponse.Status.ERROR -> {
                stopRefreshing()
                hideLoading()
                when (response.reason) {
                    ErrorResponse.ErrorReason.UNKNOWN -> {
                        // Puts the adapter into NETWORK_ERROR state; the empty panel is added only
                        // when there are no items.
                        showNetworkError(response.message)
                        if (mListAdapter.itemCount == 0) {
                            showEmptyView()
                        }
                    }
                    ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION -> {
                        showNetworkError(response.message)
                        if (mListAdapter.itemCount == 0) {
                            showNoInternetView()
                        }
                    }
                    ErrorResponse.ErrorReason.CONNECT_TIMEOUT -> {
                        showTimeoutError()
                    }
                    else -> {
                    }
                }
            }
            ErrorResponse.Status.SUCCESS -> {
                hideErrorView()
                hideLoading()
                if (mListAdapter.itemCount != 0) {
                    hideErrorView()
                }
            }
            ErrorResponse.Status.REACH_THE_END -> {
                hideErrorView()
                hideLoading()
                // Once the adapter reports REACH_THE_END, both loadMoreIfNeeded and the scroll
                // listener stop asking for pages.
                mListAdapter.setLoadState(BaseListAdapter.LoadState.REACH_THE_END)
            }
            ErrorResponse.Status.LOADING -> {
                hideErrorView()
                mListAdapter.setLoadState(BaseListAdapter.LoadState.LOADING)
                // The spinner appears only while the list is empty; later pages rely on the
                // adapter's LOADING state instead.
                if (mListAdapter.itemCount == 0) {
                    showLoading()
                }
            }
            ErrorResponse.Status.INITIAL -> {
                mListAdapter.setLoadState(BaseListAdapter.LoadState.INITIAL)
            }
            null -> {
            }
        }
    }

    /**
     * Despite its name, runs when a non-empty list arrives; the list screens use it as that hook
     * (TopicFragment, MyGameListFragment, SellOutFragment, ExchangeChangeGamePointFragment).
     */
    open fun onListEmpty() {

    }

    /**
     * A null emission is ignored: no rows, panels or load-more check change.
     */
    private fun onListUpdated(data: List<ILD>?) {
        if (data == null) {
            return
        }
        if (data.isEmpty()) {
            showEmptyView()
        } else {
            hideErrorView()
            onListEmpty()
        }
        // 每次 set data 之后检查是否需要加载更多
        mRecyclerView.postDelayed({
            loadMoreIfNeeded()
        }, 300)

        // The check is scheduled before setData, and the 300 ms delay lets the new data be set
        // before loadMoreIfNeeded reads itemCount.
        mListAdapter.setData(data)
    }

    /**
     * Example: a first page of 6 items that is not at the end triggers loadMore. Each page that
     * arrives schedules another check, so short pages keep loading until 10 items or
     * REACH_THE_END.
     */
    private fun loadMoreIfNeeded() {
        // 少于 10 条且未到底时继续加载更多
        if (mListAdapter.itemCount < 10
            && mListAdapter.getLoadState() != BaseListAdapter.LoadState.REACH_THE_END
        ) {
            mListViewModel.loadMore()
        }
    }

    /**
     * Hands the layout manager the state that onSaveInstanceState stored under
     * SAVED_RECYCLER_VIEW_STATE.
     */
    private fun restoreScrollState(savedInstanceState: Bundle) {
        mRecyclerView.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable(SAVED_RECYCLER_VIEW_STATE))
    }

    private fun refreshDelayed() {
        refresh()
    }

    /**
     * Subclasses share piece_list unless they override this; onViewCreated looks up its recycler,
     * refresh layout, spinner and error panel by id.
     */
    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.piece_list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recyclerview)
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh)
        mLoadingView = view.findViewById(R.id.pg_list_loading)
        mErrorContainer = view.findViewById(R.id.piece_list_error)
        mErrorTv = mErrorContainer.findViewById(R.id.tv_error)
        mErrorBtn = mErrorContainer.findViewById(R.id.btn_error)

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so the views they
        // touch are bound whenever they run.
        mListViewModel.refreshState.observe(viewLifecycleOwner) {
            onListStateChanged(it)
        }

        mListViewModel.loadState.observe(viewLifecycleOwner) {
            onListStateChangedWithPaging(it)
        }

        mListViewModel.mediatorList.observe(viewLifecycleOwner) {
            onListUpdated(it)
        }

        // Only the emission matters here; its value is not read.
        mListViewModel.hasDataFlag.observe(viewLifecycleOwner) {
            floatIconManager?.refresh()
        }

        mSwipeRefreshLayout.setOnRefreshListener(this)
        mRecyclerView.adapter = mListAdapter
        // The scroll listener casts this to LinearLayoutManager, so overrides of
        // createLayoutManager must return that type or a subclass.
        mRecyclerView.layoutManager = createLayoutManager()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: with 20 items it fires when the last visible position exceeds 18,
                // meaning index 19 is on screen, and only once scrolling becomes idle.
                if (mListAdapter.getLoadState() != BaseListAdapter.LoadState.REACH_THE_END
                    && mListAdapter.itemCount != 0
                    && layoutManager.findLastVisibleItemPosition() > mListAdapter.itemCount - 2
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    mListViewModel.loadMore()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                floatIconManager?.run {
                    // Moves within the touch slop are ignored so small jitter does not toggle the
                    // icons; scrolling down (dy > 0) hides them and scrolling up shows them.
                    if (hasFloatIcons() && abs(dy) > mViewConfiguration.scaledTouchSlop) {
                        if (dy > 0) {
                            hide()
                        } else {
                            show()
                        }
                    }
                }

                scrollListener(dy)

                // Runs only on the main activity's first tab; elsewhere the shared ratio is left
                // as it was.
                if (MainActivity.currentTab == 0 && activity is MainActivity) {
                    // The offset is clamped at zero and the ratio is clamped to 1. Example: with
                    // bannerHeight 540, an offset of 270 gives 0.5 and an offset of 1080 gives 1.
                    var offset = mRecyclerView.computeVerticalScrollOffset()
                    if (offset < 0) {
                        offset = 0
                    }
                    setScrollRatio(
                        max(
                            min(offset / bannerHeight, 1f),
                            0f
                        )
                    )
                    RxBus.post(BusEvent.ScrollRatio(getScrollRatio()))
                }
            }

            // Computed once when the listener is created: nine sixteenths of the screen width
            // minus 20dp. Example: a 1080 px width minus 60 px is 1020, and 1020 * 9 / 16 in
            // integer math gives 573.
            private val bannerHeight: Float =
                ((ScreenUtils.getScreenWidth(context) - dpToPxInt(20)) * 9 / 16).toFloat()

        })

        // The subscription ends with the view.
        RxBus.observe(ActionConstants.ConnectionAction.ACTION_REFRESH_LIST, ActionConstants::class.java)
                .subscribe {
                    // Only a fragment that is visible to the user reacts, and only when it sits
                    // one to three levels below HomeTabContainerFragment.
                    if (userVisibleHint) {
                        if (parentFragment is HomeTabContainerFragment
                            || parentFragment?.parentFragment is HomeTabContainerFragment
                            || parentFragment?.parentFragment?.parentFragment is HomeTabContainerFragment
                        ) {
                            autoRefresh()
                        }
                    }
                }
                .autoDispose(viewLifecycleOwner)

        // The 50 ms delay gives the adapter time to lay out rows before the position is restored;
        // a fresh start skips this.
        if (savedInstanceState != null) {
            // Restore scroll state
            mRecyclerView.postDelayed({
                restoreScrollState(savedInstanceState)
            }, 50)
        }
    }

    /**
     * onFragmentPause and onFragmentStop below call loadInitial as well.
     */
    override fun onFirstShow() {
        mListViewModel.loadInitial()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        mListViewModel.loadInitial()
    }

    /**
     * Shows the spinner and clears the panel before asking the view model for a full refresh.
     */
    protected fun startLoading() {
        mLoadingView.setLoading(true)
        hideErrorView()
        refresh()
    }

    private fun showEmptyView() {
        mErrorContainer.visibility = View.VISIBLE
        showEmptyState()
    }

    private fun showNoInternetView() {
        mErrorContainer.visibility = View.VISIBLE
        showNetworkErrorState()
    }

    /**
     * Unlike the empty and no-internet paths, this method makes the panel visible itself, so
     * overrides that skip super must also do that.
     */
    open fun showTimeoutError() {
        mErrorContainer.visibility = View.VISIBLE
        mErrorTv.setCompoundDrawables(null, getErrorImageType(R.drawable.ic_network_error), null, null)
        mErrorTv.text = getString(R.string.network_timeout_pull_down_refresh)
    }

    private fun showNetworkError(msg: String) {
        mListAdapter.setLoadState(BaseListAdapter.LoadState.NETWORK_ERROR)
    }

    override fun onFragmentStop() {
        mListViewModel.loadInitial()
    }

    /**
     * Does nothing until onCreate has created the view model.
     */
    override fun refresh() {
        if (::mListViewModel.isInitialized) {
            mListViewModel.refresh()
        }
    }

    /**
     * Returns this so the call can be chained; the listener gets dy from every onScrolled.
     */
    fun setOnScrollListener(listener: ((Int) -> Unit)): BaseListFragment<LD, ILD> {
        scrollListener = listener
        return this
    }

    /**
     * Scrolls up and shows the refresh spinner at once, then refreshes 500 ms later on the session
     * store's handler. The spinner stops when refreshState reports SUCCESS, REACH_THE_END or
     * ERROR.
     */
    open fun autoRefresh() {
        scrollToTop()
        if (::mSwipeRefreshLayout.isInitialized) {
            mSwipeRefreshLayout.isRefreshing = true
        }
        App.getInstance().sessionStore.handler.postDelayed({
            refreshDelayed()
        }, 500)
    }

    /**
     * Does nothing until onViewCreated has bound the button; nothing here hides it again once
     * shown.
     */
    fun setBottomButton(btnContent: String, onClickListener: View.OnClickListener) {
        if (!::mErrorBtn.isInitialized) return
        mErrorBtn.visibility = View.VISIBLE
        mErrorBtn.text = btnContent
        mErrorBtn.setOnClickListener(onClickListener)
    }

    /**
     * checkNotNull throws IllegalStateException when no drawable comes back for the resource.
     */
    protected fun getErrorImageType(res: Int = R.drawable.ic_no_content): Drawable {
        val drawable = checkNotNull(ContextCompat.getDrawable(requireContext(), res))
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    override fun showLoading() {
        mLoadingView.setLoading(true)
    }
}

/**
 * Bundle key under which the layout manager's state is saved and read back.
 */
const val SAVED_RECYCLER_VIEW_STATE = "saved_recycler_view_state"
