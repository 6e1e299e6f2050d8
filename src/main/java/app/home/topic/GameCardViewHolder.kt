/*
 * Binds one big-image card that pairs a topic header and picture with a single game's details.
 * bind sets the top margin, then calls bindTopicCard to size and load the picture from the topic
 * ratio and wire the header's more link. It then calls bindGame to fill the game row and make the
 * picture open the game detail. Each click handler routes with a PageTrack built from currentPath
 * and reports the click to SensorsDataAutoTrackHelper.
 */
package app.home.topic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.SensorsAnalytics
import app.gamelist.CardBigImageData
import app.binding.BigImageBankuaiCardBinding
import app.model2.Game
import app.model2.Topic

class GameCardViewHolder(private val binding: BigImageBankuaiCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Computed once per holder: screen width less 32dp, used as the picture width for every ratio
     * below.
     */
    private val itemWidth = getScreenWidth(App.app) - dpToPxInt(32)

    private fun bindGame(game: Game, track: PageTrack) {
        // 更新游戏信息
        binding.gameIcon.setCornerText(game.cornerMark)
        binding.gameIcon.setMarks(game.icon, game.originalIcon)
        binding.gameIcon.setSuperscript(game.peculiarityTag?.firstOrNull())
        binding.gameName.text = game.gameShowName
        // Falls back to an empty string so the emptiness checks below can decide visibility.
        binding.tvGameOpenServerTime.text = game.getCurrentServerSchedule()?.formattedTime ?: ""
        BindingAdapters.setTagsText(binding.tvGameTags, game.themeTags, game.playTags, game.styleTags)
        // The divider needs both server time and tags; the description row needs either one.
        binding.viewDividerGameTags.visibility = if (binding.tvGameOpenServerTime.text.isNotEmpty() &&
            binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llGameDescription.visibility = if (binding.tvGameOpenServerTime.text.isNotEmpty() ||
                binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(game.mixedServer, game.androidStatus,
            game.reservedCount, game.playerCount)

        // Drops tags whose status is "off" or whose name is empty, then keeps at most the first
        // two, e.g. five remaining tags show two; a null list stays null and hides the row.
        val welfareTags = game.welfareTags?.filter { !(it.status == "off" || it.name.isEmpty()) }
        val subWelfareTags = if (welfareTags != null && welfareTags.size > 2) welfareTags.subList(0, 2) else welfareTags
        binding.llWelfareTags.visibility = if (subWelfareTags.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llWelfareTags.setTags(subWelfareTags)

        // Must run after the welfare row's visibility is set above, since it reads that
        // visibility.
        binding.llGamePlayerCount.visibility =
            if (binding.tvGamePlayerCount.text.isNotEmpty() || binding.llWelfareTags.visibility == View.VISIBLE)
                View.VISIBLE
            else
                View.GONE

        // 监听
        binding.ivBigPicture.setOnClickListener { onGameClick(game, track, it) }
    }

    @SensorsDataInstrumented
    private fun onGameClick(game: Game, pageTrack: PageTrack, view: View) {
        IntentNavigator.openGameDetail(view.context, game.gameId, pageTrack)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindTopicCard(card: CardBigImageData, image: String, track: PageTrack, currentPath: String) {
        // 更新卡片信息
        val topic = card.topic
        // The header shows only when atlasTitleStatus is exactly "on".
        binding.rlTopicName.visibility = if (topic.atlasTitleStatus == "on") View.VISIBLE else View.GONE
        binding.topicName.text = topic.topicName
        ImageLoader.loadImageWithDefaults(binding.ivBigPicture.context, image, binding.ivBigPicture)
        val lp = binding.ivBigPicture.layoutParams
        lp.width = itemWidth
        // With itemWidth 984px: "16:9" gives 984 * 9 / 16 = 553, "4:1" gives 246. A null or
        // unlisted ratio falls back to 3:4, giving 738.
        lp.height = when (topic.atlasRatio) {
            "16:9" -> itemWidth * 9 / 16
            "16:7" -> itemWidth * 7 / 16
            "4:1" -> itemWidth / 4
            "2:1" -> itemWidth / 2
            "1:1" -> itemWidth
            else -> itemWidth * 3 / 4
        }
        binding.ivBigPicture.layoutParams = lp

        // 处理点击事件
        if (!topic.hrefTopRightContent.isNullOrBlank() && topic.hrefTopRightContentShowStatus) {
            binding.tvShowMore.visibility = View.VISIBLE
            binding.tvShowMore.text = topic.hrefTopRightContent
            // Drawable id 0 means no icon, so the arrow appears only when there is a link type.
            val rightIconId = if (topic.hrefType.isNullOrBlank()) 0 else R.drawable.ic_topic_more
            binding.tvShowMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconId, 0)
            binding.rlTopicName.setOnClickListener {
                onTopicCardClick(topic, card, track, currentPath, this, it)
            }
        } else {
            binding.tvShowMore.visibility = View.GONE
            binding.rlTopicName.setOnClickListener(null)
            binding.rlTopicName.isClickable = false
        }
    }

    @SensorsDataInstrumented
    private fun onTopicCardClick(it: Topic, data: CardBigImageData, pageTrack: PageTrack, currentPath: String,
                                 holder: GameCardViewHolder, view: View) {
        // Without hrefType nothing is routed or logged as an event, but the view click is still
        // reported below.
        if (!it.hrefType.isNullOrBlank()) {
            SensorsAnalytics.trackEvent(
                "home_gameatlas_click", mapOf(
                "atlas_id" to it.topicId,
                "atlas_name" to it.pictureName,
                "game_id" to data.game.gameId,
                "game_name" to data.game.showName))
            LinkRouter.routeLink(view.context, it.hrefType, it.hrefLink, it.hrefName, it.type, it.topicId,
                it.topicName, sortType = it.sortType, pageTrack = pageTrack.merge("$currentPath-${holder.binding.tvShowMore.text}"))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun bind(card: CardBigImageData?, mPageTrack: PageTrack, currentPath: String) {
        // A null card returns early, so the holder keeps whatever it showed before.
        if (card == null) {
            return
        }
        (binding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The first position has no top gap; every other card gets 12 scaled units.
            val topMargin = if (bindingAdapterPosition == 0) {
                0
            } else {
                DimensionUtils.scaleIntToPx(12)
            }
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }
        // The topic card gets the raw track and merges its own path on click; the game row gets
        // the track already merged with currentPath.
        bindTopicCard(card, card.image, mPageTrack, currentPath)
        bindGame(card.game, mPageTrack.merge(currentPath))
    }
}
