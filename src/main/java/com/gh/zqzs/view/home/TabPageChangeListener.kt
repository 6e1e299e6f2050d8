/*
 * Follows the home pager for HomepageFragment. While the user drags, it blends the top bar between
 * the colours of neighbouring tabs. On selection it swaps icon tabs between their selected and
 * normal images, writes currentPosition and the shared topColor back to the fragment, and restyles
 * the toolbar. It then pauses video, posts whether banners may scroll and logs the tab click.
 */
package com.gh.zqzs.view.home

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.core.util.AnalyticsTracker
import com.gh.zqzs.core.util.EventHelper
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.data.HomeTab
import app.binding.FragmentHomePageBinding
import com.gh.zqzs.view.game.home.GameHomeFragment

class TabPageChangeListener(private val binding: FragmentHomePageBinding, private val fragment: HomepageFragment, private val tabs: List<HomeTab>) : ViewPager.OnPageChangeListener {
    /**
     * 根据滑动进度混合相邻两页的顶部栏背景色
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // Page 0 uses the shared toolbarColor, which updateToolbarColor sets, instead of a tab
        // colour. A nonzero colorValue takes priority over parsing colorString.
        val previousTab = if (position == 0) {
            HomepageFragment.toolbarColor
        } else {
            tabs[position].let {
                if (it.colorValue != 0) it.colorValue else fragment.parseTabColor(it.colorString)
            }
        }

        // On the last page the next colour equals the current one, so no blending happens;
        // elsewhere, a positionOffset of 0.25 moves the bar a quarter of the way to the next
        // colour.
        val nextTab = if (position == tabs.size - 1) {
            previousTab
        } else {
            tabs[position + 1].let {
                if (it.colorValue != 0) it.colorValue else fragment.parseTabColor(it.colorString)
            }
        }
        fragment.mBinding.topContainer.setBackgroundColor(ColorUtils.blendARGB(previousTab, nextTab, positionOffset))
    }

    /**
     * 切换 icon 类型 tab 的图标并更新顶部栏样式
     */
    override fun onPageSelected(position: Int) {

        // index follows tab strip positions alongside tabs, and tabs that are not icon tabs are
        // left unchanged.
        var index = 0
        for (tabType in tabs) {
            val iconView = binding.tabLayout.getIconView(index)
            if ("icon" == tabType.type && position == index) {
                ImageLoader.load(fragment.context, tabType.selectedIconUrl, iconView)
                iconView.scaleX = 1f
                iconView.scaleY = 1f
                // Selecting an icon tab whose link url contains "exclusive-event" sends
                // "activity_enter".
                if (tabType.link.url.contains("exclusive-event")) {
                    EventHelper.getInstance().sendEvent("activity_enter")
                }
            } else if ("icon" == tabType.type && position != index) {
                ImageLoader.load(fragment.context, tabType.iconUrl, iconView)
                iconView.scaleX = 0.8f
                iconView.scaleY = 0.8f
            }
            index++
        }

        fragment.currentPosition = position
        // The first tab takes its top colour from GameHomeFragment; other tabs use a nonzero
        // colorValue, or else parse their own colour string.
        HomepageFragment.topColor = if (position != 0) tabs[position].let { if (it.colorValue != 0) it.colorValue else fragment.parseTabColor(it.colorString) } else GameHomeFragment.topColor

        // A white top colour forces the dark style; otherwise the tab's stored toolbarAlpha
        // decides the style through the 0.8 threshold.
        if (HomepageFragment.topColor == Color.WHITE) {
            fragment.applyToolbarStyle(1f)
        } else {
            fragment.applyToolbarStyle(fragment.tabs[position].toolbarAlpha)
        }
        // Asks the Jzvd video player to pause when pages change.
        Jzvd.goOnPlayOnPause()
        RxBus.post(RxEvent.Type.ACTION_BANNER_SCROLLABLE, position == 0)
        AnalyticsTracker.trackEvent("home_tab_click", "home_tab_click_tab", tabs[position].name)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
