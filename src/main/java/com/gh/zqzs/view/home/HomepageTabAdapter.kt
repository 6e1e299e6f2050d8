/*
 * Turns each HomeTab into its page: a tab whose link type is "url" becomes a WebViewFragment that
 * loads that url, and every other tab becomes a HomeTabMarker that gets a page track and the
 * HomeTab itself as arguments.
 */
package com.gh.zqzs.view.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gh.zqzs.common.view.WebViewFragment
import com.gh.zqzs.data.HomeTab
import com.gh.zqzs.data.PageTrack

class HomepageTabAdapter(private val f: FragmentManager, fragment: HomepageFragment, private val tabs: List<HomeTab>) :
        FragmentPagerAdapter(f) {
    override fun getCount(): Int {
        // The count is tabs.size, which setupViewPager relies on when it indexes tabs by
        // tabLayout.tabCount.
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        val args = Bundle()
        if (tab.link.type == "url") {
            args.putString("url", tab.link.url)
            val fragment = WebViewFragment()
            fragment.withArguments(args)
            return fragment
        }

        args.putParcelable("key_page_track", PageTrack("\u9996\u9875"))
        args.putParcelable("key_tab_type", tab)
        val fragment = HomeTabMarker()
        fragment.withArguments(args)
        return fragment
    }
}
