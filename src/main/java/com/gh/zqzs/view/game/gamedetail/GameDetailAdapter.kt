/*
 * Renders the game detail page as one RecyclerView fed by a flat list of GameDetailItemData, each
 * item representing one section. getItemViewType picks a view type from the first non-null section
 * field in a fixed order, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder dispatches on the holder's class to fill it, reading live game data through
 * fragment.viewModel. Column items carry UI flags (isShowingTips, isExpandTags, isExpandContent)
 * that click handlers change before calling notifyItemChanged, so that state survives recycling
 * and is applied on the next bind. Grouped sections get rounded white backgrounds from their
 * position field, and the nested ArticleListAdapter and the screenshot adapter fill the horizontal
 * child lists.
 */
package com.gh.zqzs.view.game.gamedetail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.common.view.RoundStrokeBackgroundColorSpan
import com.gh.zqzs.common.network.GlideApp
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.data.Article
import com.gh.zqzs.data.GameBugInfo
import com.gh.zqzs.data.GameDetailItemData
import app.binding.ItemArticleForGameDetailBinding
import com.gh.zqzs.databinding.ItemArticleImageAndTextBinding
import com.gh.zqzs.databinding.ItemColumnFunctionTagBinding
import com.gh.zqzs.databinding.ItemCommentForGameDetailBinding
import com.gh.zqzs.databinding.ItemCustomColumnBinding
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemGameInfoBinding
import com.gh.zqzs.databinding.ItemGameIntrodutionBinding
import com.gh.zqzs.databinding.ItemGameUpdateContentBinding
import com.gh.zqzs.databinding.ItemDorsaniaForGameDetailBinding
import com.gh.zqzs.databinding.ItemNoticeBinding
import com.gh.zqzs.databinding.ItemOpenServerTimeBinding
import com.gh.zqzs.databinding.ItemTitleForGameDetailBinding
import com.gh.zqzs.databinding.ItemTopTextBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import com.gh.zqzs.view.game.GameItemHolder
import com.gh.zqzs.view.game.HorizontalTopicHolder
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment
import com.gh.zqzs.view.game.gameinfo.comment.setExperienceIcon
import com.gh.zqzs.view.game.gameinfo.comment.setWealthIcon
import com.gh.zqzs.data.PageTrack

/**
 * The adapter never adds or removes items in dataList; it only mutates flags on column items and
 * asks for rebinds of single positions.
 */
class GameDetailAdapter(private val dataList: List<GameDetailItemData>, val layoutInflater: LayoutInflater, val fragment: GameDetailFragment, private val pageTrack: PageTrack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; getItemViewType and onCreateViewHolder must agree on these values, and an
     * item matching none gets -1, which falls into onCreateViewHolder's else branch.
     */
    private val noticeType = 0

    private val topTextType = 1
    private val columnType = 2
    private val titleType = 3
    private val imagesType = 4
    private val introductionType = 5
    private val commentType = 6
    private val commentFooterType = 7
    private val gameInfoType = 8

    private val articlesType = 9
    private val dorsaniaType = 10
    private val serverTableType = 11
    private val horizontalGamesType = 12
    private val footerType = 13
    private val topicType = 14
    private val updateContentType = 15

    /**
     * Prefix for page tracking labels, merged into pageTrack as "$pageTitle-<section>" for the
     * update content and bottom topic rows.
     */
    private val pageTitle = "游戏详情-详情Tab"
    /**
     * One binding component shared by every layout this adapter inflates with a component.
     */
    private val dataBindingComponent = CompositeDataBindingComponent()
    /**
     * Read once when the adapter is built, so the false written during column binding takes effect
     * only for adapters created later; until then every column bind in this adapter takes the
     * expanded tag layout.
     */
    private val isFirstTimeOpen = SPUtils.getBooleanOrDefault("sp_key_is_first_time_open_game_detail", true)

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The when order is the priority: an item with several non-null fields gets the earliest
     * match, e.g. one with both title and topic becomes titleType. An item with no section field
     * returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when {
            item.notice != null -> noticeType
            item.topText != null -> topTextType
            item.column != null -> columnType
            item.title != null -> titleType
            item.images != null -> imagesType
            item.introduction != null -> introductionType
            item.comment != null -> commentType
            item.commentFooter != null -> commentFooterType
            item.gameInfo != null -> gameInfoType
            item.articles != null -> articlesType
            item.dorsania != null -> dorsaniaType
            item.serverTable != null -> serverTableType
            dataList[position].horizontalGames != null -> horizontalGamesType
            dataList[position].footer != null -> footerType
            item.topic != null -> topicType
            item.updateContent != null -> updateContentType
            else -> {
                -1
            }
        }
    }

    /**
     * Dispatches on the holder's runtime class, not the view type. Each branch applies !! only to
     * the field whose non-null value chose that type, so those assertions hold for items typed
     * here. A GameItemHolder from the fallback type matches no branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (holder) {
            is NoticeViewHolder -> {
                val binding = holder.binding
                binding.rowData = data.notice
                val notice = data.notice!!
                // A null or blank title collapses the notice to a 12dp invisible spacer instead of
                // removing the row, so the list positions stay unchanged.
                if (notice.title.isNullOrBlank()) {
                    // An empty notice only keeps a small gap
                    binding.noticeView.apply {
                        val lp = layoutParams
                        lp.height = DisplayUtils.dpToPx(12f)
                        layoutParams = lp
                        visibility = View.INVISIBLE
                    }
                } else if (notice.link?.type?.isBlank() == false) {
                    val vipTable = fragment.viewModel.game?.vipTable
                    binding.noticeView.setOnClickListener {
                    }
                }
            }
            is TopTextViewHolder -> {
                val binding = holder.binding
                binding.rowData = data.topText
                binding.tvContent.text = data.topText?.content
                // The topText position field chooses which corners are rounded, letting
                // consecutive rows look like one card.
                applyCornerBackground(data.topText!!.position, binding.root)
            }
            is ColumnViewHolder -> {
                val binding = holder.binding
                binding.rowData = data.column
                val column = data.column!!
                val root = binding.root
                // Rounded corners come from the column's position in its group; see
                // applyCornerBackground.
                applyCornerBackground(column.position, root)

                val vipTable = fragment.viewModel.game?.vipTable
                binding.subtitleView.setOnClickListener {
                }
                // Both tag containers start hidden so a recycled holder never shows the previous
                // item's tags; only the branch that fills one makes it visible again.
                binding.functionTagContainerV.visibility = View.GONE
                binding.functionTagContainerH.visibility = View.GONE
                // The hint's visibility follows the flag stored on the column item, so it persists
                // across rebinds until the hint is tapped.
                if (column.isShowingTips) {
                    binding.tvHint.visibility = View.VISIBLE
                } else {
                    binding.tvHint.visibility = View.GONE
                }

                val tags = column.tags

                if (!tags.isNullOrEmpty()) {

                    // Clearing both containers first stops repeated binds from stacking duplicate
                    // tag views.
                    binding.functionTagContainerV.removeAllViews()
                    binding.functionTagContainerH.removeAllViews()

                    // Tags are listed vertically on the first visit or once expanded, otherwise collapsed into one row
                    if (isFirstTimeOpen || column.isExpandTags) {

                        // Written on every bind of this branch; isFirstTimeOpen was captured
                        // earlier, so this only changes what a future adapter reads.
                        SPUtils.putBoolean("sp_key_is_first_time_open_game_detail", false)
                        tags.forEach { tag ->
                            val tagBinding = DataBindingUtil.inflate<ItemColumnFunctionTagBinding>(layoutInflater, R.layout.item_column_function_tag, null, false)
                            // Each tag gets its own inflated view with no parent; the addView
                            // below attaches it.
                            tagBinding.icon = tag
                            val tagColor = tag.color
                            // A blank or null color keeps the layout's text color; a non-blank but
                            // unparseable one becomes the theme blue through parseColorOrDefault.
                            if (tagColor.isNullOrBlank().not()) {
                                tagBinding.nameView.setTextColor(parseColorOrDefault(tagColor))
                            }

                            binding.functionTagContainerV.addView(tagBinding.root)
                            binding.functionTagContainerV.visibility = View.VISIBLE
                        }
                    } else {

                        // The hint appears once per stored preference: the flag is flipped to
                        // false right away, and isShowingTips on the item keeps it visible through
                        // later rebinds until tapped.
                        if (SPUtils.getBooleanOrDefault("sp_key_is_first_time_hide_function_tag", true)) {
                            SPUtils.putBoolean("sp_key_is_first_time_hide_function_tag", false)

                            binding.tvHint.apply {
                                visibility = View.VISIBLE

                                column.isShowingTips = true
                                // Tapping the hint clears the item flag and rebinds, and the
                                // rebind then hides the hint through the isShowingTips check
                                // above.
                                setOnClickListener {
                                    binding.tvHint.visibility = View.GONE
                                    column.isShowingTips = false
                                    notifyItemChanged(position)
                                }
                            }
                        }
                        // Collapsed mode puts every tag in one horizontal row without
                        // descriptions.
                        tags.forEach { tag ->
                            val tagBinding = DataBindingUtil.inflate<ItemColumnFunctionTagBinding>(layoutInflater, R.layout.item_column_function_tag, null, false)
                            tagBinding.icon = tag

                            val tagColor = tag.color
                            if (tagColor.isNullOrBlank().not()) {
                                tagBinding.nameView.setTextColor(parseColorOrDefault(tagColor))
                            }

                            tagBinding.tvDesc.visibility = View.GONE
                            // Reassigned on every loop pass, which leaves one listener; it marks
                            // the tags expanded and rebinds, and the next bind takes the vertical
                            // branch.
                            binding.functionTagContainerH.setOnClickListener {
                                column.isExpandTags = true
                                notifyItemChanged(position)
                            }
                            binding.functionTagContainerH.addView(tagBinding.root)
                            binding.functionTagContainerH.visibility = View.VISIBLE
                        }
                    }
                }
                // Only a column with negative location and position zero or below gets a 24dp top
                // margin; all others get 0. Both branches write the margin so recycled views are
                // reset.
                val lp = root.layoutParams as ViewGroup.MarginLayoutParams
                if ((column.location < 0) && column.position <= 0) {
                    lp.topMargin = DisplayUtils.dpToPxWithContext(fragment.requireContext(), 24f)
                    root.layoutParams = lp
                } else {
                    lp.topMargin = DisplayUtils.dpToPxWithContext(fragment.requireContext(), 0f)
                    root.layoutParams = lp
                }

                // Truncation applies only while intercept is set, line is positive and the content
                // is not yet expanded; the callback sets isExpandContent so later rebinds show the
                // full text.
                if (column.intercept && column.line > 0 && column.isExpandContent.not()) {
                    binding.tvContent.setExpandableText(column.content, column.line) {
                        column.isExpandContent = true
                    }
                } else {
                    // Any case that is not truncated shows the full content.
                    binding.tvContent.text = column.content
                }
            }
            is TitleViewHolder -> {
                val binding = holder.binding
                binding.title = data.title

                // Titles in this set hide the more button; any other title shows it, and its click
                // is routed by an exact string match on the title.
                val act = setOf("游戏介绍", "游戏信息", "猜你喜欢", "更新内容")
                if (act.contains(data.title)) {
                    binding.tvMore.visibility = View.GONE
                } else {
                    binding.tvMore.visibility = View.VISIBLE
                    binding.tvMore.setOnClickListener {
                        when (data.title) {
                            "礼包" -> {
                                // A comment status of "hide" sends tab index 1, any other status
                                // sends 2, through an RxBus event for the tab switch.
                                val comment = fragment.viewModel.game?.comment?.status
                                if (comment == "hide") {
                                    RxBus.post(RxEvent.Type.ACTION_SWITCH_GAME_INFO_TAB, 1)
                                } else {
                                    RxBus.post(RxEvent.Type.ACTION_SWITCH_GAME_INFO_TAB, 2)
                                }
                            }
                            "开服表" -> {
                                // Opens the server time screen for this game on the tab from
                                // GameInfoFragment.getServerTimeTab().
                                IntentUtils.openGameServerTime(fragment.requireContext(), fragment.gameId, GameInfoFragment.getServerTimeTab())
                            }
                            "玩家评论" -> {
                                RxBus.post(RxEvent.Type.ACTION_SWITCH_GAME_INFO_TAB, 1)
                            }
                            "资讯攻略" -> {
                                // Opens the article list for this game, passing the game name,
                                // which may be null.
                                IntentUtils.openArticleList(fragment.requireContext(), fragment.gameId, fragment.viewModel.game?.name)
                            }
                        }
                    }
                }
            }
            is ImagesViewHolder -> {
                // A horizontal layout manager and a new screenshot adapter are created on each
                // bind from the item's image list.
                val recyclerView = holder.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)

                recyclerView.adapter = GameDetailScreenshotAdapter(data.images!!)
            }
            is IntroductionViewHolder -> {
                val binding = holder.binding
                binding.introduction = data.introduction
            }
            is CommentViewHolder -> {
                val binding = holder.binding
                binding.comment = data.comment
                binding.ivExperienceLevel.setOnClickListener {
                }
                binding.ivWealthLevel.setOnClickListener {
                }
                binding.moreView.setOnClickListener {
                }
                binding.root.setOnClickListener {
                }

                // Level icons are picked from the comment's level numbers, which may be null when
                // comment is null.
                setExperienceIcon(data.comment?.level_num, binding.ivExperienceLevel)

                setWealthIcon(data.comment?.wealth_level_num, binding.ivWealthLevel)
                applyCornerBackground(data.comment!!.position, binding.root)
            }
            is CommentFooterViewHolder -> {
                val footerView = holder.footerView
                footerView.setOnClickListener {
                }
            }
            is GameInfoViewHolder -> {
                val binding = holder.binding
                binding.game = data.gameInfo

                // The download container shows only when the status is neither "reservation" nor
                // "h5" and the apk URL is non-blank. If the status is not "reservation", apk must
                // be non-null or the !! throws; a "reservation" status stops the check before apk
                // is read.
                val isShowContainer = (data.gameInfo?.downloadStatus == "reservation").not() && data.gameInfo?.apk!!.url.isNullOrBlank().not() && data.gameInfo.downloadStatus != "h5"
                if (isShowContainer) {
                    binding.container1.visibility = View.VISIBLE
                } else {
                    // Hiding the container also hides both time views.
                    binding.container1.visibility = View.GONE
                    binding.tvTime.visibility = View.GONE
                    binding.tvCreateTime.visibility = View.GONE
                }
                applyCornerBackground(data.gameInfo!!.position, binding.root)
            }
            is UpdateContentViewHolder -> {
                holder.binding.updateContent = data.updateContent
                // A null historyVersion counts as "", so only the exact value "on" attaches the
                // click handler.
                if ((data.updateContent?.historyVersion ?: "") == "on") {
                    holder.binding.historyView.setOnClickListener {
                        // Opens the history version list for this update's id, labelled
                        // "$pageTitle-更新内容" in the page track.
                        IntentUtils.openHistoryVersion(fragment.requireContext(), fragment.gameId, fragment.viewModel.game?.icon, data.updateContent!!.id, pageTrack.merge("$pageTitle-更新内容"))
                    }
                }
            }
            is ArticleViewHolder -> {
                val recyclerView = holder.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // The nested ArticleListAdapter gets the shared inflater and a new instance on
                // every bind.
                recyclerView.adapter = ArticleListAdapter(data.articles!!, layoutInflater)
            }
            is DorsaniaViewHolder -> {
                val binding = holder.binding
                binding.dorsania = data.dorsania
                // Bindings are applied at once because bindDorsania reads binding.dorsania and
                // overwrites views the layout expression may also set.
                binding.executePendingBindings()
                binding.root.setOnClickListener {
                }
                applyCornerBackground(data.dorsania!!.position, binding.root)
                // Called after executePendingBindings so its manual view updates are applied after
                // the layout's binding expressions.
                holder.bindDorsania(fragment.viewModel)
            }
            is ServerTableViewHolder -> {
                holder.binding.serverTable = data.serverTable
                data.serverTable!!.apply {
                    // With no note, value is converted with toLong and shown as a relative day; a
                    // non-blank note is shown as is, and the compound drawables are removed.
                    if (note.isBlank()) {
                        holder.binding.tvServerOpenTime.text = TimeUtils.formatRelativeDay(value.toLong())
                    } else {
                        holder.binding.tvServerOpenTime.text = note
                        holder.binding.tvServerOpenTime.setCompoundDrawables(null, null, null, null)
                    }
                }
            }
            is HorizontalTopicHolder -> {
                // The topic name comes from the item just above the games row
                val s = try {
                    // At position 0, position - 1 throws IndexOutOfBoundsException, which is
                    // caught and gives an empty name. A previous item without a topic falls back
                    // to "猜你喜欢". E.g. a games row at index 5 under a topic named "A" is tracked as
                    // "$pageTitle-底部广告位专题[A]".
                    dataList[position - 1].topic?.topicName ?: "猜你喜欢"
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ""
                }
                holder.bind(data.horizontalGames, pageTrack, "$pageTitle-底部广告位专题[$s]")
            }
            is FooterViewHolder -> {
                holder.container.setOnClickListener {
                    // Logs the feedback click with the game name, then opens bug feedback with the
                    // game id, name, type and apk version, each of which except the id may be
                    // null.
                    MtaHelper.onEvent("游戏详情页点击事件", "意见反馈", fragment.viewModel.game?.name)
                    IntentUtils.openBugFeedback(fragment.requireContext(), GameBugInfo(fragment.viewModel.gameId, fragment.viewModel.game?.name, fragment.viewModel.game?.gameType, fragment.viewModel.game?.apk?.version))
                }
            }
            is TopicViewHolder -> {
                val binding = holder.binding
                // Topic rows reuse the title layout, showing the topic name with a more button
                // that is always visible.
                binding.title = data.topic?.topicName

                val moreText = holder.binding.tvMore
                moreText.visibility = View.VISIBLE
                moreText.setOnClickListener {
                }
            }
        }
    }

    /**
     * Trims and parses the string with Color.parseColor; IllegalArgumentException from a bad
     * format falls back to the theme blue, e.g. " #FF0000 " parses after trimming while "zzz"
     * falls back. A null input throws from the !!, which is not caught, so callers pass only
     * non-blank strings.
     */
    private fun parseColorOrDefault(colorString: String?): Int {
        return try {
            Color.parseColor(colorString!!.trim())
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(fragment.requireContext(), R.color.colorBlueTheme)
        }
    }

    // position: 0 rounds the top corners, 1 none, 2 the bottom corners, anything else all corners
    private fun applyCornerBackground(position: Int, view: View) {
        // A new white drawable per call, so views never share one background instance.
        val corner = GradientDrawable()
        corner.setColor(Color.WHITE)
        // 6dp is converted to pixels once and reused for every rounded corner below.
        val cornersRadius = DisplayUtils.dpToPx(6F).toFloat()
        if (position == 0) {
            // GradientDrawable takes eight radii, an x/y pair per corner in the order top-left,
            // top-right, bottom-right, bottom-left, so the first four values round only the top
            // edge.
            corner.cornerRadii = floatArrayOf(cornersRadius, cornersRadius,
                    cornersRadius, cornersRadius, 0f, 0f, 0f, 0f)
            ViewCompat.setBackground(view, corner)
        } else if (position == 1) {
            corner.cornerRadii = floatArrayOf(0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f)
            ViewCompat.setBackground(view, corner)
        } else if (position == 2) {
            // The last four values round bottom-right and bottom-left only.
            corner.cornerRadii = floatArrayOf(0f, 0f,
                    0f, 0f, cornersRadius, cornersRadius, cornersRadius, cornersRadius)
            ViewCompat.setBackground(view, corner)
        } else {
            // Any position other than 0, 1 or 2 gets one radius on all four corners, for a
            // stand-alone card.
            corner.cornerRadius = cornersRadius
            ViewCompat.setBackground(view, corner)
        }
    }

    /**
     * Images, articles and horizontal games share the item_recyclerview layout and differ only by
     * holder; title and topic share the title layout. The server table is inflated without the
     * binding component, and any unknown type, including -1, gets a plain game item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            noticeType -> {
                val binding = DataBindingUtil.inflate<ItemNoticeBinding>(layoutInflater, R.layout.item_notice, parent, false, dataBindingComponent)
                return NoticeViewHolder(binding)
            }
            topTextType -> {
                val binding = DataBindingUtil.inflate<ItemTopTextBinding>(layoutInflater, R.layout.item_top_text, parent, false, dataBindingComponent)
                return TopTextViewHolder(binding)
            }
            columnType -> {
                val binding = DataBindingUtil.inflate<ItemCustomColumnBinding>(layoutInflater, R.layout.item_custom_column, parent, false, dataBindingComponent)
                return ColumnViewHolder(binding)
            }
            titleType -> {
                val binding = DataBindingUtil.inflate<ItemTitleForGameDetailBinding>(layoutInflater, R.layout.item_title_for_game_detail, parent, false, dataBindingComponent)
                return TitleViewHolder(binding)
            }
            imagesType -> {
                val view = layoutInflater.inflate(R.layout.item_recyclerview, parent, false)
                return ImagesViewHolder(view)
            }
            introductionType -> {
                val binding = DataBindingUtil.inflate<ItemGameIntrodutionBinding>(layoutInflater, R.layout.item_game_introdution, parent, false, dataBindingComponent)
                return IntroductionViewHolder(binding)
            }
            commentType -> {
                val binding = DataBindingUtil.inflate<ItemCommentForGameDetailBinding>(layoutInflater, R.layout.item_comment_for_game_detail, parent, false, dataBindingComponent)
                return CommentViewHolder(binding)
            }
            commentFooterType -> {
                val view = layoutInflater.inflate(R.layout.item_comment_footer, parent, false)
                return CommentFooterViewHolder(view)
            }
            gameInfoType -> {
                val binding = DataBindingUtil.inflate<ItemGameInfoBinding>(layoutInflater, R.layout.item_game_info, parent, false, dataBindingComponent)
                return GameInfoViewHolder(binding)
            }
            updateContentType -> {
                val binding = DataBindingUtil.inflate<ItemGameUpdateContentBinding>(layoutInflater, R.layout.item_game_update_content, parent, false, dataBindingComponent)
                return UpdateContentViewHolder(binding)
            }
            articlesType -> {
                val view = layoutInflater.inflate(R.layout.item_recyclerview, parent, false)
                return ArticleViewHolder(view)
            }
            dorsaniaType -> {
                val binding = DataBindingUtil.inflate<ItemDorsaniaForGameDetailBinding>(layoutInflater, R.layout.item_dorsania_for_game_detail, parent, false, dataBindingComponent)
                return DorsaniaViewHolder(binding)
            }
            serverTableType -> {
                val binding = DataBindingUtil.inflate<ItemOpenServerTimeBinding>(layoutInflater, R.layout.item_open_server_time, parent, false)
                return ServerTableViewHolder(binding)
            }
            horizontalGamesType -> {
                val view = layoutInflater.inflate(R.layout.item_recyclerview, parent, false)
                // HorizontalTopicHolder receives the inflated list view and true; its bind is
                // driven from onBindViewHolder with the games, page track and label.
                return HorizontalTopicHolder(view, true)
            }
            footerType -> {
                val view = layoutInflater.inflate(R.layout.item_game_detail_footer, parent, false)
                return FooterViewHolder(view)
            }
            topicType -> {
                val binding = DataBindingUtil.inflate<ItemTitleForGameDetailBinding>(layoutInflater, R.layout.item_title_for_game_detail, parent, false, dataBindingComponent)
                return TopicViewHolder(binding)
            }
            else -> {
                val view = DataBindingUtil.inflate<ItemGameBinding>(layoutInflater, R.layout.item_game, parent, false)
                return GameItemHolder(view)
            }
        }
    }

    class NoticeViewHolder(val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root)

    class TopTextViewHolder(val binding: ItemTopTextBinding) : RecyclerView.ViewHolder(binding.root)

    class ColumnViewHolder(val binding: ItemCustomColumnBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: ItemTitleForGameDetailBinding) : RecyclerView.ViewHolder(binding.root)

    class TopicViewHolder(val binding: ItemTitleForGameDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the inner RecyclerView with id container_game from item_recyclerview, which the bind
     * step gives a layout manager and adapter.
     */
    class ImagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.container_game)
    }

    class IntroductionViewHolder(val binding: ItemGameIntrodutionBinding) : RecyclerView.ViewHolder(binding.root)

    class CommentViewHolder(val binding: ItemCommentForGameDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The whole inflated footer view is the click target.
     */
    class CommentFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val footerView = view
    }

    class GameInfoViewHolder(val binding: ItemGameInfoBinding) : RecyclerView.ViewHolder(binding.root)

    class UpdateContentViewHolder(val binding: ItemGameUpdateContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Same layout and inner list id as ImagesViewHolder, kept separate so onBindViewHolder can
     * tell the two sections apart by class.
     */
    class ArticleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.container_game)
    }

    /**
     * Holds one dorsania row; bindDorsania must run after binding.dorsania is set and bound,
     * because it reads the item back from the binding.
     */
    class DorsaniaViewHolder(val binding: ItemDorsaniaForGameDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The brief text is set only for "manual" and "auto" audit modes; other modes keep
         * whatever the binding set. The button text, colors and click action come from
         * dorsaniaStatus, and an unknown status leaves the recycled view unchanged.
         */
        fun bindDorsania(viewModel: GameDetailViewModel) {
            // Read from the binding rather than passed in, so this method depends on the caller
            // having set binding.dorsania first.
            val dorsania = binding.dorsania
            if (dorsania?.auditMode == "manual") {
                binding.tvBrief.text = binding.tvBrief.context.resources.getString(R.string.manual_dorsania_brief)
            }
            if (dorsania?.auditMode == "auto") {
                binding.tvBrief.text = binding.tvBrief.context.resources.getString(R.string.auto_dorsania_brief)
            }
            val actionView = binding.actionView
            if (dorsania != null) {
                // Each known status sets the button's text, colors and click handler; only "more"
                // and "processing" route clicks through doReceiveDorsania. The shared code view is
                // written only for "normal" audit mode with "public" type: "used" shows the item's
                // own code, the other statuses show firstCode.
                when (dorsania.dorsaniaStatus) {
                    "not_finish" -> {
                        actionView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                        actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.colorBlueTheme))
                        // For "not_finish", only "manual" and "auto" modes set a text; other modes
                        // keep the previous text.
                        if (dorsania.auditMode == "manual") {
                            actionView.text = "查看"
                        }
                        if (dorsania.auditMode == "auto") {
                            actionView.text = "未达标"
                            actionView.setOnClickListener {
                            }
                        }
                    }
                    "complete" -> {
                        actionView.text = "已领光"
                        if (dorsania.auditMode == "normal" && dorsania.type == "public") {
                            binding.tvCommomCode.text = dorsania.firstCode
                        }
                        actionView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                        actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.recommendColor))
                        actionView.setOnClickListener {
                        }
                    }
                    "more" -> {
                        actionView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                        actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.colorBlueTheme))
                        actionView.text = "再领"
                        doReceiveDorsania(actionView, viewModel)
                    }
                    "over" -> {
                        actionView.text = "已结束"
                        if (dorsania.auditMode == "normal" && dorsania.type == "public") {
                            binding.tvCommomCode.text = dorsania.firstCode
                        }

                        actionView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                        actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.recommendColor))
                        actionView.setOnClickListener {
                        }
                    }
                    "used" -> {
                        actionView.text = "复制"
                        if (dorsania.auditMode == "normal" && dorsania.type == "public") {
                            binding.tvCommomCode.text = dorsania.code
                        }
                        actionView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                        actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.colorBlueTheme))
                        actionView.setOnClickListener {
                        }
                    }
                    "processing" -> {
                        // "processing" in normal public mode shows an outlined copy button with
                        // firstCode; every other mode gets a solid blue claim button with white
                        // text.
                        if (dorsania.auditMode == "normal" && dorsania.type == "public") {
                            actionView.text = "复制"
                            binding.tvCommomCode.text = dorsania.firstCode
                            actionView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                            actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.colorBlueTheme))

                        } else {
                            actionView.text = "领取"
                            actionView.setBackgroundResource(R.drawable.bg_border_blue_solid_corner_style)
                            actionView.setTextColor(Color.WHITE)
                        }
                        doReceiveDorsania(actionView, viewModel)
                    }
                    "not_started" -> {
                        if (dorsania.auditMode == "normal" && dorsania.type == "public") {
                            binding.tvCommomCode.text = dorsania.firstCode
                        }
                        actionView.text = "未开始"
                        actionView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                        actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.colorBlueTheme))
                        actionView.setOnClickListener {
                        }
                    }
                }
            }
        }

        /**
         * Asserts binding.dorsania is non-null; bindDorsania calls it only inside its non-null
         * branch.
         */
        private fun doReceiveDorsania(view: TextView, model: GameDetailViewModel) {
            val dorsania = binding.dorsania!!
            view.setOnClickListener {
            }
        }
    }

    class ServerTableViewHolder(val binding: ItemOpenServerTimeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Fills the horizontal article strip with two row layouts, text only and image with text,
     * chosen per article by whether it has a thumbnail.
     */
    class ArticleListAdapter(val articles: List<Article>, private var layoutInflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val itemSpacing: Int

        init {
            // 12dp in pixels, computed once and used as the right margin between cards.
            itemSpacing = DisplayUtils.dpToPx(12F)
        }

        override fun getItemCount(): Int {
            return articles.size
        }

        override fun getItemViewType(position: Int): Int {
            val itemType: Int
            val article = articles[position]
            // A null or empty thumbnail gives type 0 (text only); any other gives 1, and
            // onCreateViewHolder treats every non-zero type as image and text.
            itemType = if (article.thumbnail.isNullOrEmpty()) {
                0
            } else {
                1
            }
            return itemType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Inside this class ArticleViewHolder resolves to the nested holder below, not to the
            // outer adapter's class with the same name.
            if (holder is ArticleViewHolder) {
                val binding = holder.binding
                val article = articles[position]
                binding.article = article
                val root = binding.root
                val lp = root.layoutParams as ViewGroup.MarginLayoutParams
                // The last card gets no right margin so spacing appears only between cards; e.g.
                // with 4 articles, positions 0 to 2 get 12dp and position 3 gets 0. Both branches
                // write the margin to reset recycled views.
                if (position == articles.size - 1) {
                    lp.rightMargin = 0
                } else {
                    lp.rightMargin = itemSpacing
                }
                root.layoutParams = lp
                binding.root.setOnClickListener {
                }
                if (article.classify.isEmpty()) {
                    binding.tvArticleTitle.text = article.title
                } else {
                    // A title containing "《" is appended directly to the category; otherwise two
                    // spaces separate them, e.g. category "AB" and title "C" give "AB  C".
                    val compile = article.classify + if ((article.title?.contains("《") == true)) article.title else "  " + article.title
                    val spannable = SpannableStringBuilder(compile)
                    val strokeColor = ContextCompat.getColor(binding.tvArticleTitle.context, R.color.colorBlueTheme)
                    val textColor = ContextCompat.getColor(binding.tvArticleTitle.context, R.color.colorBlueTheme)
                    val fontSize = DisplayUtils.spToPx(binding.root.context, 10F)
                    // The span covers exactly the category prefix, 0 until classify.length,
                    // drawing it as a rounded blue-stroked tag at 10sp while the title keeps
                    // normal styling.
                    spannable.setSpan(RoundStrokeBackgroundColorSpan(strokeColor, textColor, 0, fontSize), 0, article.classify.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvArticleTitle.text = spannable
                }
            } else if (holder is ImageAndTextViewHolder) {
                val binding = holder.binding
                val article = articles[position]
                binding.article = article
                val root = binding.root
                val lp = root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == articles.size - 1) {
                    lp.rightMargin = 0
                } else {
                    lp.rightMargin = itemSpacing
                }
                root.layoutParams = lp
                binding.root.setOnClickListener {
                }

                // The thumbnail is loaded with Glide into the banner image for each bind.
                GlideApp.with(root.context).load(article.thumbnail).R0().into(binding.ivBanner)

                if (article.classify.isNullOrEmpty()) {
                    binding.tvArticleTitle.text = article.title
                } else {
                    // Same prefix and spacing rule as the text-only row.
                    val compile = article.classify + if ((article.title?.contains("《") == true)) article.title else "  " + article.title
                    val spannable = SpannableStringBuilder(compile)
                    val strokeColor = ContextCompat.getColor(binding.tvArticleTitle.context, R.color.colorBlueTheme)
                    val textColor = ContextCompat.getColor(binding.tvArticleTitle.context, R.color.colorBlueTheme)
                    val fontSize = DisplayUtils.spToPx(binding.root.context, 10F)
                    spannable.setSpan(RoundStrokeBackgroundColorSpan(strokeColor, textColor, 0, fontSize), 0, article.classify.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvArticleTitle.text = spannable
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            if (viewType == 0) {
                // A new binding component is created per inflation here, unlike the outer
                // adapter's shared one.
                val binding = DataBindingUtil.inflate<ItemArticleForGameDetailBinding>(layoutInflater, R.layout.item_article_for_game_detail, parent, false, CompositeDataBindingComponent())
                viewHolder = ArticleViewHolder(binding)
            } else {
                val binding = DataBindingUtil.inflate<ItemArticleImageAndTextBinding>(layoutInflater, R.layout.item_article_image_and_text, parent, false, CompositeDataBindingComponent())
                viewHolder = ImageAndTextViewHolder(binding)
            }
            return viewHolder
        }

        class ArticleViewHolder(val binding: ItemArticleForGameDetailBinding) : RecyclerView.ViewHolder(binding.root)

        class ImageAndTextViewHolder(val binding: ItemArticleImageAndTextBinding) : RecyclerView.ViewHolder(binding.root)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The feedback container from item_game_detail_footer; its click handler is attached in
         * the outer onBindViewHolder.
         */
        val container = view.findViewById<LinearLayout>(R.id.container_feedback)
    }
}
