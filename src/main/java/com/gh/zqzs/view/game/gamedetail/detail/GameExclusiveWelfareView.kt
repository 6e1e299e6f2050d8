/*
 * Renders a game's exclusive welfare offers as rows in a container, one row per offer, after a
 * first child that is never rebound. setData stores the game and page track, copies the offers and
 * calls refreshItems. refreshItems trims or inflates rows until the container holds one more child
 * than there are offers, then binds each row by position. Each row shows an icon, a title, an
 * optional description, and either a rounded-up remaining time or a long-term label. Tapping a row
 * with a non-blank link type logs an analytics event, then dispatches the link.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import app.analytics.SensorsAnalytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import app.binding.ExclusiveWelfareBinding
import app.binding.ExclusiveWelfareContentBinding
import app.model2.ExclusiveWelfare
import app.model2.Game

class GameExclusiveWelfareView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ExclusiveWelfareBinding = ExclusiveWelfareBinding.inflate(LayoutInflater.from(context), this)
    private var game: Game? = null
    /**
     * Row i of the container (i ≥ 1) binds to index i - 1 here, so this list's size and the child
     * count must stay in step.
     */
    private val welfares: MutableList<ExclusiveWelfare> = ArrayList()
    private var pageTrack: PageTrack = PageTrack.fromString()
    private fun addItemView() {
        ExclusiveWelfareContentBinding.inflate(LayoutInflater.from(context), binding.containerLayout, true)
    }

    /**
     * Rounds up to whole hours, then splits the total into days and hours. For example, 90,000,001
     * ms is 25 hours plus 1 ms, so it becomes 26 hours, shown as 1 day and 2 hours. 86,400,000 ms
     * is exactly 24 hours, giving 1 day and 0 hours, and the 0 is shown as 1 because any hour
     * count of zero or less displays as 1.
     */
    private fun formatRemainingTime(remainingTime: Long): String {
        val millisInHour = 3600000L
        val hoursInDay = 24L
        // 不足一小时按一小时计
        val time = remainingTime / millisInHour + if (remainingTime % millisInHour > 0) 1 else 0
        val days = time / hoursInDay
        val hours = time % hoursInDay
        return if (days <= 0) {
            getContextFormattedString(App, R.string.item_game_detail_label_remaining_hour, if (hours <= 0) 1L else hours)
        } else {
            getContextFormattedString(App, R.string.item_game_detail_label_remaining_day_hour, days, if (hours <= 0) 1L else hours)
        }
    }

    private fun refreshItems() {
        // Example: with 3 offers and 6 children, children 4 and 5 are removed, leaving the first
        // child plus 3 rows.
        if (welfares.size + 1 < binding.containerLayout.childCount) {
            // 移除多余的条目
            binding.containerLayout.removeViewsInLayout(welfares.size + 1, binding.containerLayout.childCount - (welfares.size + 1))
        }
        while (welfares.size + 1 > binding.containerLayout.childCount) {
            // 添加不够的条目
            addItemView()
        }

        for (i in 0 until binding.containerLayout.childCount) {
            if (i == 0) {
                continue
            }
            val itemBinding = ExclusiveWelfareContentBinding.bind(binding.containerLayout.getChildAt(i))
            bindItem(itemBinding, i - 1)
        }
    }

    private fun bindItem(itemBinding: ExclusiveWelfareContentBinding, index: Int) {
        val itemData = welfares[index]
        ImageLoader.loadImageWithDefaults(itemBinding.iconView.context,
                itemData.imageUrl, itemBinding.iconView)
        itemBinding.titleView.text = itemData.title
        itemBinding.descriptionView.visibility = if (itemData.description.length > 0) View.VISIBLE else View.GONE
        itemBinding.descriptionView.text = itemData.description
        // A positive hideTime is treated as a deadline; it goes through DateUtils.normalizeMillis
        // before the current clock is subtracted.
        if (itemData.hideTime > 0) {
            val currentTime = System.currentTimeMillis()
            val deadLine = DateUtils.normalizeMillis(itemData.hideTime)
            val remainingTime = deadLine - currentTime
            itemBinding.timeView.text = formatRemainingTime(remainingTime)
        } else {
            itemBinding.timeView.text = getContextString(App, R.string.item_game_detail_label_long_time)
        }
        itemBinding.root.setOnClickListener {
            // Rows whose link type is blank still take the tap but neither log nor navigate.
            if (!itemData.link.type.isBlank()) {
                SensorsAnalytics.trackEvent("gamepage_welfare_click", mapOf("game_id" to game?.gameId, "game_name" to game?.showName,
                        "game_activity_name" to itemData.title))

                LinkRouter.dispatchLink(it.context, itemData.link.type, itemData.link.name,
                        pageTrack.merge("游戏详情-独家福利[${itemData.title}]"))
            }
        }
    }

    fun setData(game: Game, exclusiveWelfares: List<ExclusiveWelfare>, pageTrack: PageTrack) {
        this.game = game
        this.pageTrack = pageTrack
        welfares.clear()
        if (!exclusiveWelfares.isEmpty()) {
            welfares.addAll(exclusiveWelfares)
        }
        refreshItems()
    }
}
