/*
 * Hosts a two-tab pager for game management, with downloads at position 0 and installed games at
 * position 1, and keeps a badge on each tab. setupFragments, setupTitles and createTabView must
 * agree on that order, because page selection, badges and tracking all use the positions. The
 * first switch to the installed tab hides its badge and may report exposure of the installed list.
 * Outside code can set the download count badge, toggle the installed badge, switch tabs and read
 * the current tab.
 */
package com.gh.zqzs.view.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.view.TabPagerFragment

import app.download.DownloadListFragment
import app.download.UpdateListFragment

import app.analytics.SensorsAnalytics

@Route(path = "intent_download", container = "toolbar_container")
class DownloadFragment : TabPagerFragment() {

    private var installedFragment: UpdateListFragment? = null
    private var downloadTabBadge: TextView? = null
    private var installedTabBadge: TextView? = null
    /**
     * Set on the first switch to tab 1, so the badge hiding and exposure report in onPageSelected
     * happen once per fragment instance.
     */
    private var installedShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An update check starts each time the fragment is created.
        UpdateChecker.checkUpdates()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        trackTabSelected(position)

        if (position == 1 && !installedShown) {
            installedShown = true
            setInstalledBadgeVisible(false)
            // When the pager opened on the downloads tab, the installed list's exposure is
            // reported here, on its first selection.
            if (initialPage == 0) {
                installedFragment?.reportExposure()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("游戏管理")
        // The starting tab is tracked here when it is the downloads tab.
        if (initialPage == 0) trackTabSelected(0)
    }

    override fun setupFragments(fragments: MutableList<Fragment>) {
        // A missing argument or Bundle falls back to an empty string.
        val autoUpdateId = arguments?.getString("auto_update_id") ?: ""
        // The reference is kept so onPageSelected can call reportExposure on the same instance the
        // pager shows.
        installedFragment = UpdateListFragment().withAutoUpdateId(autoUpdateId)
        fragments.add(DownloadListFragment())
        fragments.add(installedFragment!!)
    }

    override fun setupTitles(tabTitles: MutableList<String>) {
        tabTitles.add(getString(R.string.tab_download_manager))
        tabTitles.add(getString(R.string.tab_installed))
    }

    /**
     * Each tab stores its badge view, so the badge setters stay no-ops until the tab views exist.
     * Any position other than 0 or 1 gets null.
     */
    override fun createTabView(position: Int, tabTitle: String): View? {
        val inflater = LayoutInflater.from(requireContext())
        when (position) {
            0 -> {
                val view = inflater.inflate(R.layout.item_red_dot_tab, tabLayout, false)
                val tvTab = view.findViewById<TextView>(R.id.tv_tab)
                tvTab.text = tabTitle
                downloadTabBadge = view.findViewById(R.id.tv_red_dot)
                return view
            }

            1 -> {
                val view = inflater.inflate(R.layout.item_red_dot_small_tab, tabLayout, false)
                val tvTab = view.findViewById<TextView>(R.id.tv_tab)
                tvTab.text = tabTitle
                installedTabBadge = view.findViewById(R.id.tv_red_dot)
                return view
            }
        }
        return null
    }

    fun setDownloadBadge(count: Int) {
        downloadTabBadge?.apply {
            // A count of 0 hides the badge; any other value shows it as text, for example 3 shows
            // "3".
            if (count == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = count.toString()
            }
        }
    }

    fun setInstalledBadgeVisible(visible: Boolean) {
        installedTabBadge?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun trackTabSelected(index: Int) {
        // Only the downloads tab sends an analytics event.
        if (index == 0) {
            SensorsAnalytics.trackEvent("downloadmanager_click")
        }
    }

    fun selectTab(index: Int) {
        viewPager.currentItem = index
    }

    /** The tab on show: 0 downloads, 1 installed. */
    val currentTab: Int
        get() = viewPager.currentItem

    companion object {
    }
}
