/*
 * Renders the new-game schedule as a RecyclerView list with three row kinds: day headers, game
 * rows and an empty-day placeholder. getItemType picks a kind from which field of
 * NewGameListItemData is set, createItemViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. On click, game rows read the day boundaries (yesterdayPosition and
 * the others) that NewGameListViewModel.transform computed, so those positions must match the list
 * this adapter shows. The view model's filterType also picks the placeholder text.
 */
package app.newgame.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.ItemDateBinding
import app.binding.ItemGameBinding2 as ItemNewGameBinding
import app.binding.SingleTextBinding as ItemNoGameBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.newgame.NewGameListFragment
import ui.list.BaseListAdapter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the fragment, which restores scrolling; the view model, which supplies the filter and the
 * day positions; and the page track, which is extended when a game detail opens.
 */
class NewGameListAdapter(private var mFragment: NewGameListFragment,
                         private var mViewModel: NewGameListViewModel,
                         private val mPageTrack: PageTrack) : BaseListAdapter<NewGameListItemData>() {

    /**
     * Asks the fragment to scroll back to its saved tab whenever the list changes.
     */
    override fun onListChanged() {
        mFragment.scrollToSavedTab()
    }

    /**
     * A set date wins, so a header is type 2 even if other fields are set. An item with no game
     * but a non-null noGame is type 3; the view model uses an empty string for this. Everything
     * else, including a game row, is type 1.
     */
    override fun getItemType(item: NewGameListItemData): Int {
        return when {
            item.date != null -> 2
            item.game == null && item.noGame != null -> 3
            else -> 1
        }
    }

    /**
     * Inflates through the parent's context cast to Activity, so the RecyclerView must sit in an
     * Activity context or the cast throws ClassCastException.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: ItemNewGameBinding = DataBindingUtil.inflate(
                        (parent.context as Activity).layoutInflater, R.layout.item_new_game, parent, false
                )
                GameViewHolder(binding)
            }
            2 -> {
                val binding: ItemDateBinding = DataBindingUtil.inflate(
                        (parent.context as Activity).layoutInflater, R.layout.item_date, parent, false
                )
                DateViewHolder(binding)
            }
            3 -> {
                val binding: ItemNoGameBinding = DataBindingUtil.inflate(
                        (parent.context as Activity).layoutInflater, R.layout.item_no_game, parent, false
                )
                NoGameViewHolder(binding)
            }
            else -> {
                val binding: ItemNewGameBinding = DataBindingUtil.inflate(
                        (parent.context as Activity).layoutInflater, R.layout.item_game, parent, false
                )
                GameViewHolder(binding)
            }
        }
    }

    /**
     * Branches on the holder class rather than the view type, so each branch relies on the item
     * shape that getItemType matched to that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: NewGameListItemData, position: Int) {
        when (holder) {
            is DateViewHolder -> {
                // Dates 0 and 1 are special values with fixed labels. Any other date is compared
                // with now, and with now plus or minus 24 hours, to label it yesterday, today or
                // tomorrow; any other day is shown as month-day.
                holder.binding.textView.text = when {
                    item.date!! == 0L -> {
                        "后续"
                    }
                    item.date == 1L -> {
                        "待定"
                    }
                    DateUtils.isSameDay(item.date, System.currentTimeMillis() - 24 * 3600 * 1000) -> {
                        "昨天"
                    }
                    DateUtils.isSameDay(item.date, System.currentTimeMillis()) -> {
                        "今天"
                    }
                    DateUtils.isSameDay(item.date, System.currentTimeMillis() + 24 * 3600 * 1000) -> {
                        "明天"
                    }
                    else -> {
                        // The date is multiplied by 1000 before building a Date, so it is held in
                        // seconds; 1700000000 becomes 1700000000000 ms.
                        SimpleDateFormat("MM-dd").format(Date(item.date * 1000))
                    }
                }
            }
            is NoGameViewHolder -> holder.binding.label.text = when (mViewModel.filterType) {
                            "public_beta" -> {
                                "暂无游戏公测"
                            }
                            "delete_private_beta" -> {
                                "暂无游戏删档内测"
                            }
                            "not_delete_private_beta" -> {
                                "暂无游戏不删档内测"
                            }
                            else -> {
                                "暂无游戏"
                            }
                        }
            is GameViewHolder -> holder.binding.apply {
                // Setting the binding's game variable lets the layout's bound expressions read it,
                // and the click handler below reads it back for the page-track label.
                game = item.game
                iconView.setCornerText(item.game?.cornerMark)
                iconView.setMarks(item.game?.icon, item.game?.originalIcon)
                iconView.setSuperscript(item.game?.peculiarityTag?.firstOrNull())
                // A non-empty aboutTestTime replaces the computed day label. Otherwise testTime,
                // in seconds like the header date, is labelled yesterday, today or tomorrow, or
                // else formatted as month-day.
                val testDate = if (item.game!!.aboutTestTime != "") {
                    item.game.aboutTestTime
                } else if (DateUtils.isSameDay(item.game.testTime, System.currentTimeMillis() - 24 * 3600 * 1000)) {
                    "昨天"
                } else if (DateUtils.isSameDay(item.game.testTime, System.currentTimeMillis())) {
                    "今天"
                } else if (DateUtils.isSameDay(item.game.testTime, System.currentTimeMillis() + 24 * 3600 * 1000)) {
                    "明天"
                } else {
                    SimpleDateFormat("MM-dd").format(Date(item.game.testTime * 1000))
                }
                var timeText = "$testDate "
                // When aboutTestTime is set, the marquee is hidden, but its text is still filled
                // in below. Otherwise it is shown and the HH:mm test time is appended after the
                // day label.
                if (item.game.aboutTestTime != "") {
                    marqueeView.visibility = View.GONE
                } else {
                    marqueeView.visibility = View.VISIBLE
                    timeText += SimpleDateFormat("HH:mm").format(Date(item.game.testTime * 1000))
                }
                // Appends the label for testType; an unrecognised type appends nothing, which
                // leaves only the trailing spaces.
                marqueeView.text = "$timeText " + when (item.game.testType) {
                    "all" -> {
                        "全部"
                    }
                    "public_beta" -> {
                        "公测"
                    }
                    "not_delete_private_beta" -> {
                        "不删档内测"
                    }
                    "delete_private_beta" -> {
                        "删档内测"
                    }
                    else -> {
                        ""
                    }
                }
                // Shows the first theme tag, else the first style tag, else the first play tag,
                // else an empty string.
                nameView.text = when {
                    item.game.themeTags.isNullOrEmpty().not() -> {
                        item.game.themeTags!![0].name
                    }
                    item.game.styleTags.isNullOrEmpty().not() -> {
                        item.game.styleTags!![0].name
                    }
                    item.game.playTags.isNullOrEmpty().not() -> {
                        item.game.playTags!![0].name
                    }
                    item.game.styleTags.isNullOrEmpty().not() -> {
                        item.game.styleTags!![0].name
                    }
                    else -> {
                        ""
                    }
                }
                discountTag.bindData(item.game.discountTags?.firstOrNull())
                // Keeps welfare tags whose status is not "off" and whose name is non-empty, then
                // caps them at two. Four tags with one switched off leave three, and only the
                // first two are shown.
                val welfareTagData = item.game.welfareTags?.filter { it.status != "off" && it.name.isNotEmpty() }?.run {
                    if (this.size > 2) subList(0, 2) else this
                }
                // The container is hidden when nothing passes the filter or welfareTags is null;
                // setTags still receives that null or empty list.
                llWelfareTags.visibility = if (welfareTagData.isNullOrEmpty()) View.GONE else View.VISIBLE
                llWelfareTags.setTags(welfareTagData)

                // position is captured at bind time. The view model's day boundaries split the
                // list into ranges: before yesterday, [yesterday, today), [today, tomorrow),
                // [tomorrow, afterTomorrow) and the rest. Suppose headers sit at 0, 2, 4 and 6 for
                // yesterday through the day after tomorrow. A game at position 3 then falls in [2,
                // 4) and is tracked with the nowadays label. The game detail opens after tracking.
                root.setOnClickListener {
                    if (position >= 0 && position < mViewModel.yesterdayPosition) {
                        SensorsAnalytics.trackEvent("opentest_list_gameicon_click", mapOf(
                                Pair("ope_test_type", App.instance.getContextString(R.string.fragment_new_game_past_seven_days)),
                                Pair("game_id", item.game.gameId),
                                Pair("game_name", item.game.showName)
                        ))
                    } else if (position >= mViewModel.yesterdayPosition && position < mViewModel.todayPosition) {
                        SensorsAnalytics.trackEvent("opentest_list_gameicon_click", mapOf(
                                Pair("ope_test_type", App.instance.getContextString(R.string.fragment_new_game_yesterday)),
                                Pair("game_id", item.game.gameId),
                                Pair("game_name", item.game.showName)
                        ))
                    } else if (position >= mViewModel.todayPosition && position < mViewModel.tomorrowPosition) {
                        SensorsAnalytics.trackEvent("opentest_list_gameicon_click", mapOf(
                                Pair("ope_test_type", App.instance.getContextString(R.string.fragment_new_game_nowadays)),
                                Pair("game_id", item.game.gameId),
                                Pair("game_name", item.game.showName)
                        ))
                    } else if (position >= mViewModel.tomorrowPosition && position < mViewModel.afterTomorrowPosition) {
                        SensorsAnalytics.trackEvent("opentest_list_gameicon_click", mapOf(
                                Pair("ope_test_type", App.instance.getContextString(R.string.fragment_new_game_tomorrow)),
                                Pair("game_id", item.game.gameId),
                                Pair("game_name", item.game.showName)
                        ))
                    } else {
                        // Also the fallback whenever none of the earlier ranges matches.
                        SensorsAnalytics.trackEvent("opentest_list_gameicon_click", mapOf(
                                Pair("ope_test_type", App.instance.getContextString(R.string.fragment_new_game_follow_up)),
                                Pair("game_id", item.game.gameId),
                                Pair("game_name", item.game.showName)
                        ))
                    }
                    // Opens the detail for this gameId and extends the page track with a label
                    // that includes the bound game's name.
                    IntentNavigator.openGameDetail(root.context, item.game.gameId, mPageTrack.merge("开测表-游戏[${game?.gameName}]"))
                }
                // Applies the bindings at once, so a recycled row shows this game's values before
                // it is drawn.
                executePendingBindings()
            }
        }
    }

    /**
     * No footer row is added after the last item.
     */
    override fun shouldShowFooter(): Boolean {
        return false
    }

    /**
     * Each holder only exposes its binding; onBindViewHolder picks its branch by holder class.
     */
    class DateViewHolder(val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root)

    class GameViewHolder(val binding: ItemNewGameBinding) : RecyclerView.ViewHolder(binding.root)

    class NoGameViewHolder(val binding: ItemNoGameBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
