/*
 * Hosts three tabs of server lists, one ServerListFragment per tab, in a ViewPager with a
 * TabLayout and a gradient tab indicator. The titles and type keys are parallel lists matched by
 * index. Each child receives its type, its title and this fragment's position argument. Hosting
 * differs by activity: inside MainActivity the fragment only adds a page track, and elsewhere it
 * sets the host progress title and a white toolbar and status bar.
 */
package com.gh.zqzs.view.game.vellevan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.FragmentVellevanBinding
import app.vellevan.ServerListFragment
import app.statusbar.updateStatusBarParams
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity

@Route(container = "toolbar_container", path = "intent_servers")
class VelleVanFragment : HostAwareFragment() {

    private lateinit var mBinding: FragmentVellevanBinding
    private var fragments = ArrayList<Fragment>()
    /**
     * Resolved through the App context at construction, so the titles are ready before the
     * fragment is attached.
     */
    private var titles: List<String> = arrayListOf(R.string.fragment_vellevan_tab_opening,
            R.string.fragment_vellevan_tab_done,
            R.string.fragment_vellevan_tab_teaser).map { getContextString(App, it) }
    /**
     * Must stay in the same order as titles, because setupTabs reads both lists with the same
     * index.
     */
    private var types = arrayListOf("opening", "hasOpen", "openSoon")
    private val position: Int by lazy {
        // Falls back to -1 both when the arguments are null and when they lack the key.
        arguments?.getInt("position", -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            // When the arguments are null, no track is stored.
            arguments?.putParcelable("key_page_track", PageTrack.create("首页"))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        mBinding = FragmentVellevanBinding.inflate(layoutInflater, parent, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireActivity() !is MainActivity) {
            setHostProgress(R.string.fragment_vellevan_title)
        }

        if (activity !is MainActivity) {
            (activity as? ToolbarActivity)?.setToolbarBackgroundColor(Color.WHITE)
            updateStatusBarParams {
                setLightStatusBar(true)
                setStatusBarColor(Color.WHITE)
            }
        }

        setupTabs()
    }

    fun setupTabs() {
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }


        // Tabs are only built while the pager has no child views, so a repeated call after the
        // pages exist changes nothing.
        if (mBinding.viewPager.childCount == 0) {
            fragments.clear()
            titles.indices.forEach { index ->
                fragments.add(ServerListFragment().apply { arguments = Bundle().apply {
                    putString("vellevan_type", types[index])
                    putString("vellevan_type_name", titles[index])
                    putInt("position", position)
                } })
            }
            mBinding.viewPager.adapter = adapter
            // A limit equal to the tab count, 3, keeps every page alive while switching tabs.
            mBinding.viewPager.offscreenPageLimit = fragments.size
            mBinding.tlTabs.setupWithViewPager(mBinding.viewPager)

            mBinding.tabIndicator.apply {
                setIndicatorWidthAndCenter(20, true)
                setupWithTabLayout(mBinding.tlTabs)
                setupWithViewPager(mBinding.viewPager)
                // The indicator has width 20 and is centered under each tab. It is filled left to
                // right from color_219bfd to color_70bfff, with corners rounded by 20 scaled to
                // pixels.
                val shape = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(getContextColor(App, R.color.color_219bfd), getContextColor(App, R.color.color_70bfff))).apply {
                    cornerRadius = DimensionUtils.scaleIntToPx(20).toFloat()
                }
                setIndicatorDrawable(shape)
            }
        }
    }

}
