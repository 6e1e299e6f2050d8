/*
 * Restyles the three-part tab header of VoucherPagerFragment each time its ViewPager selects a
 * page, and clears the red dots for pages 1 and 2. In each branch the selected part gets
 * color_ffffff text and the bg_219bfd_corner_4dp background. The other parts get color_222426 text
 * and the bg_ffffff_corner_4dp background. Clearing a dot also reports the matching sort key
 * through the pager fragment's viewModel.
 */
package com.gh.zqzs.view.me.voucher

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentUnusedVoucherBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ResourceUtils

class VoucherTabChangeListener(private val binding: FragmentUnusedVoucherBinding, private val fragment: VoucherPagerFragment) : ViewPager.OnPageChangeListener {

    /**
     * ViewPager.OnPageChangeListener requires this method. Only page selection matters here, so
     * both scroll callbacks do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Positions follow the page order from setupViewPager: 0 is default, 1 is time_out and 2
        // is low_threshold. Any other position changes nothing.
        when (position) {
            0 -> {
                binding.usableTab.setTextColor(ResourceUtils.getContextColor(App, R.color.color_ffffff))
                binding.usableTab.setBackgroundResource(R.drawable.bg_219bfd_corner_4dp)
                binding.unusableTab.setTextColor(ResourceUtils.getContextColor(App, R.color.color_222426))
                binding.emptyLayout.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp)
                binding.tipText.setTextColor(ResourceUtils.getContextColor(App, R.color.color_222426))
                binding.contentLayout.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp)
            }
            1 -> {
                binding.usableTab.setTextColor(ResourceUtils.getContextColor(App, R.color.color_222426))
                binding.usableTab.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp)
                binding.unusableTab.setTextColor(ResourceUtils.getContextColor(App, R.color.color_ffffff))
                binding.emptyLayout.setBackgroundResource(R.drawable.bg_219bfd_corner_4dp)
                // Checking visibility first means markTabRead("time_out") is sent once per shown
                // dot, not on every return to this page.
                if (binding.divider.visibility == View.VISIBLE) {
                    binding.divider.visibility = View.GONE
                    fragment.viewModel.markTabRead("time_out")
                }
                binding.tipText.setTextColor(ResourceUtils.getContextColor(App, R.color.color_222426))
                binding.contentLayout.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp)
            }
            2 -> {
                binding.usableTab.setTextColor(ResourceUtils.getContextColor(App, R.color.color_222426))
                binding.usableTab.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp)
                binding.unusableTab.setTextColor(ResourceUtils.getContextColor(App, R.color.color_222426))
                binding.emptyLayout.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp)
                binding.tipText.setTextColor(ResourceUtils.getContextColor(App, R.color.color_ffffff))
                binding.contentLayout.setBackgroundResource(R.drawable.bg_219bfd_corner_4dp)
                // The same rule applies to the bottom dot and the low_threshold key.
                if (binding.dividerBottom.visibility == View.VISIBLE) {
                    binding.dividerBottom.visibility = View.GONE
                    fragment.viewModel.markTabRead("low_threshold")
                }
            }
        }
    }

}
