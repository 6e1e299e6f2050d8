package com.gh.zqzs.common.widget.infinitecycleviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A banner pager that goes round: with auto scroll on it turns to the next page every few
 * seconds and after the last page starts again at the first. realItem is the shown page's index
 * in the adapter.
 */
open class HorizontalInfiniteCycleViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewPager(context, attrs) {

    private var autoScroll = false

    private val scrollNext = Runnable { turnPage() }

    val realItem: Int
        get() {
            val count = adapter?.count ?: 0
            return if (count == 0) 0 else currentItem % count
        }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
        removeCallbacks(scrollNext)
        if (autoScroll) postDelayed(scrollNext, AUTO_SCROLL_INTERVAL)
    }

    private fun turnPage() {
        val count = adapter?.count ?: 0
        if (count > 1) setCurrentItem((currentItem + 1) % count, true)
        if (autoScroll) postDelayed(scrollNext, AUTO_SCROLL_INTERVAL)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(scrollNext)
        if (autoScroll) postDelayed(scrollNext, AUTO_SCROLL_INTERVAL)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollNext)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val AUTO_SCROLL_INTERVAL = 3000L
    }
}
