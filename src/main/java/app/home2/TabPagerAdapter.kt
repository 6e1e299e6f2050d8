/*
 * Exposes MyPageFragment.tabList to the pager, reading count, titles and fragments by position.
 * getItem returns the list's cached fragment instances, so tabs follow the list order.
 */
package app.home2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    private val fragment: MyPageFragment, fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragment.tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragment.tabList[position].second
    }

    override fun getItem(position: Int): Fragment {
        return fragment.tabList[position].first
    }
}
