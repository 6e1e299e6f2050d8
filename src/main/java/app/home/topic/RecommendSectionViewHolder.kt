/*
 * Binds a horizontal row of recommendation icons, and each icon routes to its link when tapped.
 * Rows with more than five entries get a drawn scroll indicator, extra bottom padding to make room
 * for it, and a one-time scroll hint. Each bind first removes the decoration, the pending hint and
 * the scroll listener, so rebinding a recycled holder does not stack them. Each item's width is
 * the screen width divided into at most five shares, so rows of up to five items fit without
 * scrolling.
 */
package app.home.topic

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.common.util.scaleIntToPx
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.common.widget.ScrollSpeedLinearLayoutManger as AutoScrollLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.SensorsAnalytics
import app.binding.BlockRecommendBinding
import app.binding.RecommendIconBinding
import app.gamelist.RecommendItem
import app.model2.Recommend

class RecommendSectionViewHolder(private var binding: BlockRecommendBinding) : RecyclerView.ViewHolder(binding.root) {
    
    /**
     * Set only when the hint ends, and never reset anywhere here, so a holder that has shown the
     * hint skips it on every later bind.
     */
    private var scrolled = false
    /**
     * A single lazily created instance per holder, so the same object that was added can later be
     * removed.
     */
    private val decoration by lazy { RecommendAdapter.IndicatorDecoration() }
    /**
     * One delayed scroll towards the end per holder, cancelled before being posted again.
     */
    private val scrollHint = Runnable { binding.recyclerView.smoothScrollToPosition(5) }
    /**
     * The first idle state after the delayed scroll ends the hint by scrolling back to position 0.
     * One listener per holder, removed before being re-added.
     */
    private val hintEndListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrolled) {
                scrolled = true
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    fun bind(data: RecommendItem, pageTrack: PageTrack, pageName: String) {
        val rvRecommends = binding.recyclerView
        // Removes this holder's indicator before it may be added again, so rebinding never draws
        // two indicators.
        if (rvRecommends.itemDecorationCount > 0) {
            rvRecommends.removeItemDecoration(decoration)
        }
        rvRecommends.removeCallbacks(scrollHint)
        rvRecommends.removeOnScrollListener(hintEndListener)
        // This threshold matches the five-share item width: with six or more items, some items sit
        // off screen and the row scrolls.
        if (data.recommends.size > 5) {
            rvRecommends.addItemDecoration(decoration)
            if (!scrolled) {
                // Scroll towards the end once, then back to the start, to hint that the row scrolls
                rvRecommends.postDelayed(scrollHint, 1000)
                rvRecommends.addOnScrollListener(hintEndListener)
            }
        }
        val layoutParams = rvRecommends.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is 0 for the first item (adapterPosition 0); otherwise it is a scaled 12.
        layoutParams.setMargins(layoutParams.leftMargin, if (adapterPosition == 0) 0
        else scaleIntToPx(12), layoutParams.rightMargin, layoutParams.bottomMargin)
        // The 20dp bottom padding leaves room for the indicator, which is drawn within 12dp of the
        // bottom (8dp margin plus 4dp stroke); short rows use 8dp.
        rvRecommends.setPadding(rvRecommends.paddingLeft, rvRecommends.paddingTop,
                rvRecommends.paddingRight, dpToPxInt(if (data.recommends.size > 5) 20 else 8))
        // The horizontal layout manager is created anew on each bind.
        rvRecommends.layoutManager = AutoScrollLayoutManager(rvRecommends.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvRecommends.adapter = RecommendAdapter(data.recommends, pageTrack, pageName)
    }

    /**
     * Shows the recommend icons at a fixed width each and routes each tap through LinkRouter with
     * a page track labelled by the recommend's name.
     */
    class RecommendAdapter(private val recommendList: List<Recommend>,
                           val pageTrack: PageTrack, val pageName: String) :
            RecyclerView.Adapter<RecommendAdapter.RecommendItemViewHolder>() {

        /**
         * Each item takes a fixed share based on up to 5 items. For example, 3 recommends give
         * width / 3, and 8 give width / 5 so the rest scroll into view.
         */
        private val itemWidth = App.getScreenWidth() / Math.min(5, recommendList.size)

        override fun getItemCount(): Int = recommendList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendItemViewHolder {
            val inflater = LayoutInflater.from(parent.context) ?: (parent.context as Activity).layoutInflater
            val binding = RecommendIconBinding.inflate(inflater, parent, false)
            return RecommendItemViewHolder(binding)
        }

        /**
         * The width is applied in a posted message, which runs after this call returns, while the
         * icon and name are bound right away.
         */
        override fun onBindViewHolder(holder: RecommendItemViewHolder, position: Int) {
            holder.binding.root.post {
                // The same params object is changed and then assigned back, so the view lays
                // itself out again with the new width.
                holder.binding.root.layoutParams = holder.binding.root.layoutParams.also {
                    it.width = itemWidth
                }
            }
            holder.bind(recommendList[position])
        }

        inner class RecommendItemViewHolder(val binding: RecommendIconBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(recommend: Recommend) {
                ImageLoader.loadImageWithDefaults(binding.ivIcon.context, recommend.icon, binding.ivIcon)
                binding.tvName.text = recommend.name
                binding.root.setOnClickListener { view ->
                    SensorsAnalytics.trackEvent(
                            "home_recommendation_click",
                            mapOf("recommendation_id" to recommend.id,
                                    "recommendation_name" to recommend.name,
                                    "secondlink_type" to recommend.type)
                    )
                    // The event is logged before routing, and the merged track labels the
                    // recommendation position by its name.
                    LinkRouter.routeLink(view.context, recommend.type, recommend.link, recommend.name,
                            recommend.showType, recommend.link, recommend.topicName, pageTrack.merge("$pageName-推荐位[${recommend.name}]"))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }

        // Draws a horizontal scroll indicator centred below the items
        class IndicatorDecoration : RecyclerView.ItemDecoration() {
            private val indicatorThickness = dpToPxInt(4)
            private val indicatorLength = dpToPxInt(28)
            private val thumbLength = dpToPxInt(16)
            private val indicatorBottomMargin = dpToPxInt(8)

            /**
             * Drawing in onDrawOver puts the indicator above the items. A new Paint is made on
             * each draw.
             */
            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(canvas, parent, state)
                // The track is centred horizontally. For example, a 1080px wide parent with an
                // 84px track starts it at x = 540 - 42 = 498.
                val x = (parent.width / 2 - indicatorLength / 2).toFloat()
                // The y value is the centre of the stroke, so the line's bottom edge sits
                // indicatorBottomMargin above the parent's bottom.
                val y = (parent.height - indicatorThickness / 2 - indicatorBottomMargin).toFloat()
                val paint = Paint().apply {
                    isAntiAlias = true
                    color = ContextCompat.getColor(parent.context, R.color.bg_caccce)
                    strokeCap = Paint.Cap.ROUND
                    strokeWidth = indicatorThickness.toFloat()
                }
                canvas.drawLine(x, y, x + indicatorLength, y, paint)
                val computeHorizontalScrollExtent = parent.computeHorizontalScrollExtent()
                val computeHorizontalScrollRange = parent.computeHorizontalScrollRange()
                val computeHorizontalScrollOffset = parent.computeHorizontalScrollOffset()
                // The range is the distance the row can scroll. When it is positive, the scroll
                // fraction offset / range moves the thumb across the 12dp left over by the track;
                // for example, an offset of 500 with a range of 1000 shifts the thumb 6dp.
                val range = (computeHorizontalScrollRange - computeHorizontalScrollExtent).toFloat()
                if (range > 0) {
                    val offsetDistance = (indicatorLength - thumbLength) * (computeHorizontalScrollOffset / range)
                    paint.color = ContextCompat.getColor(parent.context, R.color.colorBlueTheme)
                    canvas.drawLine(x + offsetDistance, y, x + offsetDistance + thumbLength, y, paint)
                } else {
                    // When nothing can scroll, the whole track is painted in the theme colour
                    // instead of drawing a thumb.
                    paint.color = ContextCompat.getColor(parent.context, R.color.colorBlueTheme)
                    canvas.drawLine(x, y, x + indicatorLength, y, paint)
                }
            }
        }

    }
}
