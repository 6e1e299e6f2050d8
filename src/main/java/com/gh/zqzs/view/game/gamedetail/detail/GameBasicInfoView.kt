/*
 * Shows a game's header: a horizontal banner of videos and screenshots with a tab row, the game
 * name, icon, labels and clickable promotion and discount marks. bindGame fills all of it: it
 * builds the banner groups, hands them to the adapter and the snap helper, then decides whether to
 * play the first video at once or run the scroll guide first. The snap helper's position callback
 * keeps the tab highlight and video autoplay in step with scrolling. Any touch on the banner stops
 * the guide for the rest of this view's life. Daily guide counts persist in SharedPrefsUtils.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ads.SdkManager
import app.analytics.SensorsAnalytics
import app.api.ApiManager
import app.binding.GameInfoBasicBinding
import app.gamedetail.ImageSnapHelper
import app.gamedetail.TopItemAdapter
import app.gamedetail.TopItemData
import app.gamedetail.TopItemGroup
import app.model2.Game
import app.model2.GameVideo
import app.model2.PromotionTag
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getScreenHeight
import com.gh.zqzs.common.util.scaleToPx
import com.gh.zqzs.common.util.setLimitedTagsText
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.video.GameDetailVideoAutoPlayDriver
import com.gh.zqzs.common.view.LazyVisibleFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailDialog
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import res.getDrawableCompat
import font.measureText as getTextWidth
import java.util.Calendar

/**
 * The suppression covers the banner touch listener in init, which consumes nothing and never calls
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class GameBasicInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Property initializers run before init, so the banner list already exists when init attaches
     * its touch listener.
     */
    private val binding: GameInfoBasicBinding =
        GameInfoBasicBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The predicate passed to the helper is true only for screenshot items, never for video items.
     */
    private val snapHelper by lazy { ImageSnapHelper { _, pos -> topBannerAdapter.get(pos) is TopItemData.GameDetailTopImageData } }

    /**
     * The driver is passed as a provider lambda, so creating the adapter does not create the
     * driver.
     */
    private val topBannerAdapter by lazy { TopItemAdapter(playDriverProvider = { videoAutoPlayDriver }) }

    /**
     * Creating the driver needs this view to sit inside a Fragment's view, and that fragment must
     * be a LazyVisibleFragment, or the cast throws.
     */
    val videoAutoPlayDriver by lazy {
        GameDetailVideoAutoPlayDriver(
            binding.rvImages,
            R.id.video_view,
            findFragment<Fragment>() as LazyVisibleFragment
        )
    }

    /**
     * Only ever goes from true to false, on the first banner touch, and is never reset.
     */
    private var scrollGuideEnabled = true
    private var guideAnimator: AnimatorSet? = null
    /**
     * Set by bindGame; read when building the per-game preference key and the analytics
     * properties.
     */
    private var game: Game? = null

    init {
        // The flag is cleared before cancel, so the end callback that follows the cancel skips
        // recording the guide and starting video 0. Returning false leaves the touch for the list
        // to scroll.
        binding.rvImages.setOnTouchListener { _, _ ->
            scrollGuideEnabled = false
            guideAnimator?.cancel()
            guideAnimator = null
            false
        }
    }

    /**
     * Called only after an uninterrupted guide. A stored date other than today resets the count,
     * so a first showing today writes 1 and a stored 2 from today becomes 3. The date string is
     * compared only for equality, so the zero-based month does not matter.
     */
    private fun recordScrollGuideShown() {
        val lastDate = SharedPrefsUtils.getStringWithDefault(
            "sp_key_game_detail_scroll_guide_last_date", ""
        )
        val today = Calendar.getInstance().run {
            "${get(Calendar.YEAR)}-${get(Calendar.MONTH)}-${get(Calendar.DATE)}"
        }
        val count = if (lastDate == today) {
            SharedPrefsUtils.getInt("sp_key_game_detail_scroll_guide_count", 0)
        } else {
            0
        }
        SharedPrefsUtils.putString("sp_key_game_detail_scroll_guide_last_date", today)
        SharedPrefsUtils.putInt("sp_key_game_detail_scroll_guide_count", count + 1)
        game?.gameId?.let {
            SharedPrefsUtils.putString(
                "sp_key_game_detail_scroll_guide_last_date_of_game" + it, today
            )
        }
    }

    // The guide is shown at most three times a day and once a day per game.
    private fun shouldShowScrollGuide(): Boolean {
        val lastDate = SharedPrefsUtils.getStringWithDefault(
            "sp_key_game_detail_scroll_guide_last_date", ""
        )
        val today = Calendar.getInstance().run {
            "${get(Calendar.YEAR)}-${get(Calendar.MONTH)}-${get(Calendar.DATE)}"
        }
        // With no game id the per-game check is skipped and only the daily count limits the guide.
        if (game?.gameId != null) {
            val lastDateOfGame = SharedPrefsUtils.getStringWithDefault(
                "sp_key_game_detail_scroll_guide_last_date_of_game" + game?.gameId, ""
            )
            if (lastDateOfGame == today) return false
        }
        // A count left from an earlier day counts as zero, so a new day allows three showings
        // again.
        val count = if (lastDate == today) {
            SharedPrefsUtils.getInt("sp_key_game_detail_scroll_guide_count", 0)
        } else {
            0
        }
        return count < 3
    }

    /**
     * Deferred to a later pass of the message queue, so the list has laid out its items before the
     * driver starts playback.
     */
    private fun playVideoAt(itemIndex: Int) = videoAutoPlayDriver.startAutoPlay(itemIndex)

    private fun postVideoPlay(position: Int) = binding.rvImages.post { playVideoAt(position) }

    // Nudges the banner sideways and back to hint that it can be scrolled.
    private fun playScrollGuideAnimation(recyclerView: RecyclerView) {
        // A touch before the 500 ms delay ends has already disabled the guide, so nothing runs.
        if (!scrollGuideEnabled) return
        val maxPx = 32.scaleToPx()
        // The list scrolls out by maxPx over 400 ms, holds for 1000 ms, then scrolls back over 400
        // ms.
        val forwardAnim = ValueAnimator.ofInt(0, maxPx).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        val holdAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
        }
        val backwardAnim = ValueAnimator.ofInt(maxPx, 0).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }

        var oldScrollX = 0
        // Each update scrolls by the change since the last value, so the steps add up to maxPx.
        // For values 0, 10, 25, 32 it scrolls 10, 15, then 7.
        forwardAnim.addUpdateListener {
            val x = it.animatedValue as Int
            recyclerView.scrollBy(x - oldScrollX, 0)
            oldScrollX = x
        }
        // Starts at maxPx because the backward animator counts down from there, giving negative
        // steps that return the list to its start.
        var backwardOldScrollX = maxPx
        backwardAnim.addUpdateListener {
            val x = it.animatedValue as Int
            recyclerView.scrollBy(x - backwardOldScrollX, 0)
            backwardOldScrollX = x
        }

        AnimatorSet().apply {
            playSequentially(forwardAnim, holdAnim, backwardAnim)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                // On cancel, Android also delivers onAnimationEnd, so clearGuideAnimation runs
                // twice then.
                override fun onAnimationCancel(animation: Animator) {
                    clearGuideAnimation()
                }

                override fun onAnimationEnd(animation: Animator) {
                    clearGuideAnimation()
                    // Only an uninterrupted guide is counted and starts video 0. After a touch,
                    // playback is left to the snap helper's position callback.
                    if (scrollGuideEnabled) {
                        recordScrollGuideShown()
                        postVideoPlay(0)
                    }
                }
            })
            start()
            guideAnimator = this
            // The guide runs only when the first two groups each start with a video. Each video
            // group holds one item, so position 1 is the second group's video; payload 2 marks the
            // start and payload 3 in clearGuideAnimation marks the end.
            topBannerAdapter.notifyItemChanged(1, 2)
        }
    }

    private fun clearGuideAnimation() {
        guideAnimator = null
        topBannerAdapter.notifyItemChanged(1, 3)
    }

    fun bindGame(game: Game, mPageTrack: PageTrack) {
        this.game = game
        binding.tvGameName.text = game.showName
        // Video groups hold at most one item and only the screenshot group can hold several. Blank
        // screenshot URLs are dropped, and a null image list gives an empty group.
        val groupList = listOf(
            TopItemGroup.PROMOTIONAL to buildPromotionItems(game, game.gameVideo, TopItemGroup.PROMOTIONAL),
            TopItemGroup.DEMO_VIDEO to buildPromotionItems(game, game.demoVideo, TopItemGroup.DEMO_VIDEO),
            TopItemGroup.INTRODUCTION to (game.images?.filterNot { it.isBlank() }
                ?.map { TopItemData.GameDetailTopImageData(it) } ?: emptyList())
        ).map { group ->
            group.first to group.second.onEach { data -> if (data is TopItemData.GameDetailTopVideoData) data.group = group.first }
        }
            .filter { it.second.isNotEmpty() }
        // Empty groups were filtered out just above, so each tab matches a group that has items.
        setImagesIndicator(groupList)
        binding.rvImages.isVisible = groupList.isNotEmpty()
        binding.indicatorImages.isVisible = groupList.size > 1
        // Flattens the groups in order, so items of the same group are contiguous in the adapter.
        val realData = groupList.fold(mutableListOf<TopItemData>()) { acc, it -> acc.apply { addAll(it.second) } }
        topBannerAdapter.setData(realData, game)
        binding.rvImages.adapter = topBannerAdapter
        snapHelper.setOnPositionChangedListener { position ->
            val currentGroup = topBannerAdapter.get(position).groupType
            // A group not found gives -1, which is raised to tab 0.
            val i = groupList.indexOfFirst { it.first == currentGroup }.coerceAtLeast(0).coerceAtMost(groupList.size)
            // updateIndicator ignores repeat calls for the same group, so swiping between
            // screenshots neither repaints the tabs nor tracks a view again.
            updateIndicator(i, currentGroup)
            postVideoPlay(position)
        }
        snapHelper.attachToRecyclerView(binding.rvImages)

        val firstItem = groupList.getOrNull(0)?.second?.firstOrNull()
        if (firstItem is TopItemData.GameDetailTopVideoData) {
            val secondItem = groupList.getOrNull(1)?.second?.firstOrNull()
            // Otherwise video 0 starts right away. When the guide runs, video 0 waits for the
            // guide's end callback.
            if (secondItem is TopItemData.GameDetailTopVideoData && shouldShowScrollGuide()) {
                postDelayed({ playScrollGuideAnimation(binding.rvImages) }, 500)
            } else {
                postVideoPlay(0)
            }
        } else {
            postVideoPlay(0)
        }

        binding.gameIconContainer.setMarks(game.icon, game.cornerMark)

        binding.tvGamePlayerCount.isVisible = false
        binding.viewDividerGameMixedServer.isVisible = false
        binding.tvGameMixedServer.isVisible = false

        // For "large" the label becomes a button that fetches a rule and shows it in a dialog. The
        // rule id depends on whether SdkManager is enabled, and request errors are swallowed.
        if (game.mixedServer == "large") {
            binding.tvGameMixedServer.setOnClickListener {
                val rule = if (SdkManager.isEnabled()) {
                    "6710def0624dd804f24f8b4a"
                } else {
                    "6715b2292dc205abf9e8ad6e"
                }
                ApiManager.appService.getRule(rule)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        context.findActivity()?.let { activity ->
                            GameDetailDialog(activity)
                                .setDialogTitle(it.title)
                                .loadHtml(it.content)
                                .show()
                        }
                    }, {})
                    .let {
                        // The request is tied to the activity's lifecycle only when the activity
                        // is a LifecycleOwner; otherwise it runs to its end.
                        val activity = context.findActivity()
                        if (activity is LifecycleOwner) {
                            it.bindLifecycle(activity)
                        }
                    }
            }
            binding.tvGameMixedServer.isVisible = true
        } else {
            // The count label is hidden whenever the formatter returns empty text.
            binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(
                serverType = game.mixedServer,
                status = game.androidStatus,
                reservationCount = game.reservedCount,
                playerCount = game.playerCount,
                mixedServerLabelRes = R.string.fragment_game_info_label_mixed_server2
            )
            binding.tvGamePlayerCount.isVisible = binding.tvGamePlayerCount.text.isNotEmpty()
        }

        // The tag width budget is the screen width minus 210.scaleToPx() minus the visible label's
        // width. It takes the larger of the measured width and the text width, since measuredWidth
        // can still be 0 before layout. For example, 1080 − 630 − 150 gives 300 px.
        binding.tvGameTags.setLimitedTagsText(game) {
            (if (binding.tvGamePlayerCount.isVisible) {
                binding.tvGamePlayerCount.measuredWidth.toFloat()
                    .coerceAtLeast(binding.tvGamePlayerCount.getTextWidth())
            } else if (binding.tvGameMixedServer.isVisible) {
                binding.tvGameMixedServer.measuredWidth.toFloat()
                    .coerceAtLeast(binding.tvGameMixedServer.getTextWidth())
            } else {
                0f
            }).let { reservePx ->
                resources.displayMetrics.widthPixels - 210.scaleToPx() - reservePx
            }.toInt()
        }
        binding.tvGameTags.isVisible = binding.tvGameTags.text.isNotEmpty()

        // A divider appears only when both items on either side of it are visible.
        binding.viewDividerGameMixedServer.isVisible =
            binding.tvGameMixedServer.isVisible && binding.tvGameTags.isVisible

        binding.viewDividerGameTags.isVisible =
            binding.tvGamePlayerCount.isVisible && binding.tvGameTags.isVisible

        // Shown when any of the player count, mixed-server label or tags is visible.
        binding.llGameTags.isVisible = if (binding.tvGamePlayerCount.isVisible) true else {
            !(!binding.tvGameMixedServer.isVisible && !binding.tvGameTags.isVisible)
        }

        // The sort is stable and ascending by weight. distinct keeps the first of any equal tags,
        // so duplicates take the spot of the first copy.
        val sortedPromotionTags =
            game.welfareSetting?.promotionalLabel?.sortedWith(TagComparator())?.distinct() ?: emptyList()
        // Each tag can route at most once per bind, so repeated taps do not open the same link
        // twice. Tags with a blank link type never route.
        val hadTagClicked = mutableListOf<PromotionTag>()
        binding.llPromotionTags.isVisible = sortedPromotionTags.isNotEmpty()
        binding.llPromotionTags.setTags(sortedPromotionTags)
        binding.llPromotionTags.setOnTagClickListener { tagLabel ->
            if (tagLabel.link.type.isNotBlank() && tagLabel !in hadTagClicked) {
                hadTagClicked.add(tagLabel)
                LinkRouter.dispatchLink(
                    context = binding.llPromotionTags.context,
                    type = tagLabel.link.type,
                    value = tagLabel.link.link,
                    pageTrack = mPageTrack.merge("游戏详情-促销标签"),
                )
            }
        }

        val discount = game.welfareSetting?.discountStamp
        // The image load runs even when the mark is hidden and the URL is null.
        binding.ivDiscountFlag.isVisible = discount?.imageUrl?.isNotEmpty() == true
        ImageLoader.loadImageWithDefaults(binding.ivDiscountFlag.context, discount?.imageUrl, binding.ivDiscountFlag)
        binding.ivDiscountFlag.setOnClickListener {
            // After the first routed click the mark is disabled, so it routes only once. A missing
            // link or blank type leaves it clickable and does nothing.
            if (discount?.link != null && discount.link?.type?.isNotBlank() == true) {
                binding.ivDiscountFlag.isEnabled = false
                LinkRouter.dispatchLink(
                    context = binding.ivDiscountFlag.context,
                    type = discount.link?.type!!,
                    value = discount.link?.link,
                    pageTrack = mPageTrack.merge("游戏详情-折扣印章"),
                )
            }
        }
    }

    /**
     * Used by the tab clicks so the target item lands at the list's start; -1 is the value of
     * SNAP_TO_START.
     */
    class TopBannerSnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return -1
        }
    }

    companion object BannerTypeLabels {
        /**
         * The when is exhaustive over the three groups, so adding a group makes it fail to compile
         * until a label is given.
         */
        fun labelOf(type: TopItemGroup): String = when (type) {
            TopItemGroup.PROMOTIONAL -> getAppString(R.string.fragment_game_info_top_indicator_promotional)
            TopItemGroup.DEMO_VIDEO -> getAppString(R.string.fragment_game_info_top_indicator_demo)
            TopItemGroup.INTRODUCTION -> getAppString(R.string.fragment_game_info_top_indicator_introduction)
        }
    }

    /**
     * Returns one video item, or an empty list when the video or its URL is missing. It fills the
     * game id only when blank, but always overwrites the video's game name.
     */
    private fun buildPromotionItems(
        game: Game,
        video: GameVideo?,
        group: TopItemGroup,
    ) =
        if (video == null || video.url.isNullOrBlank()) {
            emptyList()
        } else {
            if (video.gameId.isNullOrBlank()) {
                video.gameId = game.gameId
            }
            video.gameName = game.gameName//视频保存游戏ID与游戏名称
            listOf(TopItemData.GameDetailTopVideoData(video, group))
        }

    /**
     * Rebuilds one tab per group from scratch; the last tab has no right margin.
     */
    private fun setImagesIndicator(types: List<Pair<TopItemGroup, List<TopItemData>>>) {
        binding.indicatorImages.removeAllViews()
        (0 until types.size).forEach { index ->
            val indicator = types[index]
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (index < types.size - 1) {
                lp.setMargins(0, 4.scaleToPx(), 4.scaleToPx(), 4.scaleToPx())
            } else {
                lp.setMargins(0, 4.scaleToPx(), 0, 4.scaleToPx())
            }
            val tv = TextView(context).apply {
                text = BannerTypeLabels.labelOf(indicator.first)
                textSize = 13f
                setPadding(8.scaleToPx(), 2.scaleToPx(), 8.scaleToPx(), 2.scaleToPx())
                setTextColor(getContextColor(App, R.color.color_919499))
                setOnClickListener {
                    // The group index is used as the adapter position. This holds because only the
                    // last group can hold more than one item, so every group starts at its own
                    // index. The scroll is skipped when already in that group, but the click is
                    // tracked either way.
                    if (topBannerAdapter.get(snapHelper.currentPosition).groupType != indicator.first) {
                        val scroller = TopBannerSnapScroller(it.context)
                        scroller.targetPosition = index
                        binding.rvImages.layoutManager?.startSmoothScroll(scroller)

                    }
                    SensorsAnalytics.trackEvent(
                        "gamepage_banner_tab_click", mapOf(
                            "game_id" to game?.gameId,
                            "game_name" to game?.showName,
                            "gamebanner_type" to BannerTypeLabels.labelOf(indicator.first)
                        )
                    )
                }
            }
            binding.indicatorImages.addView(tv, lp)
        }
        // Highlights the first tab at bind time, subject to updateIndicator's same-group check.
        if (types.isNotEmpty()) {
            updateIndicator(0, types[0].first)
        }
    }

    private fun updateIndicator(i: Int, group: TopItemGroup) {
        // The tag holds the last highlighted group and is compared by identity, so a bind that
        // starts on the same group skips the repaint.
        if (binding.indicatorImages.tag === group) return
        binding.indicatorImages.tag = group
        (0 until binding.indicatorImages.childCount).forEach {
            val child = binding.indicatorImages.getChildAt(it)
            if (child is TextView) {
                if (it == i) {
                    child.setTextColor(getContextColor(App, R.color.colorWhite))
                    child.background =
                        child.context.getDrawableCompat(R.drawable.bg_219bfd_corner_999dp)
                } else {
                    child.setTextColor(getContextColor(App, R.color.color_919499))
                    child.background = ColorDrawable(Color.TRANSPARENT)
                }
            }
        }
        val props = mutableListOf<Pair<String, String?>>(
            "game_id" to game?.gameId,
            "game_name" to game?.showName,
            "gamebanner_type" to BannerTypeLabels.labelOf(group)
        )
        // Only video groups report whether the device is on Wi-Fi, sent as yes or no.
        if (group != TopItemGroup.INTRODUCTION) {
            props.add("gamevideo_content" to if (NetworkUtils.isWifi(App.getInstance())) "是" else "否")
        }
        SensorsAnalytics.trackEvent("gamepage_banner_view", props.toMap())
    }

    /**
     * Orders tags by ascending weight. Kotlin's compareValues also places nulls first.
     */
    internal class TagComparator : Comparator<PromotionTag> {
        override fun compare(o1: PromotionTag, o2: PromotionTag): Int {
            return compareValues(o1.weight, o2.weight)
        }

    }
}
