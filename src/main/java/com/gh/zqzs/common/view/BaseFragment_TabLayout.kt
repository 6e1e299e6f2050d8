/*
 * Base fragment that shows a TabLayout above a pager of child fragments. Subclasses supply pages
 * and titles through setupFragments and setupTitles, which run once in onCreate and fill two
 * internal lists. onViewCreated then feeds those lists to a FragmentPagerAdapter and links the
 * TabLayout and TabIndicatorView to the pager. It also lets subclasses replace tab views and opens
 * the page given by the "page" argument. Activity results are passed on to every child fragment,
 * and the page-change callbacks are empty hooks for subclasses.
 */
package com.gh.zqzs.common.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.widget.ControllableViewPager
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentPagerAdapter

abstract class BaseFragment_TabLayout : BaseFragment2(), ViewPager.OnPageChangeListener {
    /**
     * Read from the "page" argument in onCreate and defaults to 0; the private setter means only
     * this class changes it.
     */
    var initialPage = 0
        private set

    @BindView(R.id.tab_layout)
    protected lateinit var mTabLayout: TabLayout
    @BindView(R.id.tab_indicator_view)
    protected lateinit var mTabIndicatorView: TabIndicatorView
    @BindView(R.id.view_pager)
    protected lateinit var mViewPager: ControllableViewPager

    /**
     * Filled only by setupFragments; entry i must match entry i of tabTitles, because the adapter
     * reads both lists by the same position.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()

    protected val tabLayout: TabLayout
        get()= mTabLayout


    protected val viewPager: ControllableViewPager
        get()= mViewPager

    protected abstract fun setupFragments(fragments: MutableList<Fragment>)

    protected abstract fun setupTitles(tabTitles: MutableList<String>)

    open fun getIndicatorWidth() = 20

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each result on to every fragment in childFragmentManager, so pager pages see
        // results delivered to this fragment.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialPage = it.getInt("page", 0)
        }
        // Both lists must be filled here, before onViewCreated, because the adapter and offscreen
        // limit are sized from fragments.
        setupFragments(fragments)
        setupTitles(tabTitles)
    }

    open fun createTabView(position: Int, tabTitle: String): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The limit equals the page count, so every page stays alive once created; with 3
        // fragments, 3 offscreen pages are kept.
        mViewPager.offscreenPageLimit = fragments.size
        mViewPager.addOnPageChangeListener(this)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the
        // other pages stop at started.
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            // This indexes tabTitles by the page position, so there must be at least as many
            // titles as fragments or it throws IndexOutOfBoundsException.
            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }
        // setupWithViewPager creates one tab per page, titled from getPageTitle; the loop below
        // relies on those tabs.
        mTabLayout.setupWithViewPager(mViewPager)
        mTabIndicatorView.setupWithTabLayout(mTabLayout)
        mTabIndicatorView.setupWithViewPager(mViewPager)
        mTabIndicatorView.setIndicatorWidth(getIndicatorWidth())

        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)
            if (tab != null) {
                // A missing tab text is passed as an empty string; a null result from
                // createTabView keeps the default tab view.
                val tabView = createTabView(i, tab.text?.toString()?:"")
                if (tabView != null) {
                    tab.setCustomView(tabView)
                }
            }
        }

        // The pager already starts on page 0, so only other values move it; for example, "page" =
        // 2 opens the third tab.
        if (initialPage != 0) {
            mViewPager.currentItem = initialPage
        }
    }

    override fun onCreateContentView(): View? = inflateView(R.layout.fragment_tablayout)

    /**
     * These are empty so that subclasses override only the page events they need.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

}
