/*
 * Fills one game card in a topic section with the game's name, icon marks, player-count label,
 * tags, welfare tags, launch time and discount, then sets its spacing from the items before and
 * after it and attaches a click handler. Several rows are shown only when the views they group are
 * visible, so those visibility checks must run after the views they read. The neighbour checks
 * treat null the same as any item of another type. A click logs an analytics event with topic and
 * game ids, opens the game detail page with the given page track, and then notifies the auto-track
 * helper.
 */
package app.home.topic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.SensorsAnalytics
import app.binding.BankuaiNewGameBinding
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.NewGameData
import app.gamelist.SectionHeaderItem
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter

class GameCardViewHolder2(private var binding: BankuaiNewGameBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newGameData: NewGameData, previous: ListItem?, next: ListItem?, pageTrack: PageTrack) {
        val game = newGameData.game
        // True when the next item is anything but a game card, including null after the last row;
        // this picks the smaller 12dp bottom padding.
        val isLast = next !is NewGameData
        // Despite its name, this is true only when the previous item is neither a section header
        // nor a game card, and that includes null.
        val isNotFirst = previous !is SectionHeaderItem && previous !is NewGameData
        // The top margin also needs the previous item not to be an IntroduceData, and it never
        // applies to the row at adapter position 0.
        val hasTopMargin = isNotFirst && previous !is IntroduceData && adapterPosition != 0
        binding.tvGameName.text = game.showName
        binding.gameIconView.setCornerText(game.cornerMark)
        binding.gameIconView.setMarks(game.icon, game.originalIcon)
        binding.gameIconView.setSuperscript(game.peculiarityTag?.let { tags -> tags.firstOrNull() })
        binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(game.mixedServer, game.androidStatus,
                game.reservedCount, game.playerCount)
        // The formatter's output decides visibility, so an empty label hides the count entirely.
        binding.tvGamePlayerCount.visibility = if (binding.tvGamePlayerCount.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        BindingAdapters.setTagsText(binding.tvGameTags, game.themeTags, game.playTags, game.styleTags)
        // The divider separates count and tags, so it shows only when both are present; a visible
        // count with empty tags hides it.
        binding.viewDividerGameTags.visibility = if (binding.tvGamePlayerCount.visibility == View.VISIBLE
                && binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
        // The description row is hidden only when both the count and the tags are absent.
        binding.llGameDescription.visibility = if (binding.tvGamePlayerCount.visibility == View.VISIBLE ||
                binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
        // Drops tags whose status is "off" or whose name is empty and keeps at most the first two;
        // for example, four valid tags leave two, and null welfareTags stays null.
        val welfare = game.welfareTags
                ?.filter { it.status != "off" && it.name.isNotEmpty() }
                ?.let {
                    if (it.size > 2) it.subList(0, 2)
                    else it
                }
        binding.llWelfareTags.visibility = if (welfare.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The row receives just the first remaining tag, or null when none remain.
        binding.llWelfareTags.setTags(if(welfare != null && welfare.isNotEmpty()) welfare.subList(0, 1) else null)
        val launchTime = game.formatLaunchTime(false)
        // A launch text that contains either of the two day strings from resources counts as
        // coming soon and gets the first colour resource; any other text gets the second.
        val isComingSoon = launchTime.contains(App.getContextString(R.string.fragment_game_info_nowadays))
                || launchTime.contains(App.getContextString(R.string.fragment_game_info_tomorrow))
        binding.tvGameMaybeLaunchTime.text = launchTime
        binding.tvGameMaybeLaunchTime.setTextColor(App.getContextColor(if (isComingSoon) {
            R.color.color_FF8050
        } else {
            R.color.color_919499
        }))
        binding.tvGameMaybeLaunchTime.visibility = if (launchTime.isNotEmpty()) View.VISIBLE else View.GONE
        // Reads the launch time and welfare row visibilities set just above, so it has to stay
        // after them.
        binding.llGameWelfareTags.visibility = if (binding.tvGameMaybeLaunchTime.visibility == View.VISIBLE
                || binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.discountLabelView.bindData(game.discountTags?.let { it.firstOrNull() })
        // Top padding is 12dp only when the previous item is neither a header nor a game card.
        // Bottom padding is 12dp at the end of a run of game cards and 18dp between two of them.
        itemView.setPadding(itemView.paddingLeft, if (isNotFirst) dpToPxInt(12) else 0,
                itemView.paddingRight, if (isLast) dpToPxInt(12) else dpToPxInt(18))
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = if (hasTopMargin) dpToPxInt(12) else 0
        // Assigning the params back makes the view pick up the changed top margin.
        itemView.layoutParams = layoutParams
        binding.root.setOnClickListener { view ->
            SensorsAnalytics.trackEvent(
                    "home_gamecard_click",
                    mapOf("topic_id" to newGameData.topic.topicId,
                            "topic_name" to newGameData.topic.topicName,
                            "topic_style" to "竖版",
                            "game_id" to game.gameId,
                            "game_name" to game.showName))
            // The event is logged before navigation, and the auto-track helper is told about the
            // view last.
            IntentNavigator.openGameDetail(binding.root.context, game.gameId, pageTrack)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
