/*
 * Each of the three rows takes its own slice of the topic's icon list, with a horizontal layout
 * manager and a GameIconAdapter whose click callback logs an analytics event. The middle row is
 * shifted right once layout has run. After the rows are filled, bind calls resumeScrolling on the
 * container and gives it the activity's lifecycle.
 */
package app.home.topic

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.data.PageTrack
import ui.gameicon.GameIconAdapter
import app.analytics.SensorsAnalytics
import app.binding.IconWallBinding
import app.model2.GameIcon
import app.model2.Topic

/**
 * Splits topic.iconWall into three horizontal rows inside one scrolling container.
 */
class IconWallViewHolder(private val binding: IconWallBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(topic: Topic, pageTrack: PageTrack) {
        binding.iconWall1.setIconWall(topic, 0, pageTrack)
        binding.iconWall2.setIconWall(topic, 1, pageTrack)
        binding.iconWall3.setIconWall(topic, 2, pageTrack)
        binding.container.resumeScrolling()
        // This needs the root view's context to be a ComponentActivity itself; any other context
        // type makes the cast throw.
        binding.container.setLifeCycleOwner((binding.root.context as ComponentActivity).lifecycle)
    }

    private fun RecyclerView.setIconWall(topic: Topic, rowIndex: Int, pageTrack: PageTrack) {
        val size = topic.iconWall
        // A null or empty list clears this row's adapter and returns early.
        if (size.isNullOrEmpty()) {
            adapter = null
            return
        }
        // This is integer division by three. For example, 10 icons give 3 per row, and the rows
        // take indices 0–2, 3–5 and 6–9.
        val itemCount = size.size / 3
        lateinit var subList: List<GameIcon>
        // With fewer than 3 icons, itemCount is 0, so rows 0 and 1 get empty slices and row 2 gets
        // every icon. A rowIndex outside 0 to 2 would leave subList unset, and reading it would
        // throw.
        when (rowIndex) {
            0 -> subList = size.subList(0, itemCount)
            1 -> subList = size.subList(itemCount, itemCount * 2)
            2 -> subList = size.subList(itemCount * 2, size.size)
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = manager

        // Every bind makes a new adapter for the row's slice, which replaces the previous one.
        adapter = GameIconAdapter(subList, pageTrack) { gameIcon ->
            // 游戏卡点击
            SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(
                    "topic_id" to topic.topicId,
                    "topic_name" to topic.topicName,
                    "topic_style" to "图标墙",
                    "game_id" to gameIcon.gameId,
                    "game_name" to gameIcon.name
            ))
        }
        if (rowIndex == 1) {
            // 第二行默认向右错开一段距离
            post {
                scrollBy(31f.dpToPx(), 0)
            }
        }
    }
}
