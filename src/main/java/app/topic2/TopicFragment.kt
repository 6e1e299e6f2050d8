/*
 * Shows one topic's games in a three-page pager, with one TopicDetailFragment per sort key.
 * onViewCreated reads the topic id and name from the arguments, sets up the host toolbar, builds
 * the tab titles and then calls setupViewPager. setupViewPager creates the child pages and picks
 * the tab UI: a hand-built row of TextViews restyled by highlightTab inside MainActivity, or else
 * the TabLayout with its indicator. sortKeys and tabTitles are paired by index, so both must keep
 * the same length and order.
 */
package app.topic2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.TabBaseBinding
import app.topicdetail.TopicDetailFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import homechannel.ChannelTitles

class TopicFragment : HostAwareFragment() {
    private lateinit var binding: TabBaseBinding
    /**
     * The adapter reads this list for its page count and its pages, so the list must be filled
     * before the adapter is asked for them.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var tabTitles: List<String> = ArrayList()
    /**
     * These are paired by index with the titles built in onViewCreated; for example, index 1
     * "updated" goes with the update_newest title.
     */
    private val sortKeys = listOf("hot", "updated", "score")

    private var topicId:String = ""
    private var topicName:String = ""

    override fun onCreateView(container: ViewGroup?): View {
        binding = TabBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onClickView(v: View) {
        // The topic name goes into the track label, so taps on download or search record which
        // topic they came from.
        val track = pageTrack.merge("专题详情[$topicName]-工具栏")
        when(v.id){
            R.id.menu_download -> IntentNavigator.openDownloadDefaultPage(requireContext(), track)
            R.id.menu_search -> IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), track)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // If an argument is missing, the field becomes an empty string and is still passed to
        // every child page.
        topicName = arguments?.getString("topic_name") ?: ""
        topicId = arguments?.getString("topic_id") ?: ""
        // The subtitle and the search/download menu are only set when the host is a
        // ToolbarActivity.
        if (context is ToolbarActivity) {
            setHostSubtitle(topicName)
            setHostStatus(R.layout.layout_menu_search_and_download)
        }
        // This must be assigned before setupViewPager, which reads tabTitles[index] for each of
        // the three sort keys.
        tabTitles = listOf(getString(R.string.hot_recommend), getString(R.string.update_newest), getString(R.string.highest_score))
        setupViewPager()
    }

    fun setupViewPager() {
        val pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

        }
        // Clearing keeps the list at one page per sort key if this method runs again.
        fragments.clear()
        for ((index,sortKey) in sortKeys.withIndex()) {
            val bundle = Bundle().apply {
                putString(IntentNavigator.getDataKey(), sortKey)
                putString("topic_id", topicId)
                putString("key_topic_tab", tabTitles[index])
                putString("topic_name", topicName)
            }
            fragments.add(TopicDetailFragment().apply { arguments = bundle })
        }
        // The layout's other pager and tab row (viewpager, tablayout) are GameFragment's; hidden so
        // this pager takes the room left.
        binding.root.findViewById<View>(R.id.viewpager).visibility = View.GONE
        binding.root.findViewById<View>(R.id.tablayout).visibility = View.GONE
        binding.viewPager.adapter = pagerAdapter
        // The limit equals the page count (3), so every page stays alive once it has been created.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // highlightTab only restyles the children of tabContainer, and only the MainActivity
            // branch below adds them.
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })
        if (requireActivity() is MainActivity) {
            // 首页导航 UI
            binding.tabLayoutContainer.setVisibility(View.GONE)
            // Each title gets one TextView. A tap changes the pager page, which fires
            // onPageSelected and moves the highlight.
            tabTitles.forEachIndexed { index, str ->
                val tabView = layoutInflater.inflate(R.layout.item_tab_for_homepage, binding.tabContainer, false) as TextView
                tabView.text = str
                tabView.setOnClickListener {
                    binding.viewPager.currentItem = index
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                binding.tabContainer.addView(tabView)
            }
            binding.tabContainer.setVisibility(View.VISIBLE)
            // onPageSelected does not fire for the starting page 0, so the first tab is
            // highlighted here by hand.
            highlightTab(0)
        } else {
            // 默认 UI
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabIndicator.apply {
                setIndicatorWidth(20)
                setupWithTabLayout(binding.tabLayout)
                setupWithViewPager(binding.viewPager)
            }
        }
        // requireArguments throws if the fragment has no arguments. Any of four values opens page
        // 0. A null or unknown value leaves the pager on its default page. A jump to page 1 or 2
        // goes through onPageSelected, so the custom tabs stay in sync.
        when (requireArguments().getString("sort_type")) {
            "as_created", "hot", "created", "download" -> binding.viewPager.setCurrentItem(0, false)
            "updated" -> binding.viewPager.setCurrentItem(1, false)
            "score" -> binding.viewPager.setCurrentItem(2, false)
        }
    }

    /**
     * Gives the selected tab white text on the blue background and every other tab black text on
     * the placeholder background. For example, position 2 with three tabs restyles tab 2 as
     * selected and tabs 0 and 1 as unselected.
     */
    private fun highlightTab(position: Int) {
        for (i in 0 until binding.tabContainer.childCount) {
            val tabView = binding.tabContainer.getChildAt(i) as TextView
            if (i == position) {
                tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                tabView.setBackgroundResource(R.drawable.bg_border_blue_solid_style_second)
            } else {
                tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                tabView.setBackgroundResource(R.drawable.bg_placeholder_corner_5px)
            }
        }
    }
}
