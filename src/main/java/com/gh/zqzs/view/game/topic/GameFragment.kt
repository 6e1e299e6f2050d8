/*
 * Shows one topic's games in three swipeable tabs, each a GameListFragment built with one sort
 * key, the topic id, its tab title and the topic name. onViewCreated reads the name and id from
 * the arguments and sets the title of a GhostActivity host. It then calls setupViewPager, which
 * builds the child fragments before it attaches the adapter, tabs and indicator.
 */
package com.gh.zqzs.view.game.topic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout

@Route(path = "intent_topic_tab_game")
class GameFragment : BaseFragment() {
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.tab_indicator)
    internal lateinit var mTabIndicator: TabIndicatorView

    /**
     * titles and tabKeys are paired by index, so both lists must keep the same length and order.
     */
    private val titles : List<String> = listOf("热门推荐", "最近更新", "最高评分")
    private val tabKeys : List<String> = listOf("hot", "updated", "score")
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var topicId: String = ""
    private var topicName: String = ""

    override fun createLayoutView(): View? {
        return inflateLayout(R.layout.fragment_game_tab)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topicName = arguments?.getString("key_name") ?: ""
        (context as? GhostActivity)?.apply {
            setPageTitle(topicName)
            bindActions(getPageTrack().merge("专题详情[$topicName]-工具栏"))
        }
        // This is read before setupViewPager because every child bundle copies it, and a missing
        // argument becomes an empty string.
        topicId = arguments?.getString("key_id") ?: ""
        setupViewPager()
    }

    fun setupViewPager() {
        val fragmentAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }

        // Clearing first means a repeated call does not add a second set of pages.
        fragments.clear()
        tabKeys.forEachIndexed { index, s ->
            val bundle = Bundle()
            bundle.putString("key_data", s)
            bundle.putString("key_id", topicId)
            bundle.putString("key_topic_tab", titles[index])
            bundle.putString("key_name", topicName)

            fragments.add(GameListFragment().apply { withArguments(bundle) })
        }

        viewPager.adapter = fragmentAdapter
        // With the limit equal to the page count (3), every page is kept alive once created.
        viewPager.offscreenPageLimit = fragments.size
        // This builds the tabs from the adapter's page titles, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager)

        mTabIndicator.setIndicatorWidth(20)
        mTabIndicator.setupWithTabLayout(tabLayout)
        mTabIndicator.setupWithViewPager(viewPager)
    }
}
