/*
 * Hosts a two-tab pager of new-game lists. Once the view exists it sets the page title, but only
 * when the host is a GhostActivity, and then builds the pager. Both pages are NewGameListFragment
 * instances that differ only in their "key_page" argument, 0 or 1. The TabLayout and the
 * TabIndicatorView are bound to the same ViewPager, so tabs, titles and indicator move together.
 */
package com.gh.zqzs.view.game.newgame

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout

class NewGameFragment : BaseFragment() {
    private var viewCache: HashMap<*, *>? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Titles pair with pages by index, so the first title labels the key_page 0 page and the
     * second labels the key_page 1 page.
     */
    private val tabTitles: MutableList<String> = mutableListOf("已经上线", "准备上线")

    @BindView(R.id.container_tab)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.tab_indicator)
    lateinit var mTabIndicator: TabIndicatorView

    override fun createLayoutView(): View {
        return inflateLayout(R.layout.fragment_game_tab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? GhostActivity)?.setPageTitle("新游")
        setupViewPager()
    }

    /**
     * Rebuilds the page list on each call so it always holds as many pages as tabTitles holds
     * titles, keeping getPageTitle in range.
     */
    fun setupViewPager() {
        // The adapter reads fragments and tabTitles on demand, so filling the list after the
        // adapter is created but before it is assigned still works.
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitles[position]
            }
        }
        fragments.clear()
        fragments.add(NewGameListFragment().apply {
            withArguments(Bundle().apply { putInt("key_page", 0) })
        })
        fragments.add(NewGameListFragment().apply {
            withArguments(Bundle().apply { putInt("key_page", 1) })
        })

        viewPager.adapter = adapter
        // A limit equal to the page count keeps both list pages alive once loaded, so switching
        // tabs does not rebuild them.
        viewPager.offscreenPageLimit = fragments.size
        // setupWithViewPager takes tab labels from the adapter's getPageTitle, so the adapter has
        // to be assigned first.
        tabLayout.setupWithViewPager(viewPager)
        mTabIndicator.setIndicatorWidth(20)
        mTabIndicator.setupWithTabLayout(tabLayout)
        mTabIndicator.setupWithViewPager(viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        viewCache?.clear()
    }
}
