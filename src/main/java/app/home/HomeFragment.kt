/*
 * Runs the home screen: a top bar with download and search entries, and a ViewPager of tab pages
 * built from the tabs HomeViewModel loads. Each tabsLiveData emission replaces tabList, and
 * setupTabs then rebuilds the adapter, the tab strip and a single page-change listener. Page
 * scrolls and ScrollRatio bus events store the position, offset or ratio and then signal
 * scrollSubject. A throttled subscriber on that subject blends the gradients of the current and
 * next tab and picks dark or light icon colours. needRefresh is set on pause, hide or loss of
 * visibility, and the next resume, show or visible hint sends the screen-view event again.
 */
package app.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.analytics.SensorsAnalytics
import app.analytics.BaseFragment
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.setImageTint
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.view.WebViewFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.sdk.util.SAFragmentUtils
import app.binding.FragmentHomePageBinding
import app.dialog2.SplashDownloadDialog
import app.download3.DownloadManager2
import app.floaticon.SplashDownloadFloatManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import app.model2.HomeTabs
import app.model2.SplashType
import ui.list.ErrorResponse
import homechannel.ChannelTitles
import app.statusbar.fragmentStatusBar
import app.statusbar.updateStatusBarParams
import app.popup.SplashViewModel
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment(), MainActivity.Refreshable {

    /**
     * Assigned in createView. trackCurrentPage and currentTabTitle check isInitialized because
     * they can run before that.
     */
    private lateinit var mBinding: FragmentHomePageBinding

    private lateinit var mViewModel: HomeViewModel

    private lateinit var mMainViewModel: SplashViewModel

    /**
     * Index of the page last reported by onPageSelected. It decides which child gets a true
     * visibility hint, which tab receives ScrollRatio updates, and whether banner scrolling is
     * enabled (tab 0 only).
     */
    private var selectedTab: Int = 0

    /**
     * Only ever cleared and refilled, never reassigned, so lambdas that captured it read the
     * latest tabs.
     */
    private val tabList = arrayListOf<HomeTabs>()

    /**
     * True means dark icons and text. refresh reapplies it, because applyStatusBarStyle pushes it
     * to the status bar only while the fragment is visible.
     */
    private var isStatusbarDark = true

    /**
     * Left-hand page and the fraction scrolled toward the next page, as reported by
     * onPageScrolled. onPageSelected resets the offset to 0.
     */
    private var scrollPosition = 0
    private var positionOffset = 0f
    /**
     * Carries no data. It only signals that position, offset or ratio changed, and the subscriber
     * reads the fields itself.
     */
    private val scrollSubject = PublishSubject.create<Unit>()

    /**
     * Kept so that setupTabs can remove the old listener first. Without that, every tab reload
     * would stack another listener and send each tracking event more than once.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Starts true so the first resume or visible hint sends a screen view. trackCurrentPage clears
     * it only after it has actually tracked.
     */
    private var needRefresh = true

    companion object {
        /**
         * Static, so it is shared by all instances. It stays 0 until the tab container has been
         * laid out, and the last instance to lay out sets it.
         */
        private var headerHeight: Int = 0

        fun getHeaderHeight() = headerHeight
    }

    /**
     * The second argument to openDownloadPage is 1 only when nothing is downloading and an update
     * exists, otherwise 0. For example, a count of 0 with hasUpdate true gives 1, and a count of 3
     * gives 0. This is the same case in which refreshBadge shows the subtitle.
     */
    fun bindClicks() {
        mBinding.rootLayout.setOnClickListener {
            IntentNavigator.openDownloadPage(context, if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0, PageTrack.create("首页"))
        }

        mBinding.layoutTopBar.setOnClickListener {
            SensorsAnalytics.trackEvent("home_search_click")
            IntentNavigator.openSearch(context, false, ChannelTitles.randomTitle(), PageTrack.create("首页"))
        }
    }

    /**
     * Requires mMainViewModel to be set already, as onViewCreated does before observing tabs. A
     * page limit of tabs.size keeps every page alive on either side of the current one.
     */
    private fun setupTabs(tabs: List<HomeTabs>) {
        hideLoading()
        mBinding.viewpager.offscreenPageLimit = tabs.size
        mBinding.viewpager.adapter = HomePagerAdapter(tabs, childFragmentManager)
        pageChangeListener?.let { mBinding.viewpager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // Only records state. The gradient work happens in the throttled subscriber in
            // onViewCreated.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                scrollPosition = position
                this@HomeFragment.positionOffset = positionOffset
                scrollSubject.onNext(Unit)
            }

            // Icon swaps run after a 100 ms delay. A selected icon tab loads selectIcon and
            // animates its padding from 4 scaled px down to 0, which enlarges the icon. Any other
            // icon tab is reverted to icon, with padding animated from 0 back to 4, only if its
            // tag marks it as selected by an earlier pass.
            override fun onPageSelected(position: Int) {
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            tabs.forEachIndexed { index, homeTab ->
                                if (homeTab.kind == "icon") {
                                    val iconView = mBinding.tabLayout.getIconView(index)
                                    if (position == index) {
                                        ImageLoader.loadImageWithCurrentPlaceholder(context, homeTab.selectIcon, iconView)
                                        val valueAnimator = ValueAnimator.ofInt(DimensionUtils.scaleIntToPx(4), 0)
                                        valueAnimator.duration = 100
                                        valueAnimator.addUpdateListener {
                                            iconView.setPadding(0,
                                                    it.animatedValue as Int, 0,
                                                    it.animatedValue as Int)
                                        }
                                        valueAnimator.start()

                                        // The activity_enter event fires on every selection of a
                                        // tab whose href value contains that text.
                                        if (homeTab.href.value.contains("exclusive-event")) {
                                            EventTracker.getInstance().logEvent("activity_enter")
                                        }

                                        // 标记当前选中的图标
                                        iconView.tag = ""
                                    } else {
                                        if (iconView.tag != null) {
                                            ImageLoader.loadImageWithCurrentPlaceholder(context, homeTab.icon, iconView)
                                            val valueAnimator = ValueAnimator.ofInt(0, DimensionUtils.scaleIntToPx(4))
                                            valueAnimator.duration = 100
                                            valueAnimator.addUpdateListener {
                                                iconView.setPadding(0,
                                                        it.animatedValue as Int, 0,
                                                        it.animatedValue as Int)
                                            }
                                            valueAnimator.start()
                                            iconView.tag = null
                                        }
                                    }
                                }
                            }
                        }
                        .autoDispose(this@HomeFragment)

                // Unlike the icon swap, these run at once. Banner scrolling is allowed only while
                // page 0 is selected.
                scrollPosition = position
                positionOffset = 0f
                selectedTab = position
                scrollSubject.onNext(Unit)
                RxBus.post(RxEvent.Type.ACTION_BANNER_SCROLLABLE, position == 0)

                trackCurrentPage()
                trackTabView(position)
            }
        }
        pageChangeListener = listener
        mBinding.viewpager.addOnPageChangeListener(listener)

        // onPageSelected does not fire for the initial page, so page 0's view is tracked here. The
        // call does nothing if tabList is empty.
        trackTabView(0)

        if (tabs.isNotEmpty()) {
            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.tabLayout.setViewPager(mBinding.viewpager)
            mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }

                override fun onTabSelect(position: Int) {
                    val item = tabList.getOrNull(position) ?: return
                    if (item.href.type == "bankuai") {
                        SensorsAnalytics.trackEvent("home_topmenu_module_click", mapOf("topmenu_id" to item.id, "topmenu_name" to item.name))
                    }
                }
            })
            // The loop is bounded by the strip's tab count but indexes tabs. This relies on the
            // strip being built from this same adapter, so both sizes match.
            val count = mBinding.tabLayout.tabCount
            for (index in 0 until count) {
                val homeTab = tabs[index]
                val titleView = mBinding.tabLayout.getTitleView(index)
                if (homeTab.kind == "name") {
                    titleView.text = homeTab.name;
                } else if (homeTab.kind == "icon") {
                    titleView.visibility = View.GONE
                    val iconView = mBinding.tabLayout.getIconView(index)
                    iconView.visibility = View.VISIBLE
                    ImageLoader.loadImageInto(context, (homeTab.icon), iconView)
                } else {
                    titleView.text = homeTab.name
                }
            }
            // One second after setup, the strip is scrolled out and back once. The distance is the
            // larger of its first child's width and 50dp; for example, a 120px child on a device
            // where 50dp is 150px scrolls 150px. Any failure here is ignored.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        try {
                            val animator: ObjectAnimator = ObjectAnimator.ofInt(mBinding.tabLayout, "scrollX", 0, Math.max((mBinding.tabLayout.getChildAt(0)).measuredWidth, ResourceUtils.dpToPx(50f)), 0)
                            animator.duration = 1000
                            animator.start()
                        } catch (t: Throwable) {

                        }
                    }
                    .autoDispose(this)
        } else {
            // INVISIBLE, unlike GONE, keeps the strip's space in the layout.
            mBinding.tabLayout.visibility = View.INVISIBLE
        }

        // FragmentPagerAdapter tags the page at position 0 as "android:switcher:<pager id>:0", so
        // this finds the first page if it has been created. Splash results are observed with that
        // page as the lifecycle owner. Old observers are removed first, so reloads do not
        // duplicate dialogs. The three handled types assert that the payload is non-null; other
        // types are ignored.
        val homeTabFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:0")
        if (homeTabFragment != null) {

            mMainViewModel.splashResult.removeObservers(homeTabFragment)
            ResourceUtils.observeNonNull(mMainViewModel.splashResult, homeTabFragment) { splash ->
                when (splash.first) {
                    SplashType.DIALOG ->
                        SplashDownloadDialog.show(homeTabFragment, splash.second!!, true)

                    SplashType.FLOAT ->
                        SplashDownloadFloatManager.showDownloadFloat(homeTabFragment, splash.second!!)

                    SplashType.IMAGE ->
                        SplashDownloadDialog.showNoviceDialog(homeTabFragment.requireActivity(), splash.second!!)

                    else -> {
                    }
                }
            }
        }

        trackCurrentPage()
    }

    /**
     * Tracks only when the binding exists, the analytics SDK considers the fragment visible, and
     * the current item lies inside tabList. needRefresh is cleared only on that path, so a skipped
     * call is retried on the next resume or show.
     */
    private fun trackCurrentPage() {
        try {
            if (this::mBinding.isInitialized && SAFragmentUtils.isFragmentVisible(this)) {
                val position = mBinding.viewpager.currentItem

                if (tabList.size > position) {
                    SensorsAnalytics.trackHomeScreen(tabList.getOrNull(position)?.name ?: "")
                    needRefresh = false
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * There are three states. Active downloads show their count in tvTitle, for example 2 shows
     * "2". No downloads with an update shows tvSubtitle. Otherwise neither is shown.
     */
    private fun refreshBadge() {
        if (DownloadManager2.count() == 0) {
            if (UpdateChecker.hasUpdate) {
                mBinding.tvTitle.visibility = View.GONE
                mBinding.tvSubtitle.visibility = View.VISIBLE
            } else {
                mBinding.tvSubtitle.visibility = View.GONE
                mBinding.tvTitle.visibility = View.GONE
            }
        } else {
            mBinding.tvSubtitle.visibility = View.GONE
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = DownloadManager2.count().toString()
        }
    }

    /**
     * Calling onPageSelected(selectedTab) makes the strip repaint its titles with the new selected
     * and unselected colours. While the fragment is not visible, the status bar is left alone and
     * the flag is stored for refresh.
     */
    private fun applyStatusBarStyle(isDark: Boolean) {
        if (isDark) {
            mBinding.ivDownload.setImageTint(Color.BLACK)
            mBinding.ivSearch.setImageTint(Color.BLACK)

            mBinding.tabLayout.setTextSelectColor(ContextCompat.getColor(mBinding.tabLayout.context, R.color.colorBlack))

            mBinding.tabLayout.setTextUnselectColor(ContextCompat.getColor(mBinding.tabLayout.context, R.color.colorTextSubtitleDesc))
            mBinding.tabLayout.onPageSelected(selectedTab)
            isStatusbarDark = true
            if (userVisibleHint) fragmentStatusBar()?.setLightStatusBar(isStatusbarDark)
        } else {
            mBinding.ivDownload.setImageTint(Color.WHITE)
            mBinding.ivSearch.setImageTint(Color.WHITE)
            mBinding.tabLayout.setTextSelectColor(Color.WHITE)
            mBinding.tabLayout.setTextUnselectColor(Color.WHITE)
            mBinding.tabLayout.onPageSelected(selectedTab)
            isStatusbarDark = false
            if (userVisibleHint) fragmentStatusBar()?.setLightStatusBar(isStatusbarDark)
        }
    }

    /**
     * Empty before the view exists or when the current item has no matching tab.
     */
    val currentTabTitle: String
        get() {
        return if (!this::mBinding.isInitialized) {
            ""
        } else {
            val tab = tabList.getOrNull(mBinding.viewpager.currentItem)
            tab?.name ?: ""
        }
    }

    /**
     * Returns without tracking for an index outside tabList.
     */
    fun trackTabView(index: Int) {
        val item = tabList.getOrNull(index) ?: return

        SensorsAnalytics.trackEvent("home_topmenu_view", mapOf("topmenu_id" to item.id, "topmenu_name" to item.name))
    }

    /**
     * Reloading only asks the ViewModel. The tabsLiveData observer rebuilds the pager from
     * whatever it emits.
     */
    override fun onRefresh() {
        mViewModel.loadTabs()
    }

    override fun trackHomeView() {
        SensorsAnalytics.trackEvent("home_view")
    }

    override fun createView(container: ViewGroup?): View {
        mBinding = FragmentHomePageBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * The loop never breaks, so the last matching tab wins. "recommend" matches by href type.
     * "new_game" matches a view href with one of three values, or a tab named by the new-game
     * string resource. Any other value leaves index at -1. The bound uses the pager's attached
     * child views, so a switch requested before pages exist is dropped. The switch itself happens
     * 100 ms later on the main thread.
     */
    fun switchTab(childTabType: String?) {
        var index = -1
        tabList.forEachIndexed { i, tab ->
            if (childTabType == "recommend") {
                if (tab.href.type == "recommend") {
                    index = i
                }
            } else if (childTabType == "new_game") {
                if (tab.href.type == "view" && (tab.href.value == "game" || tab.href.value == "common_new_game" || tab.href.value == "welfare_new_game")) {
                    index = i
                }
                if (tab.name == App.instance.getString(R.string.activity_main_tab_new_game)) {
                    index = i
                }
            }
        }
        if (index >= 0 && index < mBinding.viewpager.childCount) {
            Single.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        mBinding.viewpager.currentItem = index
                    }
                    .autoDispose(this)
        }
    }

    /**
     * The status bar is made transparent and full-screen so that the gradient drawn on statusBar
     * shows through. The light or dark choice comes from the stored flag.
     */
    override fun refresh() {
        updateStatusBarParams {
            setLightStatusBar(this@HomeFragment.isStatusbarDark)
            setLayoutFullscreen(true)
            setStatusBarColor(Color.TRANSPARENT)
        }
    }

    /**
     * Hiding marks the screen view as stale, and showing again sends it if it is still pending.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (needRefresh) trackCurrentPage()
        } else {
            needRefresh = true
        }
    }

    override fun onPause() {
        super.onPause()
        needRefresh = true
    }

    /**
     * Banner scrolling is re-announced because another screen may have changed it while this one
     * was paused.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) trackCurrentPage()
        RxBus.post(RxEvent.Type.ACTION_BANNER_SCROLLABLE, selectedTab == 0)
    }

    /**
     * The ViewModels are created before the tabs observer is registered, because setupTabs reads
     * mMainViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClicks()

        mViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        mMainViewModel = ViewModelProvider(requireActivity())[SplashViewModel::class.java]

        // Each emission replaces tabList in place, so listeners that read it always see the
        // current tabs. setupTabs then rebuilds the adapter and replaces the page-change listener.
        mViewModel.tabsLiveData.observe(viewLifecycleOwner, Observer { tabs ->
            val list = tabs.toList()
            tabList.clear()
            tabList.addAll(list)
            setupTabs(list)
        })

        // The ratio is written onto the selected tab's own object. The gradient subscriber later
        // reads it to decide the icon style for URL tabs.
        RxBus.toObservable(BusEvent.ScrollRatio::class.java)
                .subscribe {
                    tabList.getOrNull(selectedTab)?.ratio = it.ratio
                    scrollSubject.onNext(Unit)
                }
                .autoDispose(this)

        // needsRefresh only redraws the download badge and does not reload tabs.
        mViewModel.needsRefresh.observe(viewLifecycleOwner, Observer { refreshBadge() })

        // Only a missing connection gets its own view. Every other state shows an error whose
        // retry reloads the tabs.
        mViewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            if (it?.reason == ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION) {
                showNoInternet()
            } else {
                showErrorWithRetry { mViewModel.loadTabs() }
            }
        })

        mViewModel.loadTabs()

        // Posted so that the height is read after the first layout pass, not as 0.
        mBinding.tabContainer.post {
            headerHeight = mBinding.tabContainer.height
        }

        // 按滑动进度混合当前与下一个 tab 的顶部渐变色
        scrollSubject.throttleLast(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each tab supplies three colour stops, and each stop blends toward the next
                    // tab by positionOffset. For example, 0.25 gives 75% of the current tab and
                    // 25% of the next. The last tab blends with itself. The status bar spans stops
                    // 0 to 1 and the tab container spans stops 1 to 2, so they meet on the middle
                    // colour. throttleLast limits redraws to one every 50 ms.
                    tabList.getOrNull(scrollPosition)?.let { tab ->
                        val nextTab = tabList.getOrNull(scrollPosition + 1) ?: tab

                        val startColor = ColorUtils.blendARGB(tab.getTintColor(0), nextTab.getTintColor(0), positionOffset)
                        val firstMiddleColor = ColorUtils.blendARGB(tab.getTintColor(1), nextTab.getTintColor(1), positionOffset)
                        val endColor = ColorUtils.blendARGB(tab.getTintColor(2), nextTab.getTintColor(2), positionOffset)

                        mBinding.statusBar.background =
                                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, firstMiddleColor))
                        mBinding.tabContainer.background =
                                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(firstMiddleColor, endColor))

                        // The style switches to the incoming tab past the halfway point. A URL tab
                        // with a ratio of 0.8 or below gets white icons, for example a ratio of
                        // 0.5 gives isDark false; every other case is dark.
                        val scrollTab = if (positionOffset <= 0.5F) tab else nextTab

                        applyStatusBarStyle(!(scrollTab.href.type == "url" && scrollTab.ratio <= 0.8))
                    }
                }.autoDispose(this)
    }

    /**
     * Children are matched by their index in childFragmentManager.fragments. When visible, only
     * the index equal to selectedTab gets true; when hidden, all get false. Losing visibility
     * marks the screen view as pending, and gaining it sends the view if it is still pending.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.fragments.forEachIndexed { index, fragment ->
                if (isVisibleToUser) {
                    if (index == selectedTab) {
                        fragment.userVisibleHint = isVisibleToUser
                    } else {
                        fragment.userVisibleHint = false
                    }
                } else {
                    fragment.userVisibleHint = false
                }
            }
        }
        if (!isVisibleToUser) {
            needRefresh = true
        } else {
            if (needRefresh) trackCurrentPage()
        }
    }

    /**
     * URL tabs become a WebViewFragment given the href value. Every other tab becomes a
     * HomeTabContainerFragment given the page track, the tab itself and its position.
     */
    class HomePagerAdapter(private val tabs: List<HomeTabs>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getCount() = tabs.size

        override fun getItem(position: Int): Fragment {
            val tab = tabs[position]
            val bundle = Bundle()
            return if (tab.href.type == "url") {
                bundle.putString("url", tab.href.value)
                WebViewFragment().withArguments(bundle)
            } else {
                bundle.putParcelable("key_page_track", PageTrack.create("首页"))
                bundle.putParcelable("key_tab_type", tab)
                bundle.putInt("position", position)
                HomeTabContainerFragment().withArguments(bundle)
            }
        }
    }
}
