/*
 * Builds the gift center screen: a ViewPager holding one GiftListFragment per entry of tabTypes,
 * each given its type under IntentNavigator.dataKey, a TabLayout labelled from tabTitles, and a
 * TabIndicatorView tied to both. The pager, tabs and indicator all follow the same page position,
 * so tabTypes and tabTitles must keep the same length and order.
 */
package com.gh.zqzs.view.discover.dorsania

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.gift.GiftListFragment
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout

/**
 * The gift center: gift packs by game and by time, one GiftListFragment each.
 */
@Route(path = "intent_dorsania", container = "toolbar_container")
class DorsaniaFragment : BaseFragment() {

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tab_indicator)
    lateinit var mTabIndicator: TabIndicatorView

    /**
     * Index i of tabTypes pairs with index i of tabTitles, because getPageTitle reads tabTitles by
     * pager position. A type added without a title throws IndexOutOfBoundsException.
     */
    private val tabTypes = listOf("game", "time")
    private val tabTitles = listOf("按游戏", "按时间")

    override fun onCreateView(container: ViewGroup): View? = inflateView(R.layout.fragment_dorsania_center)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("礼包中心")
        val fragments = tabTypes.map { type ->
            GiftListFragment().apply { arguments = Bundle().apply { putString(IntentNavigator.dataKey, type) } }
        }
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }
        // With the limit equal to the page count (2 here), both gift lists stay created while the
        // user switches tabs.
        viewPager.offscreenPageLimit = fragments.size
        tabLayout.setupWithViewPager(viewPager)
        mTabIndicator.setIndicatorWidth(20)
        // The indicator is attached after setupWithViewPager has made the tabs from the adapter's
        // titles, so it has tabs to follow.
        mTabIndicator.setupWithTabLayout(tabLayout)
        mTabIndicator.setupWithViewPager(viewPager)
    }
}
