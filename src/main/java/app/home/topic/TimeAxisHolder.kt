/*
 * Shows a topic's games as a horizontal strip inside one row of a vertical list. The holder
 * remembers the last Topic it bound and skips the whole bind when an equal topic arrives again.
 * Otherwise it hands the topic to a nested adapter and scrolls the strip to the topic's today
 * position. The adapter uses one of two item layouts for every row, chosen by a flag given at bind
 * time. Each item gets its icon marks, a 12dp left margin only at position 0, a click that logs an
 * event and opens the detail page with a merged page track, and a blue or gray dot. updateTimeAxis
 * must run before the adapter is attached, since getItemCount reads a lateinit list.
 */
package app.home.topic

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.ItemBankuaiTimeAxisBinding
import app.binding.ItemCustomTimeAxisBinding
import app.binding.BaseGameBinding as ItemTimeAxisGameBinding
import app.model2.Game
import app.model2.Topic
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.data.PageTrack
import com.elnebex.sdk.util.TimeUtils

class TimeAxisHolder(private val binding: ItemBankuaiTimeAxisBinding, private val mPageTrack: PageTrack, private val mPageName: String) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout manager and adapter are created once per holder and reused for every topic bound
     * to it.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(binding.root.context)
    private val adapter: TimeAxisAdapter = TimeAxisAdapter(mPageTrack, mPageName)
    private var timeAxis: Topic? = null

    fun bindTimeAxis(timeAxis: Topic, useCustomLayout: Boolean) {
        // The comparison uses ==, so an equal topic skips the layout, data and scroll steps alike.
        val unbind = timeAxis == this.timeAxis
        if (unbind) {
            return
        }
        this.timeAxis = timeAxis
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        adapter.updateTimeAxis(timeAxis, useCustomLayout)
        binding.recyclerView.adapter = adapter
        val relativeTime = timeAxis.toDayPosition
        // The scroll happens only for positive positions. For example, toDayPosition 5 places item
        // 5 12dp from the strip's start, the same inset the first item gets from its left margin.
        if (relativeTime > 0) (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(timeAxis.toDayPosition, ResourceUtils.dpToPxInt(12))
    }

    class TimeAxisAdapter(private val mPageTrack: PageTrack, private val mPageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private lateinit var mTimeAxis: Topic
        private lateinit var mDataList: List<Game>
        /**
         * All positions return the same view type, so one bind produces a strip of a single
         * layout.
         */
        private var gameViewType = 0
        private val customViewType = 1
        private var useCustomLayout = false

        override fun getItemCount(): Int {
            return mDataList.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (useCustomLayout) customViewType else gameViewType
        }

        /**
         * The !! throws if the topic's games list is null. The holder attaches the adapter only
         * after this call.
         */
        fun updateTimeAxis(timeAxis: Topic, useCustomLayout: Boolean) {
            this.mTimeAxis = timeAxis
            this.mDataList = timeAxis.games!!
            this.useCustomLayout = useCustomLayout
        }

        /**
         * Each branch sets its own margin, click and dot colour, because recycled views keep
         * whatever the previous item set.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameItemHolder) {
                val item = mDataList[position]
                holder.binding.item = item
                holder.binding.gameIcon.setCornerText(item.cornerMark)
                holder.binding.gameIcon.setMarks(item.icon, item.originalIcon)
                // A null or empty tag list yields no superscript.
                holder.binding.gameIcon.setSuperscript(item.peculiarityTag?.firstOrNull())
                // 在第一个条目添加额外的左外边距
                val lp = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // The else branch resets the margin to 0, so a view recycled from position 0 does
                // not keep its 12dp inset.
                if (position == 0) {
                    lp.leftMargin = DensityUtils.dpToPx(12f)
                } else {
                    lp.leftMargin = DensityUtils.dpToPx(0f)
                }
                holder.binding.root.layoutParams = lp
                holder.binding.root.setOnClickListener {
                    SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(Pair("topic_id", mTimeAxis.topicId), Pair("topic_name", mTimeAxis.topicName), Pair("topic_style", "时间轴"), Pair("game_id", item.gameId), Pair("game_name", item.showName)))
                    // The page track appends pageName-时间轴[topic name]-游戏[game name]. Note that the
                    // event uses showName while the track uses gameName.
                    IntentNavigator.openGameDetail(holder.binding.root.context, item.gameId, mPageTrack.merge("$mPageName-时间轴[${mTimeAxis.topicName}]-游戏[${item.gameName}]"))

                }
                // Only an exact match of relativeTime to "今天" gets the blue dot; every other
                // value, null included, gets gray.
                if (item.relativeTime == "今天") {
                    holder.binding.imageView.setBackgroundResource(R.drawable.oval_blue_bg)
                } else {
                    holder.binding.imageView.setBackgroundResource(R.drawable.oval_light_gray)
                }
            } else if (holder is CustomTimeAxisHolder) {
                val item = mDataList[position]
                holder.binding.setGameDetail(item)
                holder.binding.setReviewInfo(mTimeAxis)
                holder.binding.setSelected(mTimeAxis.isShowFirstLine)
                holder.binding.setVisible(mTimeAxis.isShowSecondLine)
                holder.binding.iconView.setCornerText(item.cornerMark)
                holder.binding.iconView.setMarks(item.icon, item.originalIcon)
                holder.binding.iconView.setSuperscript(item.peculiarityTag?.firstOrNull())
                val lp = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    lp.leftMargin = DensityUtils.dpToPx(12f)
                } else {
                    lp.leftMargin = DensityUtils.dpToPx(0f)
                }
                holder.binding.root.layoutParams = lp
                holder.binding.root.setOnClickListener {
                    SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(Pair("topic_id", mTimeAxis.topicId), Pair("topic_name", mTimeAxis.topicName), Pair("topic_style", "时间轴"), Pair("game_id", item.gameId), Pair("game_name", item.showName)))
                    IntentNavigator.openGameDetail(holder.binding.root.context, item.gameId, mPageTrack.merge("$mPageName-时间轴[${mTimeAxis.topicName}]-游戏[${item.gameName}]"))
                }
                // The dot is blue when a start time is set and the end time is 0, or when the end
                // time is after TimeUtils.getTime(), whether or not a start time is set. For
                // example, with both times 0 the dot is gray.
                if (item.pointStartTime != 0L && item.pointEndTime == 0L) {
                    holder.binding.avatarView.setBackgroundResource(R.drawable.oval_blue_bg)
                } else if (item.pointStartTime == 0L && item.pointEndTime > TimeUtils.getTime()) {
                    holder.binding.avatarView.setBackgroundResource(R.drawable.oval_blue_bg)
                } else if (item.pointStartTime != 0L && item.pointEndTime > TimeUtils.getTime()) {
                    holder.binding.avatarView.setBackgroundResource(R.drawable.oval_blue_bg)
                } else {
                    holder.binding.avatarView.setBackgroundResource(R.drawable.oval_light_gray)
                }
            }
        }


        /**
         * The inflater comes from the parent's context cast to Activity, which throws if the list
         * is hosted in a non-Activity context.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == gameViewType) {
                val binding: ItemTimeAxisGameBinding = DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_time_axis_game, parent, false)
                GameItemHolder(binding)
            } else {
                val binding: ItemCustomTimeAxisBinding = DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_custom_time_axis, parent, false)
                CustomTimeAxisHolder(binding)
            }

        }

        /**
         * Both holders only expose their binding; all filling happens in onBindViewHolder.
         */
        class CustomTimeAxisHolder(val binding: ItemCustomTimeAxisBinding) : RecyclerView.ViewHolder(binding.root)

        class GameItemHolder(val binding: ItemTimeAxisGameBinding) : RecyclerView.ViewHolder(binding.root)


    }
}
