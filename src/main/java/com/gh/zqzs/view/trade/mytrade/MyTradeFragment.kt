/*
 * Hosts the "my trade" screen as a two-tab ViewPager: a buy page and a sell-out page. It also
 * drives a menu text in the host toolbar. Changing tabs switches that text between buyer and
 * seller tips, and tapping it opens the matching buyer or seller guide in the browser. Back
 * presses go to the buy page. An argument "page" equal to "sell" opens the sell tab first.
 */
package com.gh.zqzs.view.trade.mytrade

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.backpress.BackPressHandler
import buy.BuyFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.MyTradeBinding
import app.mytrade.sellout.SellOutFragment

@Route(container = "toolbar_container", path = "intent_my_trade")
class MyTradeFragment : HostAwareFragment(), BackPressHandler {

    /**
     * Taken from the host toolbar. Its current text is what onClickView uses to choose between the
     * buyer and seller URLs.
     */
    private var menuText: TextView? = null
    /**
     * Index order must match fragments: 0 is buy and 1 is sell. getPageTitle indexes this list
     * with the adapter's positions.
     */
    private val titles = listOf("购买", "出售")
    /**
     * Kept on the fragment rather than the view, so the page instances survive view recreation.
     */
    private var fragments = mutableListOf<Fragment>()
    lateinit var binding: MyTradeBinding

    // The first page handles back presses itself when it is a BaseFragment
    override fun onBackPressed(): Boolean {
        // Only the buy page is consulted, whichever tab is selected. If it is not a BaseFragment,
        // the result is false.
        return if (fragments[0] is BaseFragment) {
            (fragments[0] as BaseFragment).handleBackPressed()
        } else false
    }

    override fun onCreateView(container: ViewGroup): View? {
        binding = MyTradeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> {
                // The URL is chosen by comparing the displayed text with the buyer_tips string.
                // The text therefore has to be set only from these two resources.
                if (menuText?.text == getString(R.string.buyer_tips)) {
                    IntentNavigator.openBrowser(context,
                            "https://app-static.example/web/entrance/transaction/buyer",
                            pageTrack.merge("我的交易-买家必读"))
                } else {
                    IntentNavigator.openBrowser(context,
                            "https://app-static.example/web/entrance/transaction/seller",
                            pageTrack.merge("我的交易-卖家必读"))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("我的交易")
        setHostStatus(R.layout.layout_menu_text)

        // The text starts as buyer tips to match page 0, which is selected by default.
        menuText = findHostView(R.id.menu_text) as TextView?
        menuText?.text = getString(R.string.buyer_tips)
        // The guard stops pages from being added twice when the view is recreated.
        if (fragments.isEmpty()) {
            fragments.add(BuyFragment())
            fragments.add(SellOutFragment())
        }

        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        // With the limit equal to the number of titles (2), the other page is kept loaded rather
        // than destroyed on swipe.
        binding.viewPager.setOffscreenPageLimit(titles.size)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabIndicator.apply {
            setIndicatorWidth(20)
            setupWithTabLayout(binding.tabLayout)
            setupWithViewPager(binding.viewPager)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position 0 shows buyer tips and any other position shows seller tips, which keeps
            // onClickView's URL in step with the tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    menuText?.text = getString(R.string.buyer_tips)
                } else {
                    menuText?.text = getString(R.string.seller_tips)
                }
            }
        })

        // This runs after the page listener is registered. Moving to page 1 therefore triggers
        // onPageSelected, which switches the menu text to seller tips.
        if (arguments?.getString("page") == "sell") {
            binding.viewPager.currentItem = 1
        }
    }

    companion object
}
