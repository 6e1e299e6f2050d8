/*
 * Shows a topic's atlas images as an auto-turning banner with an optional title bar and more link.
 * bindAtlas hides the container when there are no images. Otherwise it sets the title and
 * more-link state, then derives isBigPicture, which drives the indicator offset, page margin,
 * paddings and the nested AtlasAdapter. Each AtlasViewHolder sizes its image from the same ratio
 * helper. Clicks on the title bar or on an image route through LinkRouter with a merged PageTrack
 * and report to SensorsDataAutoTrackHelper.
 */
package app.home.topic

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BankuaiAtlasBinding
import app.binding.BannerAtlasBinding
import app.model2.Atlas
import app.model2.Topic
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.to.aboomy.pager2banner.IndicatorView

/**
 * 图集卡片 ViewHolder
 *
 * 这个 ViewHolder 专门用来展示一组图集（Banner 样式）
 *
 * 功能：
 * 1. 显示一个 Banner，可以滑动切换多张图
 * 2. 图集可以右上角显示跳转文字（比如"更多"）
 * 3. 支持两种显示模式：大图模式和小图模式，两者的内边距和页间距不同
 */
class TopicCardViewHolder(private val binding: BankuaiAtlasBinding,
                          private val pageTrack: PageTrack,
                          private val pageName: String) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Stops auto-turning; resumeBanner restarts it at the interval set in bindAtlas.
     */
    fun pauseBanner() {
        binding.loopingBanner.stopTurning()
    }

    fun resumeBanner() {
        binding.loopingBanner.startTurning()
    }

    /**
     * 点击"更多"文字的回调
     *
     * 当用户点击图集标题栏时：
     * 1. 如果图集设置了跳转类型（hrefType），跳转到对应页面
     * 2. 记录点击事件到数据分析系统
     */
    @SensorsDataInstrumented
    private fun onMoreClick(topic: Topic, holder: TopicCardViewHolder, currentPath: String, it: View) {
        // Without hrefType nothing is routed, but the view click is still reported.
        if (!topic.hrefType.isNullOrBlank()) {
            // The track path appends "-" and the more text as shown at click time.
            LinkRouter.routeLink(it.context, topic.hrefType, topic.hrefLink, topic.hrefName, topic.type, topic.topicId, topic.topicName,
                holder.pageTrack.merge("$currentPath-${holder.binding.tvShowMore.text}"), sortType = topic.sortType)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * 把数据填充到界面上
     *
     * @param atlasList 图集的图片列表
     * @param topic 图集的配置信息（标题、是否显示、跳转设置等）
     * @param currentPath 当前页面路径（用于数据分析统计）
     */
    fun bindAtlas(atlasList: List<Atlas>?, topic: Topic, currentPath: String) {
        // 第一步：检查图集列表是否为空
        // 如果 atlasList 为空或空列表，说明没有图片要显示，直接隐藏这个图集
        if (atlasList == null || atlasList.isEmpty()) {
            // Returns before touching the banner, so an adapter from an earlier bind stays
            // attached while hidden.
            binding.rlContainer.visibility = View.GONE
            return
        }

        // 第二步：显示图集容器
        // 之前可能是隐藏状态，现在有数据了要显示出来
        binding.rlContainer.visibility = View.VISIBLE
        
        // 第三步：设置图集标题区域的显示
        // 如果后台说要显示图集标题就显示，否则隐藏
        binding.rlAtlasName.visibility = if (topic.atlasTitleStatus == "on") View.VISIBLE else View.GONE
        // 设置标题文字
        binding.tvTopicName.text = topic.topicName

        // 第四步：设置右上角"更多"文字的显示
        // 只有当有"更多"文字内容、而且后台允许显示时才显示
        if (!topic.hrefTopRightContent.isNullOrBlank() && topic.hrefTopRightContentShowStatus) {
            binding.tvShowMore.visibility = View.VISIBLE
            binding.tvShowMore.text = topic.hrefTopRightContent
            // 根据是否有跳转链接，决定是否显示向右的箭头图标
            val rightIconId = if (topic.hrefType.isNullOrBlank()) 0 else R.drawable.ic_topic_more
            binding.tvShowMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconId, 0)
            // 让整个标题栏可以点击，点击后执行跳转
            binding.rlAtlasName.setOnClickListener { onMoreClick(topic, this, currentPath, it) }
        } else {
            binding.tvShowMore.visibility = View.GONE
            binding.rlAtlasName.setOnClickListener(null)
            binding.rlAtlasName.isClickable = false
        }

        // 第五步：判断是否使用大图模式
        // 标题栏隐藏，且标题位置不是开启状态下的 out_left_button 时，使用大图模式
        var isBigPicture = !(binding.rlAtlasName.visibility == View.VISIBLE || (topic.atlasTitleStatus == "on"
                && topic.atlasTitlePosition == "out_left_button"))

        // 第六步：创建轮播图的指示器（小圆点）
        val indicatorView = IndicatorView(binding.root.context).setIndicatorColor(Color.WHITE)
            .setIndicatorSelectorColor(Color.WHITE)  // 当前页的小圆点颜色
            .setIndicatorRadius(2.5f)  // 小圆点半径
            .setIndicatorSelectedRatio(4f)  // 选中时的圆点会变长
            .setIndicatorSpacing(0f)  // 小圆点之间的间距
            .setParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)  // 指示器放在顶部
                    addRule(RelativeLayout.CENTER_HORIZONTAL)  // 水平居中
                    bottomMargin = dpToPxInt(5)
                    // 根据图片比例和模式，计算指示器的位置
                    topMargin = getRatioHeight(topic.atlasRatio, isBigPicture) - dpToPxInt(20)
                })

        // 第七步：设置轮播图的配置
        binding.loopingBanner.apply {
            // 设置图片之间的间距（大图模式不要间距，小图模式为 16dp）
            setPageMargin(0, dpToPxInt(if (isBigPicture) 0 else 16))
            setAutoTurningTime(5000L)  // 每 5 秒自动滑动到下一张
            setIndicator(indicatorView)  // 添加指示器
            // 设置适配器，把图片数据和显示组件连接起来
            setAdapter(AtlasAdapter(binding.root.context, atlasList, pageTrack, pageName, topic, isBigPicture))
        }

        // 第八步：设置整个容器的内边距
        // 顶部内边距：非大图模式且标题栏隐藏时为 12dp，否则为 0
        binding.rlContainer.setPadding(
            if (isBigPicture) dpToPxInt(16) else dpToPxInt(0),  // 左边距
            if (isBigPicture || binding.rlAtlasName.visibility == View.VISIBLE) dpToPxInt(0) else dpToPxInt(12),  // 顶部
            if (isBigPicture) dpToPxInt(16) else dpToPxInt(0),  // 右边距
            dpToPxInt(12)  // 底部
        )
        // 图集名称区域的内边距：大图模式不需要左右留白，小图模式需要
        binding.rlAtlasName.setPadding(
            if (isBigPicture) dpToPxInt(0) else dpToPxInt(16),
            binding.rlAtlasName.paddingTop,
            if (isBigPicture) dpToPxInt(0) else dpToPxInt(16),
            binding.rlAtlasName.paddingBottom
        )
    }

    /**
     * 图集适配器
     *
     * 这个类专门用来把图片列表显示在轮播图里
     */
    class AtlasAdapter(private val context: Context, private val dataList: List<Atlas>,
            private val pageTrack: PageTrack, private val pageName: String,
            private val topic: Topic, private val isBigPicture: Boolean) :
        RecyclerView.Adapter<AtlasAdapter.AtlasViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: AtlasViewHolder, position: Int) {
            // getItemCount equals the list size, so position is always a valid index when this
            // runs.
            if (dataList.isNotEmpty()) {
                val binding = holder.binding
                val item = dataList[position]
                binding.banner = item
                binding.viewModel = topic

                // Replaced on every bind so a recycled page routes to the image it now shows.
                binding.bannerImage.setOnClickListener { onItemClick(item, this, it) }

                binding.executePendingBindings()
            }
        }

        /**
         * 点击轮播图里的单张图片时的回调
         *
         * 当用户点击轮播图里的某一张图片时：
         * 1. 根据这张图片设置的跳转类型，跳转到对应页面
         * 2. 记录点击事件到数据分析系统
         */
        @SensorsDataInstrumented
        private fun onItemClick(atlas: Atlas, adapter: AtlasAdapter, it: View) {
            // linkId and linkName fill both the link and topic slots. The track adds the page
            // name, topic name and the image's link name, using title when the link name is blank.
            LinkRouter.routeLink(adapter.context, atlas.linkType, atlas.linkId, atlas.linkName, atlas.showType, atlas.linkId, atlas.linkName,
                pageTrack = adapter.pageTrack.merge("${adapter.pageName}-图集[${adapter.topic.topicName}]-大图[${(if (atlas.linkName.isBlank()) atlas.title else atlas.linkName)}]"))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AtlasViewHolder {
            // Throws if the adapter was built with a non-Activity context.
            val binding = BannerAtlasBinding.inflate((context as Activity).layoutInflater, parent, false)
            return AtlasViewHolder(binding, topic)
        }

        /**
         * Inner so it can read the adapter's isBigPicture; the image height is fixed once at
         * creation, which holds because the topic is fixed for the adapter's lifetime.
         */
        inner class AtlasViewHolder(val binding: BannerAtlasBinding, topic: Topic) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // Gives 0 when the ratio is null or has no colon; a non-numeric part makes toInt
                // throw.
                val ratioHeight = getRatioHeight(topic.atlasRatio, isBigPicture)
                val lp = binding.bannerImage.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ratioHeight
                binding.bannerImage.layoutParams = lp
            }
        }

    }


}
