/*
 * Fills a RecyclerView on a topic's icon-wall page with four kinds of row, chosen per item from
 * whether it carries a topic or a game and from iconWallType. getViewType picks the type,
 * createItemViewHolder inflates the matching data-binding layout, and bindItem branches on the
 * holder class to fill it. Topic headers set the fragment's title and may load a picture with
 * Glide into an image span at the end of the description. Game rows wire download buttons through
 * the view model's ApkController, and the nested binding adapter spreads icon URLs over three
 * auto-scrolling horizontal rows.
 */
package com.gh.zqzs.view.game.topic

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.network.GlideApp
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.IconWallItemListData
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemBigPictureTopicBinding
import com.gh.zqzs.databinding.ItemIconWallForTopicDetailBinding
import com.gh.zqzs.databinding.ItemTopImageBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import com.gh.zqzs.view.game.AutoScrollAdapter
import com.gh.zqzs.common.widget.ScrollSpeedLinearLayoutManger as AutoScrollLayoutManager
import com.gh.zqzs.view.game.GameItemHolder

/**
 * The fragment supplies context, the page title and the owner for download listeners; pageTrack is
 * merged with a per-row label for each click and download button.
 */
class GameIconWallListAdapter(private val fragment: GameIconWallListFragment, private val viewModel: GameIconWallListViewModel
                              , private val iconWallType: String, private val pageTrack: PageTrack) : ListAdapter<IconWallItemListData>() {

    /**
     * Full width minus 32dp at 16:9, with integer truncation: on a 1080-pixel screen where 32dp is
     * 96 pixels, (1080 - 96) * 9 / 16 = 553.
     */
    private val bigPictureHeight: Int = (DisplayUtils.getScreenWidth(fragment.requireContext()) - DisplayUtils.dpToPx(32f)) * 9 / 16
    /**
     * Edge-to-edge 16:9 height, e.g. 1080 * 9 / 16 = 607 after truncation.
     */
    private val topImageHeight: Int = DisplayUtils.getScreenWidth(fragment.requireContext()) * 9 / 16

    /**
     * Passed to the three topic-page layouts; item_game is inflated without it.
     */
    private val dataBindingComponent = CompositeDataBindingComponent()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = (parent.context as Activity).layoutInflater
        return when (viewType) {
            TYPE_TOPIC_TOP_SMALL_PIC -> {
                TopViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_icon_wall_for_topic_detail, parent, false, dataBindingComponent))
            }
            TYPE_TOPIC_TOP_BIG_PIC -> {
                TopBigPictureViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_top_image, parent, false, dataBindingComponent))
            }
            TYPE_GAME_BIG_PIC -> {
                GameBigPictureViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_big_picture_topic, parent, false, dataBindingComponent))
            }
            else -> {
                // TYPE_ICON_WALL and any unmatched type both end up on the shared game row.
                GameItemHolder(DataBindingUtil.inflate(inflater, R.layout.item_game, parent, false))
            }
        }
    }

    override fun getViewType(item: IconWallItemListData): Int {
        // Topic is tested first, so an item with both topic and game becomes a header, and one
        // with neither falls back to the big-picture header type.
        return when {
            item.topic != null -> if (iconWallType != "icon_wall") TYPE_TOPIC_TOP_BIG_PIC else TYPE_TOPIC_TOP_SMALL_PIC
            // The concatenated literal equals the value the topic branch compares against, so
            // games are plain rows in icon-wall mode and big-picture cards otherwise.
            item.game != null -> if (iconWallType == 'i'.toString() + "con" + '_' + "wall") TYPE_ICON_WALL else TYPE_GAME_BIG_PIC
            else -> TYPE_TOPIC_TOP_BIG_PIC
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: IconWallItemListData, position: Int) {
        // This branch dereferences item.game with !!, so rows of this type must carry a game.
        if (holder is GameItemHolder) {
            val binding = holder.binding
            binding.game = item.game
            binding.root.setOnClickListener {
                IntentUtils.openGameInfoPage(binding.root.context, item.game!!.id, pageTrack.merge("图标墙详情-游戏[${item.game!!.name}]"))
            }
            // Applies the new game to the views right away instead of on the next frame, before
            // bindGame attaches the download state.
            binding.executePendingBindings()
            holder.bindGame(fragment, item.game!!, viewModel.apkController, pageTrack.merge("图标墙详情-游戏[${item.game!!.name}]-下载按钮"))

        } else if (holder is TopViewHolder) {
            val binding = holder.binding
            // The small header only sets its binding; unlike the big header it does not change the
            // fragment title.
            binding.topic = item.topic
        } else if (holder is TopBigPictureViewHolder) {
            // Overrides the layout height on every bind so recycled views get the 16:9 size.
            holder.binding.ivTopBg.apply {
                layoutParams = layoutParams.apply {
                    height = topImageHeight
                }
            }

            val binding = holder.binding
            binding.topic = item.topic
            // Runs on every bind of the header, using an empty title when content1 is missing.
            fragment.setTopTitle(item.topic?.top?.content1 ?: "")

            // A null or blank right_pic, the image loaded below, falls back to plain text.
            val leftPic = item.topic?.top?.right_pic ?: ""
            if (leftPic.isNotBlank()) {

                var desc = item.topic!!.top!!.content1!!

                // the last character is replaced by the image span
                desc += if (desc.isNotBlank() && desc.last().toString() != "。") {
                    "。。"
                } else {
                    "。"
                }
                val string = SpannableString(desc)

                // Captured before the async load so the callback spans only the final character:
                // "abc" becomes "abc。。" with length 5 and span [4,5); "abc。" becomes "abc。。" too;
                // blank "" becomes "。" with span [0,1).
                val length = desc.length

                // tvDesc is only assigned inside the callback, once the bitmap is ready.
                GlideApp.with(binding.root.context)
                        .asBitmap()
                        .load(item.topic!!.top!!.right_pic)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                val span = TopAlignImageSpan(fragment.requireContext(), resource)

                                // The span covers just the last full stop, so the picture is drawn
                                // in its place.
                                string.setSpan(span, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                                binding.tvDesc.text = string
                            }

                            // Nothing is released here; the span keeps the bitmap it was given.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                        })
            } else {
                // Without a picture the description is shown as plain content1.
                binding.tvDesc.text = item.topic!!.top!!.content1
            }

        } else if (holder is GameBigPictureViewHolder) {
            // Same per-bind height override as the top image, using the card height.
            holder.binding.ivBigPicture.apply {
                layoutParams = layoutParams.apply {
                    height = bigPictureHeight
                }
            }

            val binding = holder.binding
            binding.game = item.game

            // Only the download button depends on a game; the click listener below is set either
            // way and passes item.game?.id.
            if (item.game != null) {
                holder.bindDownload(fragment, item.game!!, viewModel.apkController, pageTrack)
            }

            binding.root.setOnClickListener {
                IntentUtils.openGameInfoPage(fragment.requireContext(), item.game?.id, pageTrack.merge("图标墙详情-大图游戏[${item.game?.name}]"))
            }
        }
    }

    class TopViewHolder(val binding: ItemIconWallForTopicDetailBinding) : RecyclerView.ViewHolder(binding.root)

    class TopBigPictureViewHolder(val binding: ItemTopImageBinding) : RecyclerView.ViewHolder(binding.root)

    class GameBigPictureViewHolder(val binding: ItemBigPictureTopicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindDownload(fragment: Fragment, game: Game, gameController: ApkController, pageTrack: PageTrack) {
            // Missing apk data becomes empty version and package strings.
            val info = AppInfo(game.id, game.apk?.version
                    ?: "", game.apk?.packageName ?: "", game.updateStatus)
            val helper = DownloadButtonHelper(binding.containerDownload, gameController, game, pageTrack.merge("图标墙详情-大图游戏[${game.name}]-下载按钮"))
            // The listener is built from the fragment, app info and button helper; no reference to
            // it is kept here.
            AutoUnregisteredListener(fragment, info, helper)
        }
    }

    /**
     * Draws the bitmap around the text's vertical middle rather than on the baseline as the
     * default ImageSpan does.
     */
    class TopAlignImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int,
                          y: Int, bottom: Int, paint: Paint) {
            val drawable = getDrawable()
            val fm = paint.fontMetrics
            // Midpoint of ascent and descent around baseline y, minus half the drawable height,
            // then 18 more pixels up: y=100, ascent -30, descent 8, bottom 40 gives 89 - 20 - 18 =
            // 51.
            val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2 - 18
            // save and restore keep the translation from shifting later drawing on the same
            // canvas.
            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * The default method acts as a binding adapter; both iconWall and seat must be bound for it to
     * be used.
     */
    interface GameIconWallBindingAdapter {
        // each seat shows one third of the list
        @BindingAdapter("iconWall", "seat")
        fun setIconWall(recyclerView: RecyclerView, list: List<String>?, seat: Int) {
            if (list != null && list.isNotEmpty()) {
                // Integer division: with 10 icons divide is 3, giving seats [0,3), [3,6) and
                // [6,10). The last seat ends at size, taking the remainder, and lists under 3
                // leave seats 0 and 1 empty.
                val divide = list.size / 3
                lateinit var subList: List<String>
                when (seat) {
                    0 -> subList = list.subList(0, divide)
                    1 -> subList = list.subList(divide, 2 * divide)
                    2 -> subList = list.subList(2 * divide, list.size)
                }
                // A fresh horizontal auto-scroll layout manager and adapter are installed on every
                // bind.
                recyclerView.layoutManager = AutoScrollLayoutManager(recyclerView.context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                recyclerView.adapter = AutoScrollAdapter(subList)
                when (seat) {
                    1 -> {
                        // Posted so the scroll runs after the new adapter is laid out; the 31dp
                        // offset staggers the middle row against the other two.
                        recyclerView.post {
                            recyclerView.scrollBy(DisplayUtils.dpToPx(31f), 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * View-type ids returned by getViewType and matched in createItemViewHolder.
     */
    companion object {
        const val TYPE_ICON_WALL = 2
        const val TYPE_GAME_BIG_PIC = 3
        const val TYPE_TOPIC_TOP_BIG_PIC = 1
        const val TYPE_TOPIC_TOP_SMALL_PIC = 0
    }
}
