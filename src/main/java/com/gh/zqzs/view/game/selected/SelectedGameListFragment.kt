/*
 * Drives a home-page game list screen: the ListFragment base pages Topic data through
 * SelectedGameListViewModel into SelectedGameListAdapter, while this fragment adds a banner pager,
 * rotating search hints, notice and download red dots, and a toolbar that slides in as the app bar
 * collapses. The view model's LiveData streams (banners, search words, download size, notices)
 * feed setupBanner, startSearchHintAnimation and updateDownloadRedDots once the view exists. The
 * app bar offset listener stores verticalOffset, which updateToolbarState and the search bar
 * margin logic both read against collapseDistance. createViewModel must run before onCreate's
 * body, because onCreate uses mViewModel straight away.
 */
package com.gh.zqzs.view.game.selected

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter

import butterknife.BindView
import butterknife.OnClick

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import app.account3.UserManager
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.ImageUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.widget.ControllableViewPager
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Topic
import com.gh.zqzs.databinding.ItemHomeBannerBinding
import com.gh.zqzs.view.game.MainGameFragment
import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import kotlin.math.abs
import kotlin.random.Random

/**
 * Holds mutable UI state (offsets, flags, banner history, hint index) that is valid only between
 * onViewCreated and the view's destruction, apart from the companion's searchHints.
 */
class SelectedGameListFragment : ListFragment<Topic, SelectedGameListItemData>(), Injectable {

    private lateinit var mViewModel: SelectedGameListViewModel

    @Inject
    lateinit var factory: ViewModelProviderFactory<SelectedGameListViewModel>

    @BindView(R.id.top_container)
    lateinit var topContainer: View

    @BindView(R.id.app_bar)
    lateinit var appBar: AppBarLayout

    @BindView(R.id.tool_bar)
    lateinit var toolbar: View

    @BindView(R.id.banner_viewpager)
    lateinit var bannerViewpager: ControllableViewPager

    @BindView(R.id.download_red_dot_tv)
    lateinit var downloadRedDotTv: TextView

    @BindView(R.id.download_small_red_dot_tv)
    lateinit var downloadSmallRedDotTv: TextView

    @BindView(R.id.home_download_red_dot_tv)
    lateinit var homeDownloadRedDotTv: TextView

    @BindView(R.id.home_download_small_red_dot_tv)
    lateinit var homeDownloadSmallRedDotTv: TextView

    @BindView(R.id.notice_red_dot_tv)
    lateinit var noticeRedDotTv: TextView

    @BindView(R.id.home_notice_red_dot_tv)
    lateinit var homeNoticeRedDotTv: TextView

    @BindView(R.id.search_tv)
    lateinit var searchHintTv: TextView

    @BindView(R.id.search_bar_container)
    lateinit var searchBarContainer: LinearLayout

    /**
     * Stays 0 until the posted read in onViewCreated runs after the first layout, so early toolbar
     * updates treat the toolbar as zero-height.
     */
    private var toolbarHeight = 0

    /**
     * Latest AppBarLayout offset: 0 when fully expanded, growing more negative as it collapses.
     */
    private var verticalOffset: Int = 0

    private var rotations = listOf<Rotation>()

    /**
     * Counts load-more requests made by this fragment instance; loadMore stops at two.
     */
    private var loadMoreCount = 0

    private var toolbarScrollY = 0

    /**
     * appBarCollapsed and appBarExpanded together make the margin change in the offset listener
     * fire once per transition instead of on every offset event.
     */
    private var appBarCollapsed = false

    private var appBarExpanded = true

    /**
     * Set in onViewCreated to 319dp minus the status bar height; this is the scroll distance at
     * which the header counts as collapsed.
     */
    private var collapseDistance: Int = 0

    /**
     * Banner positions already shown since the last full cycle; seeded with 0 in onCreate, since
     * the pager starts on the first page.
     */
    private val shownBannerIndexes = arrayListOf<Int>()

    private lateinit var mAlphaAnimation: AlphaAnimation

    override fun createAdapter(): ListAdapter<SelectedGameListItemData> {
        return SelectedGameListAdapter(this, mViewModel)
    }

    override fun createViewModel(): ListViewModel<Topic, SelectedGameListItemData> {
        mViewModel = ViewModelProvider(this, factory).get(SelectedGameListViewModel::class.java)
        return mViewModel
    }

    override fun resetScroll() {
        // Resets both the list and the app bar, without animation, so the toolbar state matches a
        // top-of-list position.
        mRecyclerView.scrollToPosition(0)
        appBar.setExpanded(true, false)
    }

    override fun loadMore() {
        // Only loads more while the list already has items, and at most twice, so the list never
        // grows past the first page plus two more.
        if (loadMoreCount < 2 && !mAdapter.items.isEmpty()) {
            loadMoreCount++
            mViewModel.loadMore()
        }
    }

    override fun createContentView(): View = inflateLayout(R.layout.fragment_selected_game)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Banners and search words are requested once per fragment instance here; onRefresh
        // requests banners again only while none are loaded.
        mViewModel.loadBanner()
        mViewModel.loadSearchWords()
        shownBannerIndexes.add(0)
        DownloadMessageHandler.updateDownloadAndUpdateSize()
    }

    override fun onRefresh() {
        super.onRefresh()
        if (rotations.isNotEmpty()) {
            // Show a random banner that has not been shown since the last full cycle
            bannerViewpager.post {
                if (shownBannerIndexes.size == rotations.size) {
                    shownBannerIndexes.clear()
                }
                var showingIndex = Random.nextInt(rotations.size)
                while (shownBannerIndexes.contains(showingIndex)) {
                    showingIndex = Random.nextInt(rotations.size)
                }
                shownBannerIndexes.add(showingIndex)
                bannerViewpager.setCurrentItem(showingIndex, false)
            }
        } else {
            mViewModel.loadBanner()
        }
        DownloadMessageHandler.updateDownloadAndUpdateSize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 21 the window lays out under the status bar, so the top container is pushed
        // down by the status bar height.
        if (Build.VERSION.SDK_INT >= 21) {
            val layoutParams = topContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DisplayUtils.getStatusBarHeight(resources)
            topContainer.layoutParams = layoutParams
        }
        mViewModel.bannerLive.observe(viewLifecycleOwner, Observer {
            setupBanner(it!!)
        })
        // A null update keeps the previous hints but still restarts the hint cycle.
        mViewModel.searchWordsLive.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                searchHints.clear()
                searchHints.addAll(it)
            }
            startSearchHintAnimation()
        })
        mViewModel.downloadSizeLive.observe(viewLifecycleOwner, Observer {
            updateDownloadRedDots()
        })
        mViewModel.noticeLive.observe(viewLifecycleOwner, Observer {
            noticeRedDotTv.visibility = if (it!!) View.VISIBLE else View.GONE
            homeNoticeRedDotTv.visibility = if (it) View.VISIBLE else View.GONE
        })
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                verticalOffset = offset
                updateToolbarState()
                // The 1dp tolerance flips to collapsed just before the offset reaches
                // collapseDistance. When collapsed, the search bar gets a 10dp bottom margin; it
                // goes back to 0 when the header expands again.
                if (abs(verticalOffset) >= collapseDistance - 1f.dpToPx() && !appBarCollapsed) {
                    appBarCollapsed = true
                    appBarExpanded = false
                    val layoutParams = searchBarContainer.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = 10f.dpToPx()
                    searchBarContainer.layoutParams = layoutParams
                } else if (abs(verticalOffset) < collapseDistance - 1f.dpToPx() && !appBarExpanded) {
                    appBarCollapsed = false
                    appBarExpanded = true
                    val layoutParams = searchBarContainer.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = 0f.dpToPx()
                    searchBarContainer.layoutParams = layoutParams
                }
                // Pull-to-refresh works only when the app bar is fully expanded (offset 0), so a
                // downward swipe on a partly collapsed header expands it and does not trigger a
                // refresh.
                mSwipeRefreshLayout.isEnabled = offset >= 0
            }
        })
        collapseDistance = 319f.dpToPx() - DisplayUtils.getStatusBarHeight(resources)
        // Height is read after layout, because it is still 0 during onViewCreated.
        toolbar.post {
            toolbarHeight = toolbar.height
        }
    }

    /**
     * Defers the toolbar recalculation until the app bar has handled pending layout, for callers
     * outside this fragment.
     */
    fun postToolbarUpdate() {
        appBar.post(Runnable {
            updateToolbarState()
        })
    }

    /**
     * Does nothing unless the parent is a MainGameFragment whose userVisibleHint is true, so a
     * hidden page never changes the shared window's status bar flags.
     */
    private fun updateToolbarState() {
        if (parentFragment is MainGameFragment) {
            if ((parentFragment as MainGameFragment).userVisibleHint) {
                // The toolbar appears only in the last toolbarHeight pixels of the collapse.
                // Example: collapseDistance 900, toolbarHeight 150, offset -800 gives 800 ≥ 750
                // and scrollY 100; offset -900 gives scrollY 0, the toolbar fully in view.
                if (abs(verticalOffset) >= collapseDistance - toolbarHeight) {
                    toolbarScrollY = collapseDistance + verticalOffset
                    // Clamped at 0, because the offset can pass -collapseDistance when the app
                    // bar's real scroll range is larger.
                    toolbarScrollY = if (toolbarScrollY > 0) toolbarScrollY else 0
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Past the halfway point (scrollY under toolbarHeight / 2) the light
                        // status bar flag gives dark status icons over the visible toolbar.
                        // Otherwise the flag is dropped.
                        if (toolbarScrollY < toolbarHeight / 2) {
                            activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        } else {
                            activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                    }
                    toolbar.visibility = View.VISIBLE
                    toolbar.scrollTo(0, toolbarScrollY)

                } else {
                    toolbar.visibility = View.GONE
                    // Scrolling the content by its full height moves it out of view, so the next
                    // slide-in starts from the hidden position.
                    toolbar.scrollTo(0, toolbarHeight)
                    if (Build.VERSION.SDK_INT >= 21) {
                        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    }
                }
            }
        }
    }

    private fun setupBanner(list: List<Rotation>) {
        // The adapter reads the rotations field on every call, so getCount and the click handlers
        // always see the latest list assigned here.
        rotations = list
        bannerViewpager.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                return view === obj
            }

            override fun getCount(): Int {
                return rotations.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.run {
                    // Inflated with no parent and attached by hand through addView below. The
                    // container's context must be an Activity because of the cast.
                    val viewDataBinding = DataBindingUtil.inflate<ItemHomeBannerBinding>(
                            (context as Activity).layoutInflater, R.layout.item_home_banner,
                            null, false)
                    viewDataBinding.rotation = rotations[position]
                    // The game info block is shown only for banners of type "game".
                    viewDataBinding.containerGameInfo.visibility = if (rotations[position].type == "game") View.VISIBLE else View.GONE
                    val rootView = viewDataBinding.root
                    val url = rotations[position].icon + ImageUtils.webpSuffix
                    ImageHelper.loadImage(container.context, url, viewDataBinding.bannerImage)

                    // Each click logs the 1-based position alone and again joined with the name,
                    // opens the target through PageUtils, then logs a type-specific event. Other
                    // types, and "h5" links not listed, log nothing more.
                    viewDataBinding.bannerImage.setOnClickListener {
                        val rotation = rotations[position]
                        MtaHelper.onEvent("点击轮播图事件", "展示序号", "${position + 1}")
                        MtaHelper.onEvent("点击轮播图事件", "展示序号_内容名称", "${position + 1}_${rotation.name}")
                        PageUtils.openPage(rootView.context, rotations[position].type, rotation.link,
                                rotation.name, rotation.showType, rotation.link, rotation.name,
                                pageTrack.merge("首页-轮播图[${rotation.name}]"))

                        when (rotation.type) {
                            "topic" -> {
                                MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "专题", "专题名字", rotation.name)
                            }
                            "url" -> {
                                MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "网页", "网页", rotation.name)
                            }
                            "game" -> {
                                MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "游戏", "游戏名称", rotation.name)
                            }
                            "h5" -> {
                                when (rotation.link) {
                                    "2020_spring_festival" -> {
                                        MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "活动", "活动类型", "春节活动")
                                    }
                                    "2020_labor_day" -> {
                                        MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "活动", "活动类型", "五一活动")
                                    }
                                }
                            }
                            "article" -> {
                                MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "文章", "文章", rotation.name)
                            }
                        }
                    }
                    addView(rootView)
                    return rootView
                }
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    /**
     * Persists across calls, so a restarted hint cycle goes on from where the last one stopped;
     * the wrap check below copes with a shorter hint list.
     */
    private var searchWordIndex = 0
    /**
     * Builds two animations that chain forever: a fade from 1.0 to 0.2 lasting 300ms after a
     * 3000ms delay, then a hint change and a 500ms scale-up from 40% about the center. The end of
     * each starts the other. Every call replaces mAlphaAnimation with a new instance.
     */
    private fun startSearchHintAnimation() {
        val scaleAnimation = ScaleAnimation(
                0.4f, 1.0f, 0.4f, 1.0f, // 收缩缩放
                Animation.RELATIVE_TO_SELF, 0.5f,     // 收缩点水平位置50%
                Animation.RELATIVE_TO_SELF, 0.5f     // 收缩点竖直位置50%
        )
        scaleAnimation.duration = 500
        mAlphaAnimation = AlphaAnimation(1.0f, 0.2f)
        mAlphaAnimation.duration = 300
        mAlphaAnimation.startOffset = 3000
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (mAlphaAnimation != null) {
                    searchHintTv.setAnimation(mAlphaAnimation)
                    mAlphaAnimation.start()
                }
            }
            override fun onAnimationStart(animation: Animation) {}
        })

        mAlphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Wraps before reading. Example with hints [a, b] and index 2: reset to 0, show a,
                // index becomes 1.
                if (searchWordIndex > searchHints.size - 1) searchWordIndex = 0
                searchHintTv.hint = searchHints[searchWordIndex]
                searchWordIndex++
                if (scaleAnimation != null) {
                    searchHintTv.setAnimation(scaleAnimation)
                    scaleAnimation.start()
                }
            }
            override fun onAnimationStart(animation: Animation) {}
        })

        // With no hints nothing changes. A single hint is set once with no animation, so only two
        // or more hints start the cycle.
        if (searchHints.size > 0) {
            if (searchHints.size > 1) {
                searchHintTv.startAnimation(mAlphaAnimation)
            } else {
                searchHintTv.hint = searchHints[0]
            }
        }
    }

    @OnClick(R.id.btn_home_download, R.id.btn_download, R.id.btn_home_notice, R.id.btn_notice,
            R.id.btn_home_search, R.id.container_search)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_home_search, R.id.container_search -> {
                // The hint currently on screen is handed to the search page.
                IntentUtils.openSearch(context, false, searchHintTv.hint.toString(),
                        pageTrack.merge("首页-工具栏"))
                MtaHelper.onEvent("点击进入搜索页事件", "位置", "首页")
            }
            R.id.btn_home_notice, R.id.btn_notice -> {
                // Opening messages requires a logged-in user. Otherwise a toast is shown and
                // nothing opens.
                if (!UserManager.isLoggedIn) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                    return
                }
                IntentUtils.openMessage(context, mViewModel.isNoticeEnabled)
            }
            R.id.btn_home_download, R.id.btn_download -> {
                // Opens the download page on tab 1 only when nothing is downloading but an update
                // is available; any other case uses tab 0.
                val openIndex = DownloadMessageHandler.downloadCount == 0
                        && DownloadMessageHandler.isUpdateAvailable
                IntentUtils.openDownloadWithIndex(context, if (openIndex) 1 else 0,
                        pageTrack.merge("首页-工具栏"))
            }
        }
    }

    /**
     * Keeps the toolbar and home dot pairs in sync across three states: a numbered dot when
     * downloads exist, a small dot when none exist but an update is available, or no dot at all.
     */
    private fun updateDownloadRedDots() {
        if (DownloadMessageHandler.downloadCount == 0) {
            if (DownloadMessageHandler.isUpdateAvailable) {
                downloadRedDotTv.visibility = View.GONE
                downloadSmallRedDotTv.visibility = View.VISIBLE
                homeDownloadRedDotTv.visibility = View.GONE
                homeDownloadSmallRedDotTv.visibility = View.VISIBLE
                return
            }
            downloadSmallRedDotTv.visibility = View.GONE
            downloadRedDotTv.visibility = View.GONE
            homeDownloadSmallRedDotTv.visibility = View.GONE
            homeDownloadRedDotTv.visibility = View.GONE
        } else {
            downloadSmallRedDotTv.visibility = View.GONE
            downloadRedDotTv.visibility = View.VISIBLE
            downloadRedDotTv.text = DownloadMessageHandler.downloadCount.toString()
            homeDownloadSmallRedDotTv.visibility = View.GONE
            homeDownloadRedDotTv.visibility = View.VISIBLE
            homeDownloadRedDotTv.text = DownloadMessageHandler.downloadCount.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Lives in the companion object, so hints are kept across fragment instances and each
         * search-words update replaces them.
         */
        val searchHints = arrayListOf<String>()
    }
}
