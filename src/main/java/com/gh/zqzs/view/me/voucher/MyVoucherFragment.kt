/*
 * Hosts the user's voucher screen as three titled tabs in a ViewPager. The first tab is a
 * VoucherPagerFragment, and the other two are VoucherListFragment lists for "used" and "end".
 * onViewCreated sets the host's subtitle and menu text before building the tabs. A tap on the menu
 * text opens the instructions web page.
 */
package com.gh.zqzs.view.me.voucher

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.MyVoucherFragmentBinding

@Route(container = "toolbar_container", path = "intent_my_voucher", needLogin = true)
class MyVoucherFragment : HostAwareFragment() {
    lateinit var binding: MyVoucherFragmentBinding
    /**
     * Index-matched with fragmentList: getPageTitle reads titles[position], so both lists must
     * keep the same order and length.
     */
    private val titles = arrayListOf("未使用", "已使用", "已过期")

    private val fragmentList = ArrayList<Fragment>()

    override fun onCreateView(container: ViewGroup?): View {
        binding = MyVoucherFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setupTabs() {
        // Uses childFragmentManager so the tab fragments belong to this fragment, not to the host
        // activity.
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        fragmentList.apply {
            // The first tab is a pager of its own; the other two tabs are voucher lists filtered
            // by "used" and "end". A view made again (back from another page) fills it anew.
            clear()
            add(VoucherPagerFragment.newInstance(pageTrack.merge("我的代金券")))
            add(VoucherListFragment.newInstance("used", pageTrack = pageTrack.merge("我的代金券")))
            add(VoucherListFragment.newInstance("end", pageTrack = pageTrack.merge("我的代金券")))
        }
        binding.viewPager.adapter = adapter
        // The limit equals the page count, so all three tabs stay alive and switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.apply {
            setIndicatorWidth(20)
            setupWithTabLayout(binding.tabLayout)
            setupWithViewPager(binding.viewPager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("我的代金券")
        setHostStatus(R.layout.layout_menu_text)
        // setHostStatus has to run first, because it puts menu_text in place; the cast assumes
        // that layout's menu_text is a TextView.
        findHostView(R.id.menu_text)?.apply {
            (this as TextView).text = "使用说明"
        }
        setupTabs()

    }


    /**
     * Only the menu text is handled; it opens the voucher instructions page in a browser and
     * passes the same page track as the tabs.
     */
    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> {
                IntentNavigator.openBrowser(context, "https://static.app.example/web/entrance/voucherInstruction", pageTrack.merge("我的代金券"))
            }
        }
    }
}
