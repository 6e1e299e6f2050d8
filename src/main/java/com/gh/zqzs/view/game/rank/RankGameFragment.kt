/*
 * Shows a leaderboard with one tab per ranking topic. The view model loads the topics, and each
 * non-empty result rebuilds the pages, one RankFragment per topic. A load error reveals a tappable
 * title that retries. When the host is not MainActivity, the toolbar and status bar are turned
 * white. Toolbar menu clicks open search or downloads, passing a page track.
 */
package com.gh.zqzs.view.game.rank

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.view.MainActivity
import app.binding.RankBinding
import homechannel.ChannelTitles
import app.model2.Topic
import app.ranking.RankFragment
import app.ranking.RankTopicViewModel
import app.statusbar.StatusBarController

@Route(container = "toolbar_container", path = "intent_leader_board")
class RankGameFragment : HostAwareFragment() {

    private var fragments = arrayListOf<Fragment>()
    /**
     * It is bumped on every rebuild so that new adapters report item ids the previous adapter
     * never used.
     */
    private var pageGeneration = 0L

    private lateinit var binding: RankBinding
    private lateinit var viewModel: RankTopicViewModel
    private var rankItems = arrayListOf<Topic>()

    override fun onCreateView(container: ViewGroup): View {
        binding = RankBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate rather than per view, so loaded topics survive
        // view recreation.
        viewModel = ViewModelProvider(this).get(RankTopicViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle(getString(R.string.rank))
        setHostStatus(R.layout.layout_menu_search_and_download)
        // The white, light-icon styling is applied only when the fragment is hosted outside
        // MainActivity.
        if (activity !is MainActivity) {
            (activity as? ToolbarActivity)?.setToolbarBackgroundColor(Color.WHITE)
            activity?.window?.let { StatusBarController(it) }?.run {
                setLightStatusBar(true)
                setStatusBarColor(Color.WHITE)
            }
        }

        viewModel.topics.observe(viewLifecycleOwner, Observer {
            // A null or empty list is ignored, so the loading state stays until real topics or an
            // error arrive.
            if (it.isNullOrEmpty()) return@Observer
            binding.titleText.visibility = View.GONE
            binding.loadingView.setLoading(false)
            rankItems.clear()
            rankItems.addAll(it)
            setupTabs()
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            binding.loadingView.setLoading(false)
            // The visible title acts as the retry control wired just below.
            binding.titleText.visibility = View.VISIBLE
        })
        binding.titleText.setOnClickListener {
            viewModel.loadTopics()
            binding.titleText.visibility = View.GONE
            binding.loadingView.setLoading(true)
        }
        // The topics load with the view; a later network event retries a failed first load.
        if (!viewModel.loaded) {
            binding.loadingView.setLoading(true)
            viewModel.loadTopics()
        }
    }

    private fun setupTabs() {
        // Each rebuild captures its own generation, which is read by that adapter's getItemId.
        val generation = ++pageGeneration
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemId(position: Int): Long {
                // FragmentPagerAdapter tags the fragments it keeps by item id. Putting the
                // generation in the high 32 bits stops a rebuilt pager from reattaching stale
                // pages. Example: generation 2 at position 3 gives (2 shl 32) + 3 = 8589934595.
                return (generation shl 32) + position
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return rankItems[position].topicName
            }
        }
        // The list is rebuilt from rankItems before the adapter is attached, because getItem and
        // getCount read it live.
        fragments.clear()
        rankItems.forEachIndexed { _, item ->
            fragments.add(RankFragment().apply { arguments = Bundle().apply {
                putString(IntentNavigator.idKey, item.topicId)
                putString(IntentNavigator.dataKey, item.image)
                putString("key_topic_tab", item.topicName)
                putParcelable("key_page_track", getPageTrack())
            } })
        }
        binding.viewPager.adapter = adapter
        // Every topic page is kept alive off screen.
        binding.viewPager.offscreenPageLimit = rankItems.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.apply {
            setIndicatorDrawable(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    App.getContextColor(R.color.color_219bfd),
                    App.getContextColor(R.color.color_70bfff))).apply {
                cornerRadius = DimensionUtils.dpToPx(20f).toFloat()
            })
            // The indicator is 20dp wide, centred under its tab, and uses the same 20dp as the
            // gradient's corner radius.
            setIndicatorWidthAndCenter(DimensionUtils.dpToPx(20f), true)
            setupWithTabLayout(binding.tabLayout)
            setupWithViewPager(binding.viewPager)
        }
    }

    /**
     * Visibility is forwarded only to the page at the current pager position. Any throwable raised
     * while doing this is printed and swallowed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            fragments.forEachIndexed { index, fragment ->
                if (index == binding.viewPager.currentItem) {
                    fragment.setUserVisibleHint(isVisibleToUser)
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        // New topics come back through the topics observer, which rebuilds all tabs.
        viewModel.loadTopics()
    }

    override fun onClickView(v: View) {
        // The track is the fragment's page track, merged with the rank title plus a toolbar
        // suffix. Both menu actions pass it on.
        val track = getPageTrack().merge(getString(R.string.rank) + "-工具栏")
        when (v.id) {
            R.id.menu_search -> IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), track)
            R.id.menu_download -> IntentNavigator.openDownloadDefaultPage(requireContext(), track)
        }
    }
}
