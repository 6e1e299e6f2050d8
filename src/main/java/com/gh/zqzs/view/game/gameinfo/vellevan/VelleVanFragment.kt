/*
 * Hosts three server-opening lists as tabs in a ViewPager. onViewCreated sets the page title when
 * hosted by GhostActivity, then calls setupViewPager. That method builds one VelleVanListFragment
 * per title, each given the matching data key, and connects the pager, tabs and indicator. Tab
 * selections are logged through MtaHelper.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout

@Route(path = "intent_vellevan")
class VelleVanFragment : BaseFragment() {

	@BindView(R.id.tabLayout)
	lateinit var tabLayout: TabLayout

	@BindView(R.id.viewPager)
	lateinit var viewPager: ViewPager

	@BindView(R.id.mTabIndicator)
	lateinit var mTabIndicator: TabIndicatorView

	private var mFragmentList = ArrayList<Fragment>()

	private var viewCache: HashMap<Int, View>? = null

	/**
	 * Entries pair by index with dataKeys, so both lists must keep the same length and order.
	 */
	private var titles = arrayListOf("正在开服", "已经开服", "开服预告")

	private var dataKeys = arrayListOf("opening", "hasOpen", "openSoon")

	/**
	 * Stays true until tab 0 is first selected.
	 */
	private var firstLoad = true

	override fun createContentView(): View {
		return inflateLayout(R.layout.fragment_vellevan)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (context is GhostActivity) {
			(context as GhostActivity).setPageTitle("开服表")
		}
		setupViewPager()
	}

	fun setupViewPager() {
		// The adapter reads mFragmentList each time it is queried, so it follows whatever the list
		// holds at that moment.
		val adapter = object : FragmentPagerAdapter(childFragmentManager) {
			override fun getCount() = mFragmentList.size

			override fun getItem(position: Int) =
					mFragmentList[position]

			override fun getPageTitle(position: Int) = titles[position]
		}
		// This runs on every setupViewPager call, outside the childCount check, so each call adds
		// another listener. It is registered before the tabs are populated, so selections made
		// during setup reach it.
		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// the first selection of the first tab is logged as a separate event
				if (firstLoad && tab != null && tab.position == 0){
					firstLoad = false
					MtaHelper.onEvent("总开服表点击事件","Tab","今日开服（启动）")
				}else {
					MtaHelper.onEvent("游戏详情页点击事件","Tab",tab?.text.toString())
				}
			}

			override fun onTabReselected(tab: TabLayout.Tab?) {
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {
			}
		})
		// Pages are built only while the pager has no child views; otherwise the existing list and
		// adapter stay.
		if (viewPager.childCount == 0) {
			mFragmentList.clear()
			for (i in titles.indices) {
				val bundle = Bundle()
				bundle.putString("key_data", dataKeys[i])
				val fragment: BaseFragment = VelleVanListFragment()
				fragment.withArguments(bundle)
				mFragmentList.add(fragment)
			}
			viewPager.adapter = adapter
			// Setting the limit to the page count keeps all three pages alive while switching
			// tabs.
			viewPager.offscreenPageLimit = mFragmentList.size
			tabLayout.setupWithViewPager(viewPager)
			// The indicator width is set before the indicator is linked to the tab layout and the
			// pager.
			mTabIndicator.setIndicatorWidth(20)
			mTabIndicator.setupWithTabLayout(tabLayout)
			mTabIndicator.setupWithViewPager(viewPager)
		}
	}

	fun clearViewCache() {
		viewCache?.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
}
