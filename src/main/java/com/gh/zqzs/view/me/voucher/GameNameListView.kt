/*
 * Shows a paged, keyword-searchable list of games for a voucher, with pull-to-refresh and
 * load-more, and reports each loaded list through onDataChanged. search and refresh lead to
 * onRefresh2, which resets paging and loads page 1. loadMore2 appends later pages when the list is
 * scrolled to its end or holds under ten items. Both write the shared items, page and reachedEnd
 * state, guarded by the refreshing and loadingMore flags. loadGeneration lets a refresh make any
 * load-more still in flight drop its result, and voucherId and userVoucherId go with every
 * request, so they must be set before the first load.
 */
package com.gh.zqzs.view.me.voucher

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiManager
import app.home.HomeChannelRepository
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import app.binding.ViewGameListBinding
import app.error.handleError
import app.error.toErrorInfo
import app.binding2.GameNameAdapter
import app.model2.Game
import io.reactivex.Single
import ui.list.BaseListAdapter
import app.account3.UserManager

class GameNameListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), SwipeRefreshLayout.OnRefreshListener {
    private val adapter = GameNameAdapter(context)
    /**
     * Inflated lazily and attached to this view; the init block is its first access, so every
     * later use finds it ready.
     */
    private val binding by lazy { ViewGameListBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Holds every game loaded since the last refresh; each successful load hands this whole list,
     * not just the new page, to onDataLoaded.
     */
    private val items = arrayListOf<Game>()
    var onDataChanged: ((List<Game>) -> Unit)? = null
    private var reachedEnd = false
    private var refreshing = false
    private var loadingMore = false
    private var keyword = ""
    private var page = 1
    /**
     * Raised by each refresh; loadMore2 remembers the value it started with and ignores its result
     * if the value has moved on, so an old page is never appended to a refreshed list.
     */
    private var loadGeneration = 0

    init {
        binding.apply {
            adapter.setOnLoadMoreListener { loadMore2() }
            swipeRefresh.setOnRefreshListener(this@GameNameListView)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Fires only once scrolling stops with the last item in view, e.g. with 21
                    // items the last visible index must be 20, which is above 19.
                    if (adapter.loadState != BaseListAdapter.LoadState.REACH_THE_END && adapter.itemCount != 0
                            && layoutManager.findLastVisibleItemPosition() > adapter.itemCount - 2
                            && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadMore2()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            })
        }
    }

    /**
     * The 300 ms delayed check keeps fetching pages while fewer than 10 items are shown and the
     * end is not reached, so a short first page still fills the screen.
     */
    private fun onDataLoaded(list: List<Game>) {
        onDataChanged?.invoke(list)
        adapter.setData(list)
        if (list.isEmpty()) {
            showEmpty()
        } else {
            binding.containerError.visibility = View.GONE
        }

        binding.recyclerView.postDelayed({
            if (adapter.itemCount < 10 && !(adapter.loadState == BaseListAdapter.LoadState.REACH_THE_END)) {
                loadMore2()
            }
        }, 300)
    }

    /**
     * Differs from showNoInternet only in its message text; both use the 140 dp network-error
     * image.
     */
    private fun showNetworkError() {
        binding.apply {
            containerError.visibility = View.VISIBLE
            ivError.setImageResource(R.drawable.ic_network_error)
            val params = ivError.layoutParams as LinearLayout.LayoutParams
            params.height = ScreenUtils.dpToPx(140f)
            ivError.layoutParams = params
            tvError.text = App.getContextString(R.string.network_timeout_pull_down_refresh)
        }

    }

    private fun showLoading() {
        binding.apply {
            loadingView.isLoading = true
        }
    }

    private fun showEmpty() {
        binding.apply {
            containerError.visibility = View.VISIBLE
            ivError.setImageResource(R.drawable.ic_not_found_contnet)
            val params = ivError.layoutParams as LinearLayout.LayoutParams
            params.height = ScreenUtils.dpToPx(120f)
            ivError.layoutParams = params
            tvError.text = App.getContextString(R.string.no_related_games_found)
        }

    }

    private fun showNoInternet() {
        binding.apply {
            containerError.visibility = View.VISIBLE
            ivError.setImageResource(R.drawable.ic_network_error)
            val params = ivError.layoutParams as LinearLayout.LayoutParams
            params.height = ScreenUtils.dpToPx(140f)
            ivError.layoutParams = params
            tvError.text = App.getContextString(R.string.no_internet)
        }

    }

    private fun stopRefreshing() {
        binding.loadingView.isLoading = false
    }

    private fun loadPage(page: Int): Single<List<Game>> {
        // Asks for page size 20, the same number isLastBatch compares against; a null
        // searchGroupId is sent as an empty string.
        return HomeChannelRepository.loadChannelInfo().n {
            ApiManager.appService.searchGames(keyword, page, 20,
                    it.searchGroupId ?: "", voucherId, userVoucherId)
        }
    }

    /**
     * A page shorter than 20, e.g. 13 games, means nothing follows; once reachedEnd is set every
     * later batch counts as last.
     */
    private fun isLastBatch(list: List<Game>): Boolean {
        return list.size < 20 || reachedEnd
    }

    var voucherId = ""
    var userVoucherId = ""
    fun loadMore2() {
        // Allows only one request at a time and none while a refresh is running; refresh clears
        // refreshing when it finishes, which opens this path again.
        if (refreshing || loadingMore) {
            return
        }
        loadingMore = true
        val generation = loadGeneration
        binding.containerError.visibility = View.GONE
        adapter.loadState = BaseListAdapter.LoadState.LOADING
        // The full-screen loading view is shown only when nothing is listed yet; otherwise the
        // adapter's LOADING footer is enough.
        if (adapter.itemCount == 0) showLoading()
        loadPage(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (generation != loadGeneration) return@subscribe
            loadingMore = false
            stopRefreshing()
            // page advances only after a full page, so the next call asks for the following page;
            // after the last batch it stays put.
            if (isLastBatch(it)) {
                reachedEnd = true
                stopRefreshing()
                adapter.loadState = BaseListAdapter.LoadState.REACH_THE_END
            } else {
                page++
            }
            items.addAll(it)
            onDataLoaded(items)
        }) {
            if (generation != loadGeneration) return@subscribe
            loadingMore = false
            handleError(it)
            binding.swipeRefresh.isRefreshing = false
            stopRefreshing()
            // With no connection, or an unlisted error, the footer shows NETWORK_ERROR and a
            // full-screen state appears only if the list is empty; code 7777 always shows the
            // network-error screen.
            when {
                !NetworkUtils.isNetworkConnected(App.getAppContext()) -> {
                    adapter.loadState = BaseListAdapter.LoadState.NETWORK_ERROR
                    if (adapter.itemCount == 0) showNoInternet()
                }
                it.toErrorInfo().code == 7777 -> showNetworkError()
                else -> {
                    adapter.loadState = BaseListAdapter.LoadState.NETWORK_ERROR
                    if (adapter.itemCount == 0) showEmpty()
                }
            }
        }.autoDispose(this)
    }

    /**
     * Turns on the pull spinner first so a refresh started from code looks the same as a user's
     * pull.
     */
    fun refresh() {
        // 下拉刷新。先；显示loading再下拉
        binding.swipeRefresh.isRefreshing = true

        onRefresh2()
    }

    /**
     * Ignored while a refresh is running; bumping loadGeneration and clearing loadingMore makes
     * any pending load-more result be dropped and lets loadMore2 run again once this finishes.
     */
    override fun onRefresh2() {
        if (refreshing) return
        page = 1
        reachedEnd = false
        items.clear()
        refreshing = true
        loadingMore = false
        loadGeneration++
        binding.apply {
            containerError.visibility = View.GONE
            adapter.loadState = BaseListAdapter.LoadState.INITIAL
        }
        loadPage(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (isLastBatch(it)) {
                reachedEnd = true
                stopRefreshing()
                adapter.loadState = BaseListAdapter.LoadState.REACH_THE_END
            } else {
                page++
            }
            // Cleared again here because items may have changed between the request and its reply.
            items.clear()
            items.addAll(it)
            refreshing = false

            binding.swipeRefresh.isRefreshing = false
            stopRefreshing()
            onDataLoaded(items)

        }) {
            refreshing = false

            handleError(it)
            binding.swipeRefresh.isRefreshing = false
            stopRefreshing()
            // 未登录时清空已有数据
            if (!UserManager.isLogin() && adapter.data.isNotEmpty()) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            when {
                !NetworkUtils.isNetworkConnected(App.getAppContext()) -> if (adapter.itemCount == 0) showNoInternet()
                it.toErrorInfo().code == 7777 -> showNetworkError()
                else -> if (adapter.itemCount == 0) showEmpty()
            }
        }.autoDispose(this)
    }

    fun search(keyword: String) {
        // A whitespace-only keyword is stored the same as no keyword.
        this.keyword = if (keyword.isBlank()) "" else keyword
        adapter.setKeyword(this.keyword)
        // Emptying the adapter makes itemCount 0 during the load, so the error handlers in
        // onRefresh2 can show their full-screen states.
        adapter.setData(ArrayList())
        showLoading()
        onRefresh2()
    }
}
