/*
 * Topic detail screen with three tabs, each a TopicGameListFragment for one sort order, in a
 * ViewPager tied to a TabLayout and a TabIndicatorView. onViewCreated reads the topic name and id,
 * sets the toolbar, fills tabTitles and then calls setupViewPager. setupViewPager reads those
 * fields, so they must be filled before it runs. The "sort_type" argument chooses the opening tab.
 * Toolbar clicks open the download manager or search with a page track that carries the topic
 * name.
 */
package com.gh.zqzs.view.game.topic.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.q
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.common.view.ToolbarFragment
import com.gh.zqzs.common.widget.TabIndicatorView
import com.gh.zqzs.core.track.SearchTrackSource
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.view.game.topic.TopicGameListFragment
import com.google.android.material.tabs.TabLayout

class TopicTabFragment : ToolbarFragment() {
    @BindView
    lateinit var tabLayout: TabLayout

    @BindView
    lateinit var viewPager: ViewPager

    @BindView
    lateinit var mTabIndicator: TabIndicatorView

    /**
     * Parallel to sortTypes by index, so it needs at least as many entries as sortTypes when
     * setupViewPager runs.
     */
    private var tabTitles: List<String> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * The order fixes the tab positions: 0 is hot, 1 is updated and 2 is score, matching the
     * setCurrentItem cases below.
     */
    private val sortTypes: List<String> = listOf("hot", "updated", "score")
    private var topicName = ""
    private var topicId = ""

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_game_tab)
    }

    /**
     * Only the download and search ids are handled; any other click does nothing.
     */
    override fun onMenuClick(v: View) {
        val track = getPageTrack().merge("专题详情[${topicName}]-工具栏")
        when (v.id) {
            R.id.menu_download -> {
                GameNavigator.showDownloadManager(requireContext(), track)
            }
            R.id.menu_search -> {
                GameNavigator.showSearch(requireContext(), false, SearchTrackSource.current(), track)
                // The search click also logs an analytics event after navigating.
                EventTracker.logEvent("click_enter_search_page_event", "位置", "专题详情" + getString(R.string.page))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topicName = arguments?.getString("topic_name") ?: ""
        topicId = arguments?.getString("topic_id") ?: ""
        // The title and menu are set only under a ToolbarActivity; other hosts keep their toolbar
        // unchanged.
        if (context is ToolbarActivity) {
            setToolbarTitle(topicName)
            setToolbarMenu(R.layout.layout_menu_search_and_download)
        }
        tabTitles = listOf(getString(R.string.hot_recommend), getString(R.string.update_newest), getString(R.string.highest_score))
        setupViewPager()
    }

    /**
     * 设置 view pager
     */
    fun setupViewPager() {
        // The overrides return fragments.size, tabTitles[position] and fragments[position]. They
        // read the lists when called, so the refill below is what they report.
        val adapter = object : q(childFragmentManager) {
            override fun d(): Int {
                return fragments.size
            }

            override fun f(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun t(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Clearing stops a second call from appending a duplicate set, which would otherwise give
        // six fragments.
        fragments.clear()
        for ((index, sortType) in sortTypes.withIndex()) {
            val args = Bundle()
            // Each tab gets its sort type under "key_data", plus the topic id, its own tab title
            // and the topic name.
            args.putString("key_data", sortType)
            args.putString("topic_id", topicId)
            args.putString("key_topic_tab", tabTitles[index])
            args.putString("topic_name", topicName)
            val tabFragment = TopicGameListFragment()
            tabFragment.putArguments(args)
            fragments.add(tabFragment)
        }

        viewPager.adapter = adapter
        // With a limit of 3 and only three pages, every page stays retained once created instead
        // of being rebuilt on swipe.
        viewPager.offscreenPageLimit = fragments.size
        tabLayout.setupWithViewPager(viewPager)
        // The width is set before the indicator is linked to the tab layout and pager.
        mTabIndicator.setIndicatorWidth(20)
        mTabIndicator.setupWithTabLayout(tabLayout)
        mTabIndicator.setupWithViewPager(viewPager)

        // For example, "as_created" selects tab 0 and "score" selects tab 2. A null or unknown
        // value leaves the pager on its current item.
        val sortType = requireArguments().getString("sort_type")
        when (sortType) {
            "hot", "as_created", "created", "download" -> viewPager.setCurrentItem(0, false)
            "updated" -> viewPager.setCurrentItem(1, false)
            "score" -> viewPager.setCurrentItem(2, false)
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
