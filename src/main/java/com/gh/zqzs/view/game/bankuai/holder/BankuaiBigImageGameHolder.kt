/*
 * Binds a big-image topic card in a RecyclerView list. bindGame fills the icon, schedule, tags,
 * counts and welfare tags from the item's topic and sizes the card to a fixed cover height. It
 * then either hands the topic's video and the shared videoDriver to the auto-play binder, or loads
 * a static cover image. Spacing depends on the neighbouring items, so the adapter must pass the
 * previous and next items on every bind. A tap logs an analytics event and then opens the detail
 * screen.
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
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.ItemBankuaiBigImageGameBinding
import app.gamelist.GameData
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.SectionHeaderItem
import app.gamelist.BigImageGameData as TopicItem
import app.gamelist.VideoGameData
import media.VideoAutoPlayBinder
import app.model2.Topic

class BankuaiBigImageGameHolder(
        private val binding: ItemBankuaiBigImageGameBinding,
        private var videoDriver: VideoAutoPlayDriver?) : RecyclerView.ViewHolder(binding.root), LifecycleObserver {

    /**
     * Computed once per holder as the screen width less 32dp, scaled to a 16:9 height. For
     * example, a 1080px screen at 3x density gives (1080 - 96) * 9 / 16 = 553 with integer
     * division.
     */
    private val coverHeight: Int = ScreenUtils.getScreenWidth(App.instance).let {
        (it - ScreenUtils.dpToPx(32f)) * 9 / 16
    }


    fun bindGame(fragment: Fragment, data: TopicItem, prevItem: ListItem?, nextItem: ListItem?, mPageTrack: PageTrack, mPageName: String) {
        val nextIsGameData = nextItem is GameData
        // False only when the next item is another game, video or big-image card, which then gets
        // 18dp of bottom padding instead of 12dp; a null next item counts as true.
        val nextNotSpace = !(
                nextIsGameData ||
                        nextItem is VideoGameData ||
                        nextItem is TopicItem)

        // True for a null previous item or one that is neither a section header nor a game-style
        // card, and it adds 12dp of top padding.
        val prevPaddingBottom = !(
                prevItem is SectionHeaderItem ||
                        prevItem is GameData ||
                        prevItem is VideoGameData ||
                        prevItem is TopicItem)

        // The 12dp top margin also requires that this is not the first adapter position and does
        // not follow an introduction item.
        val prevMarginTop = prevPaddingBottom &&
                prevItem !is IntroduceData &&
                adapterPosition != 0

        val mTopic = data.topic
        fragment.lifecycle.addObserver(this)
        binding.gameIcon.setCornerText(mTopic.cornerMark)
        binding.gameIcon.setMarks(mTopic.icon, mTopic.originalIcon)
        binding.gameIcon.setSuperscript(mTopic.peculiarityTag?.firstOrNull())
        binding.tvGameOpenServerTime.text = mTopic.currentServerSchedule?.formattedTime

        BindingAdapters.setTagsText(binding.tvGameTags, mTopic.themeTags, mTopic.playTags, mTopic.styleTags)

        // Both checks read back the texts set just above, so they must stay after those
        // assignments. The divider needs both texts, while the row needs only one.
        binding.viewDividerGameTags.isVisible = binding.tvGameOpenServerTime.text.isNotEmpty() && binding.tvGameTags.text.isNotEmpty()
        binding.llGameDescription.isVisible = binding.tvGameOpenServerTime.text.isNotEmpty() || binding.tvGameTags.text.isNotEmpty()

        binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(
                mTopic.mixedServer, mTopic.downloadStatus, mTopic.reservedCount, mTopic.playerCount)
        binding.tvGamePlayerCount.isVisible = binding.tvGamePlayerCount.text.isNotEmpty()

        // Drops tags that are off or unnamed and keeps at most the first two. For example, four
        // tags with one off leave three, of which two are shown. A null list stays null and hides
        // the row.
        val welfare = mTopic.welfareTags?.filter { !(it.status == "off" || it.name.isEmpty()) }
                ?.let { if (it.size > 2) it.subList(0, 2) else it }

        binding.llWelfareTags.isVisible = !welfare.isNullOrEmpty()
        binding.llWelfareTags.setTags(welfare)
        // Must follow both visibilities above, because it hides the row only when the count and
        // the welfare tags are both hidden.
        binding.llGamePlayerCount.isVisible = binding.tvGamePlayerCount.isVisible || binding.llWelfareTags.isVisible

        //高度计算
        val cardLayoutParams = binding.cardView.layoutParams
        cardLayoutParams.height = coverHeight
        binding.cardView.layoutParams = cardLayoutParams

        binding.data = mTopic

        binding.discountTag.bindData(mTopic.discountTags?.firstOrNull())

        binding.root.setOnClickListener {
            onGameCardClick(data, mTopic, binding, mPageTrack, mPageName, it)
        }

        // Play the video when it has a url, otherwise show the cover image
        val video = mTopic.gameVideo
        // When the video is used, its gameName is overwritten on the model with the topic name
        // before binding, and the cover image is not loaded.
        if (video != null && !video.url.isNullOrBlank()) {
            video.gameName = mTopic.topicName
            with(VideoAutoPlayBinder) { binding.videoView.bindAutoPlay(video, videoDriver) }
        } else {
            ImageLoader.loadImageWithDefaults(binding.root.context, mTopic.bigImageUrl, binding.icon)
        }

        // Padding and margin are set on every bind because recycled holders keep the spacing of
        // their previous item.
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
    private fun onGameCardClick(data: TopicItem, mTopic: Topic, binding: ItemBankuaiBigImageGameBinding, mPageTrack: PageTrack, mPageName: String, view: View) {
        // The topic and game fields are read from the same topic object, and topic_style is a
        // fixed value.
        SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(
                "topic_id" to data.topic.topicId,
                "topic_name" to data.topic.topicName,
                "topic_style" to "竖版",
                "game_id" to mTopic.topicId,
                "game_name" to mTopic.topicName
        ))
        // The page track sent to the detail screen is extended with the page name and the topic
        // name.
        IntentNavigator.openGameDetail(binding.root.context, mTopic.topicId, mPageTrack.merge("$mPageName-游戏大图[${mTopic.topicName}]"))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
