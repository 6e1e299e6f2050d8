/*
 * Binds one game entry of a topic list into a vertical card row. It fills the icon, server time,
 * tags, player count, welfare tags and discount tag from the game. It then sets the row's padding
 * and top margin from the kinds of the neighbouring list items, and wires a click that sends an
 * analytics event and opens the game detail page. The visibility of container rows is read from
 * the text already put into their child views, so each text assignment has to come before the
 * visibility check that reads it.
 */
package app.home.topic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.BankuaiGameBinding
import app.gamelist.SortHeaderData as FooterItem
import app.gamelist.GameData
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.SectionHeaderItem
import app.gamelist.VideoGameData
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter

class GameCardHolder(
    private val binding: BankuaiGameBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * previous and next are the neighbouring list items and may be null. A null neighbour fails
     * every type check below and counts as an "other" kind.
     */
    fun bindGameCard(
        data: GameData,
        previous: ListItem?,
        next: ListItem?,
        pageTrack: PageTrack
    ) {
        val hasNextGame = next is GameData
        // True when next is null or of a kind other than game, video game or footer. For example,
        // the last row (next null) gets 12dp bottom padding instead of 18dp.
        val isOtherNext = !hasNextGame && next !is VideoGameData && next !is FooterItem
        val isOtherPrevious = previous !is SectionHeaderItem &&
                previous !is GameData &&
                previous !is VideoGameData &&
                previous !is FooterItem
        val isChoiceIntroduceNeedMarginTop = previous is IntroduceData
        // A top margin is added only when previous is an "other" kind, is not an IntroduceData,
        // and this row is not at adapter position 0.
        val isNeedMarginTop =
            isOtherPrevious && !isChoiceIntroduceNeedMarginTop && adapterPosition != 0

        val game = data.game
        binding.game = game
        binding.gameIcon.setCornerText(game.cornerMark)
        binding.gameIcon.setMarks(game.icon, game.originalIcon)
        binding.gameIcon.setSuperscript(game.peculiarityTag?.firstOrNull())
        // An empty string stands for "no current schedule", so the emptiness checks below treat
        // the server time as absent.
        binding.tvGameOpenServerTime.text = game.getCurrentServerSchedule()?.formattedTime ?: ""
        BindingAdapters.setTagsText(
            binding.tvGameTags,
            game.themeTags, game.playTags, game.styleTags
        )

        // The divider needs both server time and tags to have text, while the description row
        // needs only one of them.
        binding.viewDividerGameTags.visibility = if (binding.tvGameOpenServerTime.text.isNotEmpty() && binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llGameDescription.visibility = if (binding.tvGameOpenServerTime.text.isNotEmpty() || binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE

        val subtitleText = GameInfoLabelFormatter.formatCountLabel(
            serverType = game.mixedServer,
            status = game.androidStatus,
            reservationCount = game.reservedCount,
            playerCount = game.playerCount
        )
        binding.tvGamePlayerCount.text = subtitleText
        binding.tvGamePlayerCount.visibility =
            if (binding.tvGamePlayerCount.text.isNotEmpty()) View.VISIBLE else View.GONE

        // 福利标签，显示最多两个
        var welfareTagList = game.welfareTags?.filter { it.status != "off" && it.name.isNotEmpty() }
        if (welfareTagList != null && welfareTagList.size > 2) {
            welfareTagList = welfareTagList.subList(0, 2)
        }
        binding.llWelfareTags.visibility =
            if (welfareTagList != null && welfareTagList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llWelfareTags.setTags(welfareTagList)
        // This reads the welfare-tag visibility set just above, so the row stays shown if either
        // the subtitle or the welfare tags are visible.
        binding.llGamePlayerCount.visibility =
            if (binding.tvGamePlayerCount.text.isNotEmpty() || binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // The last discount tag is shown; none when the list is empty.
        binding.discountTag.bindData(game.discountTags?.lastOrNull())

        // For example, with a null previous and a GameData next, padding is 12dp on top and 18dp
        // on the bottom.
        val paddingTop = if (isOtherPrevious) ResourceUtils.dpToPxInt(12) else 0
        val paddingBottom = if (isOtherNext) ResourceUtils.dpToPxInt(12) else ResourceUtils.dpToPxInt(18)
        itemView.setPadding(
            itemView.paddingLeft,
            paddingTop,
            itemView.paddingRight,
            paddingBottom
        )
        // The cast requires the parent to supply MarginLayoutParams, otherwise it throws
        // ClassCastException. The margin is reassigned on every bind, so a recycled row never
        // keeps a stale margin.
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = if (isNeedMarginTop) ResourceUtils.dpToPxInt(12) else 0
        itemView.layoutParams = lp

        binding.root.setOnClickListener {
            SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(Pair("topic_id", data.topic.topicId), Pair("topic_name", data.topic.topicName), Pair("topic_style", "竖版"), Pair("game_id", game.gameId), Pair("game_name", game.showName)))
            IntentNavigator.openGameDetail(binding.root.context, game.gameId, pageTrack)
        }

        // Forces the pending binding of game to apply now, before the row is laid out, instead of
        // waiting for the next frame.
        binding.executePendingBindings()
    }
}
