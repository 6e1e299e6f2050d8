/*
 * Binds a game card whose cover is always an auto-playing video. bindGame fills the icon,
 * schedule, tags, counts and welfare tags from the item's game and sizes the card to a fixed cover
 * height. It then prepares the game's video and passes it with the shared videoDriver to the
 * auto-play binder. Spacing comes from the previous and next list items, so both must be supplied
 * on each bind. A tap logs an analytics event and opens the game's detail screen with the page
 * track unchanged.
 */
package com.gh.zqzs.view.game.bankuai.holder

import app.analytics.SensorsAnalytics
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.BankuaiGameWithVideoItemBinding
import app.gamelist.GameData
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.SectionHeaderItem
import app.gamelist.BigImageGameData as TopicItem
import app.gamelist.VideoGameData
import media.VideoAutoPlayBinder
import app.model2.Game

class BankuaiVideoGameHolder(private val binding: BankuaiGameWithVideoItemBinding, private var videoDriver: VideoAutoPlayDriver?) : RecyclerView.ViewHolder(binding.root), LifecycleObserver {

    /**
     * Computed once per holder as the screen width less 56dp, scaled to 16:9. For example, a
     * 1080px screen at 3x density gives (1080 - 168) * 9 / 16 = 513.
     */
    private val coverHeight: Int = ScreenUtils.getScreenWidth(App.instance).let {
        (it - ScreenUtils.dpToPx(56f)) * 9 / 16
    }

    fun bindGame(fragment: Fragment, data: VideoGameData, prevItem: ListItem?, nextItem: ListItem?, pageTrack: PageTrack) {
        val nextIsGameData = nextItem is GameData
        // The card gets 12dp of bottom padding unless the next item is another game, video or
        // big-image card, which gives 18dp.
        val nextNotSpace = !(
                nextIsGameData ||
                        nextItem is VideoGameData ||
                        nextItem is TopicItem)

        // A null previous item, or one that is neither a header nor a game-style card, gives 12dp
        // of top padding.
        val prevPaddingBottom = !(
                prevItem is SectionHeaderItem ||
                        prevItem is GameData ||
                        prevItem is VideoGameData ||
                        prevItem is TopicItem)

        // The 12dp top margin additionally needs a non-first position and no preceding
        // introduction item.
        val prevMarginTop = prevPaddingBottom &&
                prevItem !is IntroduceData &&
                adapterPosition != 0

        val game = data.game
        fragment.lifecycle.addObserver(this)
        binding.gameIcon.setCornerText(game.cornerMark)
        binding.gameIcon.setMarks(game.icon, game.originalIcon)
        binding.gameIcon.setSuperscript(game.peculiarityTag?.firstOrNull())

        // The elvis fallback keeps the text an empty string when there is no schedule, which the
        // visibility checks below rely on.
        binding.tvGameOpenServerTime.text = game.getCurrentServerSchedule()?.formattedTime ?: ""
        BindingAdapters.setTagsText(binding.tvGameTags, game.themeTags, game.playTags, game.styleTags)

        binding.viewDividerGameTags.isVisible = binding.tvGameOpenServerTime.text.isNotEmpty() && binding.tvGameTags.text.isNotEmpty()
        binding.llGameDescription.isVisible = binding.tvGameOpenServerTime.text.isNotEmpty() || binding.tvGameTags.text.isNotEmpty()


        binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(game.mixedServer, game.androidStatus, game.reservedCount, game.playerCount)
        binding.tvGamePlayerCount.isVisible = binding.tvGamePlayerCount.text.isNotEmpty()

        // Keeps only named tags that are not off, capped at the first two. A null list stays null,
        // which hides the welfare row.
        val welfare = game.welfareTags
                ?.filter { !(it.status == "off" || it.name.isEmpty()) }
                ?.let {
                    if (it.size > 2)
                        it.subList(0, 2)
                    else
                        it
                }

        binding.llWelfareTags.isVisible = !welfare.isNullOrEmpty()
        binding.llWelfareTags.setTags(welfare)

        // Set after both visibilities above, so the row is hidden only when the count and the
        // welfare tags are both hidden.
        binding.llGamePlayerCount.isVisible = binding.tvGamePlayerCount.isVisible || binding.llWelfareTags.isVisible

        //高度计算
        val cardLayoutParams = binding.cardView.layoutParams
        cardLayoutParams.height = coverHeight
        binding.cardView.layoutParams = cardLayoutParams
        binding.viewModel = game

        binding.root.setOnClickListener {
            onGameCardClick(data, game, pageTrack, it)
        }

        binding.discountTag.bindData(game.discountTags?.firstOrNull())

        // The video falls back to the game's id when it has none of its own
        if (game.gameVideo?.gameId.isNullOrBlank()) {
            game.gameVideo?.gameId = game.gameId
        }
        game.gameVideo?.gameName = game.gameName
        with(VideoAutoPlayBinder) { binding.videoView.bindAutoPlay(game.gameVideo!!, videoDriver) }

        // Reset on every bind because recycled holders keep the spacing of their previous item.
        itemView.setPadding(itemView.paddingLeft,
                if (prevPaddingBottom) dpToPxInt(12) else 0,
                itemView.paddingRight,
                if (nextNotSpace) dpToPxInt(12) else dpToPxInt(18)
        )
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (prevMarginTop) dpToPxInt(12) else 0
        }
    }


    @SensorsDataInstrumented
    private fun onGameCardClick(data: VideoGameData, game: Game, pageTrack: PageTrack, view: View) {
        // The topic fields come from the list item's topic and the game fields from its game, and
        // topic_style is a fixed value.
        SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(
                "topic_id" to data.topic.topicId,
                "topic_name" to data.topic.topicName,
                "topic_style" to "竖版",
                "game_id" to game.gameId,
                "game_name" to game.showName
        ))
        // Navigation uses the view's context and passes the page track without adding anything to
        // it.
        IntentNavigator.openGameDetail(view.context, game.gameId, pageTrack)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
