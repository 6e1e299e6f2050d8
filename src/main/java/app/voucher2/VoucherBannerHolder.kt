/*
 * Shows a banner carousel in a list row: the row is sized to the full screen width at a 16:9
 * ratio, and a row of indicator dots sits near its bottom. bind caches the last list in banners
 * and rebuilds the pager and dots only when updateBanners reports a change. BannerPagerAdapter
 * makes one clickable page per Rotation. BannerPageListener widens the dot that matches the
 * pager's real item and shrinks the rest.
 */
package app.voucher2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.ItemBannerBinding
import app.model2.Rotation
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.widget.infinitecycleviewpager.HorizontalInfiniteCycleViewPager
import com.gh.zqzs.data.PageTrack

class VoucherBannerHolder(private val view: View, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.ViewHolder(view) {

    /**
     * Copy of the last bound list; updateBanners compares against it so an unchanged list skips
     * the rebuild.
     */
    private val banners = ArrayList<Rotation>()

    private val bannerPager = view.findViewById<HorizontalInfiniteCycleViewPager>(R.id.infiniteCycleViewpager)

    private val indicatorContainer = view.findViewById<LinearLayout>(R.id.container_indicator)

    private val dotSize = ResourceUtils.dpToPx(5f)

    /**
     * The selected dot is 20dp wide and still dotSize high, so it reads as a pill next to the 5dp
     * round dots.
     */
    private val selectedDotWidth = ResourceUtils.dpToPx(20f)

    init {
        val screenWidth = ScreenUtils.getScreenWidth(view.context)
        view.layoutParams = view.layoutParams.apply {
            width = screenWidth
            // Integer math truncates the height, e.g. a 1080px width gives 9720 / 16 = 607px.
            height = screenWidth * 9 / 16
        }

        indicatorContainer.layoutParams = (indicatorContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The indicator floats at 8% of the row height above the bottom, e.g. 607 * 0.08 =
            // 48.56, which becomes 48px.
            bottomMargin = (view.layoutParams.height * 0.08).toInt()
        }
    }

    /**
     * Lazy single instances, so every rebind reuses the same adapter and listener objects.
     */
    private val pagerAdapter by lazy {
        BannerPagerAdapter()
    }

    private val pageListener by lazy {
        BannerPageListener()
    }

    class BannerPagerAdapter : PagerAdapter() {

        private var items = listOf<Rotation>()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page key is the root view itself, because instantiateItem returns binding.root.
            return view == `object`
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent and attached by hand at addView below; the container's
            // context must be an Activity for the cast.
            val binding = ItemBannerBinding.bind(
                    (container.context as Activity).layoutInflater
                            .inflate(R.layout.item_banner, null)
            )

            val item = items[position]
            binding.item = item
            binding.banner.setOnClickListener {
                // Routes by the item's type, link, name, showType and gameId, with a page track
                // made of a fixed label plus the item name.
                LinkRouter.routeLink(binding.root.context, item.type, item.link, item.name, item.showType,
                        item.link, item.name, PageTrack.create("\u9996\u9875-\u8f6e\u64ad\u56fe[${item.name}]"),
                        item.gameId)
            }
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        fun setItems(items: List<Rotation>) {
            this.items = items
        }
    }

    inner class BannerPageListener : ViewPager.OnPageChangeListener {
        private var items = listOf<Rotation>()

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The dot is picked by bannerPager.realItem, not by the position argument; the
            // matching dot becomes selectedDotWidth wide and all others dotSize.
            for (i in 0 until indicatorContainer.childCount) {
                val child = indicatorContainer.getChildAt(i)
                val layoutParams = child.layoutParams
                if (i == bannerPager.realItem) {
                    layoutParams.width = selectedDotWidth
                } else {
                    layoutParams.width = dotSize
                }
                child.layoutParams = layoutParams
            }
        }

        fun setItems(items: List<Rotation>) {
            this.items = items
        }
    }

    /**
     * Returns true and replaces the cache when the sizes differ or any pair differs by equals. For
     * example, the same three items in the same order give false.
     */
    private fun updateBanners(list: List<Rotation>): Boolean {
        var needUpdate = false
        if (list.size != banners.size) {
            needUpdate = true
            banners.clear()
            banners.addAll(list)
        } else for (i in list.indices) {
            if (list[i] != banners[i]) {
                needUpdate = true
                banners.clear()
                banners.addAll(list)
                break
            }
        }
        return needUpdate
    }

    fun bind(list: List<Rotation>?) {
        // A null or empty list returns early and leaves the banners already shown in place.
        if (list.isNullOrEmpty()) {
            return
        }

        if (updateBanners(list)) {
            val pager = bannerPager
            // Dots appear only for two or more banners. The first dot starts wide to match the
            // first page, and the others get a dotSize left margin as spacing.
            if (list.size > 1) {
                indicatorContainer.removeAllViews()
                for (i in list.indices) {
                    val view = View(this.view.context)
                    val params = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                        if (i != 0) {
                            leftMargin = dotSize
                        } else {
                            width = selectedDotWidth
                        }
                    }
                    view.layoutParams = params
                    view.setBackgroundResource(R.drawable.bg_placeholder_corner_12dp_white)
                    indicatorContainer.addView(view)
                }
            } else {
                indicatorContainer.removeAllViews()
            }

            pager.setAutoScroll(true)
            // The offscreen limit equals the banner count, so every page stays instantiated.
            pager.setOffscreenPageLimit(list.size)
            pagerAdapter.setItems(list)
            pageListener.setItems(list)
            // The listener is registered only before the first adapter is set, so later rebinds
            // don't stack duplicate listeners.
            if (pager.adapter == null) {
                pager.addOnPageChangeListener(pageListener)
            }
            pager.adapter = pagerAdapter
        }
    }

}
