/*
 * Adapts a topic's list into a RecyclerView with two row kinds: a header row built from the
 * topic's top image and description, and a big 16:9 game card for every other row. getItemType
 * sorts each item by whether it carries a topic, onCreateItemViewHolder inflates the matching
 * binding, and onBindViewHolder fills it. Game cards either auto-play the game's video or show a
 * cover image, and each card wires a download button. The adapter-wide expanded flag lets the
 * header's description stay open across rebinds.
 */
package app.bigpicture

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailBaseBinding
import app.binding.ItemGameProgressBinding
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import app.model2.IconWallItemListData
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.data.PageTrack
import media.VideoAutoPlayBinder
import ui.list.BaseListAdapter

/**
 * The fragment supplies the context and receives topicName, the view model decides whether the
 * topic shows videos, and playDriverProvider is asked for the current auto-play driver on every
 * video bind, so it may return null.
 */
class BigPictureTopicAdapter(
    private var mFragment: TopicFragment,
    private var mViewModel: TopicViewModel,
    private val mPageTrack: PageTrack,
    private val playDriverProvider: () -> VideoAutoPlayDriver?
) :
    BaseListAdapter<IconWallItemListData>() {

    /**
     * Both heights are computed once from the screen width. If the width is 1080 and dpToPx(32f)
     * gives 96, a card is (1080-96)*9/16 = 553 and the header is 1080*9/16 = 607, with integer
     * division truncating.
     */
    private val topicItemHeight: Int
    private val topImageHeight: Int
    private var positionClickListener: ((Int) -> Unit)? = null
    /**
     * This flag belongs to the adapter, not a holder: once the user expands the description, later
     * binds no longer collapse it.
     */
    private var expanded: Boolean = false

    init {
        topicItemHeight =
            (ScreenUtils.getScreenWidth(mFragment.requireContext()) - ScreenUtils.dpToPx(32f)) * 9 / 16
        topImageHeight =
            ScreenUtils.getScreenWidth(mFragment.requireContext()) * 9 / 16
    }

    // 100: top image header of the topic, 101: big picture game item
    override fun getItemType(item: IconWallItemListData): Int {
        // A non-null topic marks the header row; every other item, including one with a null game,
        // becomes a card.
        return if (item.topic != null) {
            100
        } else {
            101
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: IconWallItemListData,
        position: Int
    ) {
        when (holder) {
            is TopImageViewHolder -> {
                val layoutParams = holder.binding.topImage.layoutParams
                layoutParams.height = topImageHeight
                holder.binding.topImage.layoutParams = layoutParams
                // A header item always has a topic, because getItemType routed it here on that
                // test.
                val topic = item.topic!!
                holder.binding.setViewModel(topic)
                topic.top?.let {
                    // Binding the header also updates the fragment's topicName as a side effect.
                    mFragment.topicName = topic.topicName
                    holder.binding.topImage.setOnClickListener { _ ->
                        LinkRouter.routeLink(
                            holder.binding.root.context,
                            it.hrefType,
                            it.hrefLink,
                            it.hrefName,
                            it.hrefType,
                            it.hrefLink,
                            it.hrefName,
                            mPageTrack.merge("专题详情顶部大图"),
                            sortType = topic.sortType
                        )
                    }
                    if (!it.content1.isBlank()) {
                        holder.binding.description.setText(it.content1)
                        holder.binding.description.visibility = View.VISIBLE
                        // The check is posted because lineCount stays 0 until the TextView has
                        // been laid out.
                        holder.binding.description.post {
                            if (holder.binding.description.lineCount > 3) {
                                // Only texts longer than three lines get clamped with an expand
                                // view, and only while nothing has been expanded yet.
                                if (!expanded) {
                                    holder.binding.description.maxLines = 3
                                    holder.binding.description.visibility = View.VISIBLE
                                    holder.binding.expandView.visibility = View.VISIBLE
                                    holder.binding.expandView.setOnClickListener { _ ->
                                        holder.binding.description.maxLines =
                                            Int.MAX_VALUE
                                        holder.binding.expandView.visibility =
                                            View.GONE
                                        expanded = true
                                    }
                                }
                            }
                        }
                    } else {
                        holder.binding.description.visibility = View.GONE
                    }

                } ?: let {
                    holder.binding.description.visibility = View.GONE
                }

            }
            is BigPictureViewHolder -> {
                val layoutParams = holder.binding.cardView.layoutParams
                layoutParams.height = topicItemHeight

                holder.binding.cardView.layoutParams = layoutParams

                holder.binding.setItem(item.game)
                // Progress display and video play both depend on the topic type being exactly
                // "game_video".
                val isGameVideo = mViewModel.topicDetail?.type == "game_video"
                holder.binding.setShowProgress(isGameVideo)
                item.game?.let {
                    holder.bindDownload(mFragment, it, mPageTrack)
                }
                holder.binding.root.setOnClickListener { _ ->
                    IntentNavigator.openGameDetail(
                        mFragment.requireContext(),
                        item.game?.gameId,
                        mPageTrack.merge(
                            "图标墙详情-大图游戏[${item.game?.gameName}]"
                        )
                    )
                }
                val video = item.game?.gameVideo
                val videoUrl = video?.url
                // Video plays only when all five conditions hold; any missing piece falls back to
                // the horizontal cover image.
                if (item.game != null && video != null && videoUrl != null && !videoUrl.isBlank() && isGameVideo
                ) {
                    val view = holder.binding.videoView
                    val gameId = video.gameId
                    // The video's gameId is filled from the game only when it is absent or blank,
                    // but gameName is always overwritten.
                    if (gameId == null || gameId.isBlank()) {
                        video.gameId = item.game?.gameId
                    }
                    video.gameName = item.game?.gameName
                    with(VideoAutoPlayBinder) { view.bindAutoPlay(video, playDriverProvider.invoke()) }
                } else {
                    ImageLoader.loadImageWithDefaults(
                        mFragment.requireContext(),
                        item.game?.horizontalImage,
                        holder.binding.coverImage
                    )
                }
            }
        }
    }

    fun setOnPositionClickListener(listener: (Int) -> Unit) {
        positionClickListener = listener
    }


    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewTypeInternal: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // The numbers must match getItemType, and inflation needs the parent's context to be an
        // Activity, or the cast throws ClassCastException.
        return when (viewTypeInternal) {
            100 -> {
                val binding: GameDetailBaseBinding = DataBindingUtil.inflate(
                    (context as Activity).layoutInflater,
                    R.layout.item_top_image, parent, false
                )
                TopImageViewHolder(binding)
            }
            101 -> {
                val binding: ItemGameProgressBinding = DataBindingUtil.inflate(
                    (context as Activity).layoutInflater,
                    R.layout.item_big_picture_topic, parent, false
                )
                BigPictureViewHolder(binding)
            }
            else -> throw IllegalStateException("item type not found")
        }
    }


    class TopImageViewHolder(val binding: GameDetailBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class BigPictureViewHolder(val binding: ItemGameProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A game with no apk gets an empty version and package name. The DownloadController is
         * only constructed and its result is not kept here.
         */
        fun bindDownload(fragment: Fragment, game: Game, pageTrack: PageTrack) {
            val info = AppInfo(
                game.gameId,
                if (game.apk == null) "" else game.apk.version,
                if (game.apk == null) "" else game.apk.packageName,
                game.updateStatus
            )
            val controller = DownloadButtonController(
                binding.containerDownload, game,
                pageTrack.merge("图标墙详情-大图游戏[${game.gameName}]-下载按钮")
            )
            DownloadController(fragment, info, controller)
        }
    }

    companion object
}
