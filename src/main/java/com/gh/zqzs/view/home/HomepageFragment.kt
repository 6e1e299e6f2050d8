/*
 * Runs the home screen: a pager of tabs loaded by HomepageFragmentViewModel, under a top bar with
 * search, notice and download buttons. Each tab list emission rebuilds the pager through
 * setupViewPager, which installs HomepageTabAdapter and a TabPageChangeListener. That listener
 * writes currentPosition and topColor back here and calls applyToolbarStyle. Toolbar colour events
 * from RxBus go to updateToolbarColor, which blends the event colour with the current tab's stored
 * alpha and then picks the light or dark bar style. Keyword emissions restart a looping animation
 * that rotates the search hint.
 */
package com.gh.zqzs.view.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.LoadResult
import com.gh.zqzs.common.download_refactor.DownloadManager
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.core.keyword.KeywordRepository
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.core.util.AnalyticsTracker
import com.gh.zqzs.core.util.AppApiProvider
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.data.HomeTab
import com.gh.zqzs.data.ToolbarColor
import app.binding.FragmentHomePageBinding

class HomepageFragment : BaseFragment() {

    /**
     * These values are static and shared by every instance; TabPageChangeListener reads
     * toolbarColor and writes topColor, and toolbarColor can only be assigned inside this class.
     */
    companion object {
        var statusColor = 0
        var topColor = 0
        var toolbarColor = 0
            private set
        /**
         * Set to tabs.size > 1 on each tab emission, so a single tab turns banner scrolling off.
         */
        var bannerScrollable = true
    }

    private lateinit var mViewModel: HomepageFragmentViewModel

    private val keywords = ArrayList<String>()
    private var searchIconDark: Drawable? = null
    private var searchIconLight: Drawable? = null
    private lateinit var mAlphaAnimation: AlphaAnimation
    internal val tabs = ArrayList<HomeTab>()

    /**
     * Index of the next keyword to show as the hint; it is wrapped back to 0 before use once it
     * passes the last keyword.
     */
    private var hintIndex = 0
    /**
     * Selected pager page, written by TabPageChangeListener.onPageSelected; it indexes tabs in
     * updateToolbarColor and chooses which child fragment gets a visible hint.
     */
    internal var currentPosition = 0
    /**
     * Removes this view's toolbar colour subscription from the view model's disposables; it is set
     * in onViewCreated and cleared in onDestroyView.
     */
    private var disposeToolbarColor: (() -> Unit)? = null
    /**
     * Kept so a rebuilt pager can detach the previous listener before adding a new one.
     */
    private var pageChangeListener: TabPageChangeListener? = null

    internal lateinit var mBinding: FragmentHomePageBinding

    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_download -> {
                // The second argument is true only when no task is running and a finished task
                // exists, which is the same case where updateDownloadRedDot shows the small dot.
                NavigationUtils.openDownloadPage(context,
                        DownloadManager.taskCount == 0 && DownloadManager.hasFinishedTask(), pageTrack().merge("首页-工具栏"))
            }

            R.id.btn_notice -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        // The notice page opens only through the checkLogin callback.
                        NavigationUtils.openNoticePage(context, mViewModel.noticeUrl())
                    }

                }
            }

            R.id.container_search -> {
                // Passes the hint currently shown, so the rotating keyword carries over into the
                // search page.
                NavigationUtils.openSearchPage(context, false, mBinding.etSearch.hint.toString(), pageTrack().merge("首页-工具栏"))
                AnalyticsTracker.trackEvent("click_enter_search_page_event", "位置", "首页")
            }
        }
    }

    override fun onDestroyView() {
        // The view model outlives the view, so the subscription held in its disposables has to be
        // dropped here, or it would keep calling updateToolbarColor against a destroyed view.
        disposeToolbarColor?.invoke()
        disposeToolbarColor = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Banner scrolling is allowed only while the first tab is selected; the state is posted
        // again on resume so the banner matches the current page.
        RxBus.post(RxEvent.Type.ACTION_BANNER_SCROLLABLE, currentPosition == 0)
    }

    override fun createContentView(): View {
        mBinding = FragmentHomePageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        mViewModel = ViewModelProvider(this).get(HomepageFragmentViewModel::class.java)

        // Each emission replaces tabs and rebuilds the whole pager.
        mViewModel.tabsLiveData().observe(viewLifecycleOwner, Observer { list ->
            tabs.clear()
            tabs.addAll(list)
            bannerScrollable = tabs.size > 1
            setupViewPager(list)
        })

        // The event data is cast to ToolbarColor, so any ACTION_CHANGE_TOOLBAR_COLOR post must
        // carry that type.
        val toolbarColorDisposable = RxBus.toObservable(RxEvent.Type.ACTION_CHANGE_TOOLBAR_COLOR, RxEvent::class.java).subscribe {
            updateToolbarColor((it.data) as ToolbarColor)
        }
        mViewModel.disposables.add(toolbarColorDisposable)
        disposeToolbarColor = { mViewModel.disposables.remove(toolbarColorDisposable) }

        KeywordRepository.keywordsLiveData()
                .observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        // Keywords are replaced on each emission, so the cycle holds only the
                        // latest list.
                        keywords.clear()
                        keywords.addAll(it)
                    }
                    // Runs even when the emission is null, and then restarts the rotation over the
                    // previous list.
                    startHintAnimation()
                })

        mViewModel.downloadDotLiveData().observe(viewLifecycleOwner, Observer {
            updateDownloadRedDot()
        })

        mViewModel.noticeDotLiveData().observe(viewLifecycleOwner, Observer {
            mBinding.noticeRedDot.visibility = if (it!!) View.VISIBLE else View.GONE
        })

        mViewModel.loadResultLiveData().observe(viewLifecycleOwner, Observer { result ->
            if (result?.kind == LoadResult.ErrorKind.NO_INTERNET_CONNECTION) {
                showNoInternetView()
            } else {
                setRetryAction {
                    mViewModel.loadData()
                }
            }
        })

        // Called after all observers are registered, so the first results reach them.
        mViewModel.loadData()

        searchIconDark = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so each icon's
        // bounds are set to its minimum size once here.
        searchIconDark?.setBounds(0, 0, searchIconDark?.minimumWidth!!, searchIconDark?.minimumHeight!!)
        searchIconLight = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_white)
        searchIconLight?.setBounds(0, 0, searchIconLight?.minimumWidth!!, searchIconLight?.minimumHeight!!)
        mBinding.topContainer.post {
            // 记录顶部栏的高度
            statusColor = mBinding.topContainer.height
        }
    }

    /**
     * For a non-fixed event, the current tab stores ListFragment.toolbarAlpha and a text colour
     * blended toward white by that alpha. On tab 0 with a fixed colour, the bar becomes the event
     * colour blended toward white by tab 0's alpha; for example black at alpha 0.5 gives
     * 0xFF7F7F7F. The style is then chosen from that alpha.
     */
    fun updateToolbarColor(toolbarColor: ToolbarColor) {
        if (!toolbarColor.isFixed) {
            tabs[currentPosition].apply {
                toolbarAlpha = ListFragment.toolbarAlpha
                textColor = ColorUtils.blendARGB(parseTabColor(colorString), Color.WHITE, ListFragment.toolbarAlpha)
            }
        }
        if (currentPosition == 0 && toolbarColor.isFixed) {
            HomepageFragment.toolbarColor = ColorUtils.blendARGB(toolbarColor.color, Color.WHITE, tabs[0].toolbarAlpha)
            mBinding.topContainer.setBackgroundColor(HomepageFragment.toolbarColor)

        } else {
            // Only the first tab records the colour in the shared toolbarColor; onPageScrolled
            // uses it as page 0's colour.
            if (currentPosition == 0) {
                HomepageFragment.toolbarColor = toolbarColor.color
            }
            if (!toolbarColor.isFixed) {
                mBinding.topContainer.setBackgroundColor(toolbarColor.color)
            }
        }

        // Any white among the event colour, the event status colour or topColor forces the dark
        // style and skips the alpha checks.
        if (toolbarColor.color == Color.WHITE || toolbarColor.statusColor == Color.WHITE || topColor == Color.WHITE) {

            applyToolbarStyle(1f)
            return
        }

        when {
            // Below 0.8 the bar counts as mostly transparent. A nonzero event alpha is passed
            // straight through. A zero alpha applies 0.3, which gives the white style, unless the
            // bar background is already white.
            tabs[currentPosition].toolbarAlpha < 0.8 -> {

                when {

                    toolbarColor.alpha != 0f -> applyToolbarStyle(toolbarColor.alpha)

                    toolbarColor.alpha == 0f -> {

                        if ((mBinding.topContainer.background as ColorDrawable).color != Color.WHITE) {
                            applyToolbarStyle(0.3f)
                        }
                    }
                }

            }
            else -> applyToolbarStyle(1f)
        }
    }

    /**
     * offscreenPageLimit equals the tab count, so every page stays alive while tabs are switched.
     * Name tabs and unknown types show their name. Icon tabs hide the title and show their icon at
     * 0.8 scale, and onPageSelected enlarges the selected one to 1.
     */
    private fun setupViewPager(tabs: List<HomeTab>) {
        with(mBinding) {
            setupPlaceholder()
            viewpager.offscreenPageLimit = tabs.size
            HomepageTabAdapter(childFragmentManager, this@HomepageFragment, tabs).let {
                viewpager.adapter = it
            }
            // Detaches the previous listener so it no longer fires with the old tab list.
            pageChangeListener?.let { viewpager.removeOnPageChangeListener(it) }
            pageChangeListener = TabPageChangeListener(this, this@HomepageFragment, tabs)
            viewpager.addOnPageChangeListener(pageChangeListener!!)
            if (tabs.size > 1) {
                tabLayout.setViewPager(viewpager)
                val tabCount = tabLayout.tabCount
                for (i in 0 until tabCount) {
                    // tabCount comes from the adapter, which reports tabs.size, so i stays within
                    // tabs.
                    val tab = tabs[i]
                    val titleView = tabLayout.getTitleView(i)
                    when (tab.type) {

                        "name" -> {
                            titleView.text = tab.name
                        }

                        "icon" -> {
                            titleView.visibility = View.GONE
                            val iconView = tabLayout.getIconView(i)
                            iconView.visibility = View.VISIBLE
                            ImageLoader.load(context, tab.iconUrl, iconView)
                            iconView.scaleX = 0.8f
                            iconView.scaleY = 0.8f
                        }
                        else -> {
                            titleView.text = tab.name
                        }
                    }

                }
            } else {
                tabLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Each call builds new animations. Every 3000 ms the hint fades from 1 to 0.2 over 300 ms.
     * When the fade ends, the next keyword is set and scaled from 0.4 to 1 around its centre over
     * 500 ms, and the end of that scale restarts the fade, so each keyword stays about 3.8 s. A
     * single keyword is set once without animation, and an empty list leaves the hint unchanged.
     */
    private fun startHintAnimation() {
        val scaleAnimation = ScaleAnimation(0.4f, 1f, 0.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 500
        mAlphaAnimation = AlphaAnimation(1f, 0.2f)
        mAlphaAnimation.duration = 300
        mAlphaAnimation.startOffset = 3000
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                if (mAlphaAnimation.isInitialized) {
                    mBinding.etSearch.animation = mAlphaAnimation
                    mAlphaAnimation.start()
                }
            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        mAlphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The wrap runs before the read, so an index left over from a longer list stays in
                // range; for example index 5 with 3 keywords reads keyword 0.
                if (hintIndex > keywords.size - 1) {
                    hintIndex = 0
                }
                mBinding.etSearch.hint = keywords[hintIndex++]
                mBinding.etSearch.animation = scaleAnimation
                scaleAnimation.start()
            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        if (keywords.size > 0) {
            if (keywords.size > 1) {
                mBinding.etSearch.startAnimation(mAlphaAnimation)
            } else {
                mBinding.etSearch.hint = keywords[0]
            }
        }
    }

    override fun onFragmentStop() {
        mViewModel.loadData()
    }

    /**
     * The count badge takes priority over the finished-task dot; for example, 2 running tasks show
     * "2" and hide the small dot.
     */
    private fun updateDownloadRedDot() {
        with(mBinding) {
            when {
                DownloadManager.taskCount != 0 -> {
                    downloadSmallRedDot.visibility = View.GONE
                    downloadRedDot.visibility = View.VISIBLE
                    downloadRedDot.text = DownloadManager.taskCount.toString()
                }
                DownloadManager.hasFinishedTask() -> {
                    downloadRedDot.visibility = View.GONE
                    downloadSmallRedDot.visibility = View.VISIBLE
                }
                else -> {
                    downloadSmallRedDot.visibility = View.GONE
                    downloadRedDot.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The threshold is strict: above 0.8 gives dark icons, black and grey tab text, and a
     * light-status-bar flag for dark system icons; exactly 0.8 or less gives the white variants.
     * onPageSelected(currentPosition) is called again so the selected tab takes the new text
     * colours.
     */
    internal fun applyToolbarStyle(alpha: Float) {
        if (alpha > 0.8f) {
            mBinding.btnNotice.setImageResource(R.drawable.ic_notice)
            mBinding.btnDownload.setImageResource(R.drawable.ic_download)
            mBinding.tabLayout.setTextSelectColor(ContextCompat.getColor(mBinding.tabLayout.context, R.color.colorBlack))
            mBinding.tabLayout.setTextUnselectColor(ContextCompat.getColor(mBinding.tabLayout.context, R.color.colorTextSubtitleDesc))
            mBinding.tabLayout.onPageSelected(currentPosition)
            mBinding.etSearch.setCompoundDrawables(searchIconDark, null, null, null)
            mBinding.containerSearch.setBackgroundResource(R.drawable.bg_search_style)
            mBinding.etSearch.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.colorLightGray))
            val decorView = requireActivity().window.decorView
            val u = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = u
        } else {
            mBinding.btnNotice.setImageResource(R.drawable.ic_notice_white)
            mBinding.btnDownload.setImageResource(R.drawable.ic_download_white)
            mBinding.tabLayout.setTextSelectColor(Color.WHITE)
            mBinding.tabLayout.setTextUnselectColor(Color.WHITE)
            mBinding.tabLayout.onPageSelected(currentPosition)
            mBinding.etSearch.setCompoundDrawables(searchIconLight, null, null, null)
            mBinding.containerSearch.setBackgroundResource(R.drawable.bg_search_style_for_homepage)
            mBinding.etSearch.setHintTextColor(Color.WHITE)
            val decorView = requireActivity().window.decorView
            val u = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = u
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the child at currentPosition is marked visible, and only while this fragment itself
        // is visible; every other child is marked hidden.
        if (isAdded) {
            if (childFragmentManager.fragments.isNotEmpty()) {
                childFragmentManager.fragments.forEachIndexed { index, fragment ->
                    if (isVisibleToUser) {
                        if (index == currentPosition) {
                            fragment.userVisibleHint = isVisibleToUser
                        } else {
                            fragment.userVisibleHint = false
                        }
                    } else {
                        fragment.userVisibleHint = false
                    }
                }
            }
        }
    }

    /**
     * Falls back to colorBlueBg whenever Color.parseColor throws on the string.
     */
    internal fun parseTabColor(tabColor: String): Int {
        return try {
            Color.parseColor(tabColor)
        } catch (e: Exception) {
            ContextCompat.getColor(requireContext(), R.color.colorBlueBg)
        }

    }
}
