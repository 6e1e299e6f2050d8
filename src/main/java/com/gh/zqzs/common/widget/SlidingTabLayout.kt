/*
 * tabsContainer holds one vertical layout per page, in page order, with the icon at child 0 and
 * the title at child 1; getTitleView and getIconView rely on this order. setViewPager registers
 * the strip as the pager's page listener and builds the tabs from its adapter, so the adapter must
 * be set first. currentTab, which onPageSelected changes, decides whether a tap selects or
 * reselects and which title gets the selected color.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * The scrollable tab strip of a pager: one tab per page, titled with the page title, each with an
 * icon that a tab shown as a picture uses instead of its title. Tapping a tab turns the pager to
 * it (or reports a reselect); turning the pager selects its tab.
 */
open class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    private var currentTab = 0
    private var textSelectColor = Color.BLACK
    private var textUnselectColor = Color.GRAY

    val tabCount: Int
        get() = tabsContainer.childCount

    init {
        // Stretches tabsContainer to the strip's width when the tabs are narrower than the strip.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(viewPager: ViewPager) {
        // Detaches from a previous pager so its page changes no longer move this strip.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        currentTab = viewPager.currentItem
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager's pages. */
    fun notifyDataSetChanged() {
        // The tabs are cleared before the adapter check, so a pager without an adapter leaves the
        // strip empty.
        tabsContainer.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        for (index in 0 until adapter.count) {
            val tab = LinearLayout(context)
            tab.orientation = LinearLayout.VERTICAL
            tab.gravity = Gravity.CENTER
            // 12 dp on each side; at density 3 this is 36 px.
            val padding = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(padding, 0, padding, 0)
            val icon = ImageView(context)
            // The icon stays hidden until a caller shows it through getIconView.
            icon.visibility = View.GONE
            icon.adjustViewBounds = true
            tab.addView(icon, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            val title = TextView(context)
            title.text = adapter.getPageTitle(index)
            tab.addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            tab.setOnClickListener {
                // Setting currentItem makes the pager report the page to onPageSelected, which
                // moves the selection. A tap on the current tab only reports a reselect.
                if (currentTab != index) {
                    viewPager?.currentItem = index
                    listener?.onTabSelect(index)
                } else {
                    listener?.onTabReselect(index)
                }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        updateTabSelection(currentTab)
    }

    /**
     * An index with no tab makes the cast throw.
     */
    fun getTitleView(index: Int): TextView = (tabsContainer.getChildAt(index) as LinearLayout).getChildAt(1) as TextView

    fun getIconView(index: Int): ImageView = (tabsContainer.getChildAt(index) as LinearLayout).getChildAt(0) as ImageView

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
        updateTabSelection(currentTab)
    }

    fun setTextUnselectColor(color: Int) {
        textUnselectColor = color
        updateTabSelection(currentTab)
    }

    /**
     * Only the title colors change; the icons keep their look.
     */
    private fun updateTabSelection(position: Int) {
        for (index in 0 until tabCount) {
            getTitleView(index).setTextColor(if (index == position) textSelectColor else textUnselectColor)
        }
    }

    override fun onPageSelected(position: Int) {
        currentTab = position
        updateTabSelection(position)
        // Centers the tab. With a strip width of 1000 and a tab at left 1200 with width 200, the
        // strip scrolls to 800, placing the tab at 400 to 600 on screen. There is no scroll when
        // that tab does not exist yet.
        tabsContainer.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
    }

    /**
     * This method is left empty, so the colors change at onPageSelected, not while a page is being
     * dragged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
