/*
 * Renders a comment detail screen as a RecyclerView list of CommentDetailListItemData rows: one
 * header row for the main comment, rows for replies, and a row for a game. getItemType picks a
 * row's kind and createItemViewHolder inflates the matching layout. bindItem then fills the row's
 * data binding and attaches click listeners. The click handlers live in the companion object and
 * have no adapter instance, so each one receives the adapter, binding and item it needs and
 * reaches the private fragment, viewModel and pageTrack through that adapter. Like, reply, delete
 * and level-icon actions check UserManager.isLogin first; network calls run on the io scheduler
 * and update views on the main thread.
 */
package app.comment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ui.list.BaseListAdapter
import app.api.ApiCallback
import app.api.RetrofitHelper
import app.binding.ItemCommentDetailBinding
import app.binding.ItemGameDetailBinding as ItemCommentDetailHeaderBinding
import app.binding.ItemGameBinding
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.dialog.CommonDialogBuilder
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.model2.Comment
import app.ui.card.GameOpenServerViewHolder
import app.account3.UserManager

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.disposeOnDetach
import com.gh.zqzs.common.util.ResourceUtils.getAppColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.subscribeSuccess
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.comment.CommentDetailFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * The adapter is its own footer listener and long-click listener. fragment supplies the context,
 * reply entry, sort changes, scrolling and the activity; viewModel supplies the sort flag and the
 * entity id; pageTrack is the base that each navigation call extends with merge.
 */
class CommentDetailAdapter(
    private var fragment: CommentDetailFragment,
    private var viewModel: CommentDetailViewModel,
    private val pageTrack: PageTrack
) : BaseListAdapter<CommentDetailListItemData>(), BaseListAdapter.FooterListener, View.OnLongClickListener {

    /**
     * Registers this adapter as the footer listener, which is why it implements getFooterHint and
     * onFooterClick.
     */
    init {
        setFooterListener(this)
    }

    /**
     * The order of the checks matters: a row with both a comment and a game is a header, and a row
     * with a reply and a game is a reply row. A row with no comment, reply or game also falls to
     * ITEM_COMMENT_REPLY, the same type the else branch of createItemViewHolder builds.
     */
    override fun getItemType(item: CommentDetailListItemData): Int {
        return if (item.comment != null) {
            Companion.ITEM_COMMENT_HEADER
        } else if (item.reply == null && item.game != null) {
            Companion.ITEM_GAME
        } else {
            Companion.ITEM_COMMENT_REPLY
        }
    }

    /**
     * Dispatches on the holder class, not on the item, and each branch asserts the field that
     * getItemType checked (comment!!, reply!!, game!!). The holder type and the item therefore
     * must agree, or a non-null assertion throws.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: CommentDetailListItemData, i: Int) {
        if (holder is HeaderViewHolder) {
            val binding = holder.getBinding()
            binding.item = item.comment

            // A header holder is only created for the ITEM_COMMENT_HEADER type, which getItemType
            // returns only when comment is non-null, so this assertion holds for rows classified
            // there.
            binding.tvTime.text = DateUtils.getRelativeTime(item.comment!!.createdTime)

            // Official authors show the official badge in place of the level icon and its divider;
            // the else branch restores both, because a recycled holder may still carry the
            // visibilities of an earlier row.
            if (item.comment.official) {
                binding.ivOfficial.visibility = View.VISIBLE
                binding.ivWealthLevel.visibility = View.GONE
                binding.levelDivider.visibility = View.GONE
            } else {
                binding.ivOfficial.visibility = View.GONE
                binding.ivWealthLevel.visibility = View.VISIBLE
                // A zero zhiyueLevelNum falls back to the wealth level. For example, zhiyue 0 and
                // wealth 5 gives 5, while zhiyue 3 and wealth 5 gives 3.
                val levelNum = if (item.comment.zhiyueLevelNum == 0) {
                    item.comment.wealthLevelNum
                } else {
                    item.comment.zhiyueLevelNum
                }
                RewardIconBinder.setWealthLevelIcon(levelNum, binding.ivWealthLevel)
                binding.levelDivider.visibility = View.VISIBLE
            }

            // The score icon is always set from the excellent data. The tips dialog is attached
            // only for excellent comments, and the listener is cleared otherwise so a recycled
            // view does not keep the click from an earlier excellent comment.
            if (item.comment.excellent != null) {
                RewardIconBinder.setRewardScoreIcon(
                    item.comment.excellent.isExcellent,
                    item.comment.excellent.score,
                    holder.getBinding().ivExcellentSymbol
                )
                if (item.comment.excellent.isExcellent) {
                    holder.getBinding().ivExcellentSymbol.setOnClickListener { v -> onExcellentTipsClick(v) }
                } else {
                    holder.getBinding().ivExcellentSymbol.setOnClickListener(null)
                }
            } else {
                // With no excellent data the icon is drawn as a non-excellent comment with score
                // 0.
                RewardIconBinder.setRewardScoreIcon(
                    false,
                    0,
                    holder.getBinding().ivExcellentSymbol
                )
            }

            binding.ivWealthLevel.setOnClickListener { v -> onWealthLevelClick(binding, this@CommentDetailAdapter, item, v) }

            // The sort labels are colored from viewModel.sortDescending on every bind.
            // onOrderDescClick and onOrderAscClick recolor with the same color pairs at click
            // time, so both paths must stay in step.
            if (viewModel.sortDescending) {
                binding.tvSortAsc.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorTextSubtitle))
                binding.tvSortDesc.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlueTheme))
            } else {
                binding.tvSortAsc.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlueTheme))
                binding.tvSortDesc.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorTextSubtitle))
            }

            binding.tvSortDesc.setOnClickListener { v -> onOrderDescClick(binding, this@CommentDetailAdapter, v) }
            binding.tvSortAsc.setOnClickListener { v -> onOrderAscClick(binding, this@CommentDetailAdapter, v) }
            // The reply container shows only when showReply is true; a null item or a null flag
            // hides it.
            binding.container.visibility = if (binding.item?.showReply == true) View.VISIBLE else View.GONE

            // getDrawable returns a nullable value, so a missing resource fails here at once. The
            // selected drawable is also passed to the like handler so a successful like can swap
            // it in without a rebind.
            val likeDrawable = ContextCompat.getDrawable(
                binding.tvLike.context,
                R.drawable.ic_like_selected
            ) ?: throw IllegalStateException("Required value was null.")
            val unlikeDrawable = ContextCompat.getDrawable(
                binding.tvLike.context,
                R.drawable.ic_like_normal
            ) ?: throw IllegalStateException("Required value was null.")

            // setCompoundDrawables draws a drawable within its own bounds, so setBounds with the
            // minimum size must come first, or the icon has zero size and is not drawn.
            if (binding.item?.liked == true) {
                likeDrawable.setBounds(0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight)
                binding.tvLike.setCompoundDrawables(likeDrawable, null, null, null)
                binding.tvLike.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorBlueTheme
                    )
                )
            } else {
                unlikeDrawable.setBounds(
                    0,
                    0,
                    unlikeDrawable.minimumWidth,
                    unlikeDrawable.minimumHeight
                )
                binding.tvLike.setCompoundDrawables(unlikeDrawable, null, null, null)
                binding.tvLike.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorTextSubtitleDesc
                    )
                )
            }

            binding.tvLike.setOnClickListener {
                v -> onLikeClick(this@CommentDetailAdapter, binding, likeDrawable, v)
            }

            binding.tvReply.setOnClickListener {
                v -> onReplyClick(this@CommentDetailAdapter, binding, v)
            }

            // The delete icon is visible only when the comment's userId equals the signed-in
            // UserManager.userId. The listener is attached in every case, but a hidden view gets
            // no taps.
            binding.ivDelete.visibility = if (item.comment.userId == UserManager.userId) View.VISIBLE else View.GONE
            binding.ivDelete.setOnClickListener {
                v -> onDeleteCommentClick(item, binding, this@CommentDetailAdapter, v)
            }
        } else if (holder is ReplyViewHolder) {
            val binding = holder.getBinding()
            // binding.item has to be assigned before holder.bind at the end of this branch,
            // because bind reads binding.item to wire its listeners.
            binding.item = item.reply

            binding.tvTime.text = DateUtils.getRelativeTime(item.reply!!.createdTime)
            if (item.reply.official) {
                binding.ivOfficial.visibility = View.VISIBLE
                binding.ivWealthLevel.visibility = View.GONE
                binding.levelDivider.visibility = View.GONE
            } else {
                binding.ivOfficial.visibility = View.GONE
                binding.ivWealthLevel.visibility = View.VISIBLE
                // Same level fallback as the header: a zero zhiyueLevelNum uses wealthLevelNum
                // instead.
                val levelNum = if (item.reply.zhiyueLevelNum == 0) item.reply.wealthLevelNum else item.reply.zhiyueLevelNum
                RewardIconBinder.setWealthLevelIcon(levelNum, binding.ivWealthLevel)
                binding.levelDivider.visibility = View.VISIBLE
            }

            // The quoted line shows only when the reply has both a target name and a target
            // comment; if either is null or empty it is hidden.
            if (item.reply.replyName.isNullOrEmpty() || item.reply.replyComment.isNullOrEmpty()) {
                binding.tvReplyComment.visibility = View.GONE
            } else {
                binding.tvReplyComment.visibility = View.VISIBLE
                // Builds the quote as a prefix, a bold black name, an optional official badge of
                // 30 by 16 dp, a bold colon and the quoted text. Each full-width space is given a
                // small font size (2 dp, or 8 dp before the text) so it acts as a fixed gap. The
                // ?: "" fallbacks only satisfy the types, since the check above already rules out
                // null.
                binding.tvReplyComment.setHtml(
                    HtmlBuilder.getInstance()
                        .addText("回复")
                        .addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(2f)))
                        .addText(item.reply.replyName ?: "", HtmlTextStyle(color = getAppColor(R.color.colorBlack), isBold = true))
                        .apply {
                            if (item.reply.replyOfficial) {
                                addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(2f)))
                                addSizedImage(R.drawable.ic_official_identity, ScreenUtils.dpToPx(30f), ScreenUtils.dpToPx(16f))
                            }
                        }
                        .addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(2f)))
                        .addText(":", HtmlTextStyle(color = getAppColor(R.color.colorBlack), isBold = true))
                        .addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(8f)))
                        .addText(item.reply.replyComment ?: "")
                )
            }

            // Like the header, delete is visible only on the user's own reply.
            binding.ivDelete.visibility = if (item.reply.userId == UserManager.userId) View.VISIBLE else View.GONE
            binding.ivDelete.setOnClickListener { v ->
                onDeleteReplyClick(item, binding, this@CommentDetailAdapter, holder, v)
            }

            // The page track label embeds the game name; if game is null the string template
            // inserts the text null.
            holder.bind(
                viewModel,
                fragment,
                pageTrack.merge("评论详情-游戏[${item.game?.gameName}]")
            )
        } else if (holder is GameOpenServerViewHolder) {
            // Game rows reuse GameOpenServerViewHolder. executePendingBindings applies setGame
            // now, not on the next frame, so the views hold this game before bindGame runs.
            val binding = holder.binding
            binding.setGame(item.game)
            binding.root.setOnClickListener { v -> onGameClick(item, holder, this@CommentDetailAdapter, v) }
            binding.executePendingBindings()
            // getItemType returns ITEM_GAME only when game is non-null, so this assertion holds
            // for game rows.
            holder.bindGame(fragment, item.game!!, pageTrack.merge("评论详情-游戏[${item.game.gameName}]-下载按钮"))
        }
    }

    /**
     * The hint depends only on the row count: 2 rows give the guide hint, 7 or more give the
     * back-to-top hint, and every other count, 0, 1 or 3 to 6, gives the reached-the-end hint.
     */
    override fun getFooterHint(): String {
        return if (items.size == 2) {
            fragment.requireContext().getString(R.string.guide_to_comment_hint)
        } else if (items.size >= 7) {
            fragment.requireContext().getString(R.string.reach_bottom_and_back_to_top_hint)
        } else {
            fragment.requireContext().getString(R.string.footer_hint_reach_the_end)
        }
    }

    override fun onFooterClick() {
        fragment.scrollToTop()
    }

    /**
     * Copies the text of tv_comment and shows a toast naming the author from tv_name. Any
     * exception, for example a view without those children, is printed and ignored. Returning true
     * consumes the long press in every case.
     */
    override fun onLongClick(v: View): Boolean {
        try {
            val msg = v.findViewById<TextView>(R.id.tv_comment).text.toString()
            val name = v.findViewById<TextView>(R.id.tv_name).text.toString()
            ClipboardUtils.copyText(msg)
            ToastUtils.showShortToastAsync("已复制 $name 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * parent.context is cast to Activity to get its layoutInflater, so the list must be hosted
     * directly in an activity context. An unknown view type falls back to a reply holder.
     */
    override fun createItemViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            ITEM_COMMENT_HEADER -> HeaderViewHolder(DataBindingUtil.inflate<ItemCommentDetailHeaderBinding>((parent.context as Activity).layoutInflater, R.layout.item_comment_detail_header, parent, false))
            ITEM_COMMENT_REPLY -> ReplyViewHolder(DataBindingUtil.inflate<ItemCommentDetailBinding>((parent.context as Activity).layoutInflater, R.layout.item_comment_detail, parent, false))
            ITEM_GAME -> GameOpenServerViewHolder(DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false))
            else -> ReplyViewHolder(DataBindingUtil.inflate<ItemCommentDetailBinding>((parent.context as Activity).layoutInflater, R.layout.item_comment_detail, parent, false))
        }
    }

    /**
     * Holds a reply row's binding. bind wires the level, reply and like actions for whatever
     * binding.item holds at that moment.
     */
    class ReplyViewHolder(private val binding: ItemCommentDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CommentDetailViewModel, fragment: CommentDetailFragment, pageTrackWithPrefix: PageTrack) {
            // item is read once here and captured by the listeners below, so it is the reply bound
            // when bind ran.
            val item = binding.item
            binding.ivWealthLevel.setOnClickListener {
                onNavigateClick(binding, pageTrackWithPrefix, it)
            }

            binding.tvReply.setOnClickListener {
                onReplyActionClick(binding, fragment, item, it)
            }

            // Same drawable setup as the header: fail on a missing resource and set bounds before
            // setCompoundDrawables.
            val likeDrawable = ContextCompat.getDrawable(
                binding.tvLike.context,
                R.drawable.ic_like_selected
            ) ?: throw IllegalStateException("Required value was null.")
            val unlikeDrawable = ContextCompat.getDrawable(
                binding.tvLike.context,
                R.drawable.ic_like_normal
            ) ?: throw IllegalStateException("Required value was null.")

            if (item?.liked == true) {
                likeDrawable.setBounds(0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight)
                binding.tvLike.setCompoundDrawables(likeDrawable, null, null, null)
                binding.tvLike.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorBlueTheme
                    )
                )
            } else {
                unlikeDrawable.setBounds(
                    0,
                    0,
                    unlikeDrawable.minimumWidth,
                    unlikeDrawable.minimumHeight
                )
                binding.tvLike.setCompoundDrawables(unlikeDrawable, null, null, null)
                binding.tvLike.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorTextSubtitleDesc
                    )
                )
            }

            binding.tvLike.setOnClickListener {
                onLikeActionClick(fragment, binding, item, likeDrawable, it)
            }
        }

        /**
         * Logged-out users go to login; otherwise the level page opens with the prefixed page
         * track. The click is tracked in both cases.
         */
        @SensorsDataInstrumented
        private fun onNavigateClick(binding: ItemCommentDetailBinding, pageTrackWithPrefix: PageTrack, view: View) {
            if (!UserManager.isLogin()) {
                IntentNavigator.openLogin(view.context)
            } else {
                IntentNavigator.openZhiyue(binding.root.context, pageTrackWithPrefix)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onReplyActionClick(binding: ItemCommentDetailBinding, fragment: CommentDetailFragment, item: Comment?, view: View) {
            if (!UserManager.isLogin()) {
                IntentNavigator.openLogin(binding.tvReply.context)
            } else {
                fragment.replyComment(item!!)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onLikeActionClick(fragment: CommentDetailFragment, binding: ItemCommentDetailBinding, item: Comment?, likeDrawable: Drawable, view: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.showShortToastAsync(fragment.getString(R.string.need_login))
                IntentNavigator.openLogin(binding.root.context)
            } else {
                RetrofitHelper.appService.likeComment(item?.commentId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiCallback<ResponseBody>() {
                        override fun onSuccess(data: ResponseBody) {
                            likeDrawable.setBounds(0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight)
                            binding.tvLike.setCompoundDrawables(likeDrawable, null, null, null)
                            binding.tvLike.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorBlueTheme
                                )
                            )
                            // Updates the model as well as the view so a later rebind shows the
                            // liked state. For example, a like count of 12 becomes 13; a null
                            // count stays null.
                            item?.liked = true
                            item?.like = item?.like?.plus(1)
                            binding.tvLike.text = item?.like.toString()
                        }
                    })
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Gives bindItem access to the binding, which is private to this holder.
         */
        fun getBinding(): ItemCommentDetailBinding {
            return binding
        }
    }

    /**
     * A bare holder for the header row; all of the header's binding work happens in bindItem.
     */
    class HeaderViewHolder(private val binding: ItemCommentDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): ItemCommentDetailHeaderBinding {
            return binding
        }
    }

    /**
     * View-type ids that getItemType returns and createItemViewHolder matches; they must stay
     * distinct.
     */
    companion object {
        private const val ITEM_COMMENT_HEADER = 1
        private const val ITEM_COMMENT_REPLY = 2
        private const val ITEM_GAME = 3

        @SensorsDataInstrumented
        private fun onDeleteReplyClick(item: CommentDetailListItemData, binding: ItemCommentDetailBinding, adapter: CommentDetailAdapter, holder: RecyclerView.ViewHolder, view: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.showShortToastAsync(App.instance.getContextString(R.string.need_login))
                IntentNavigator.openLogin(view.context)
            } else {
                val commentId = item.reply!!.commentId!!
                CommonDialogBuilder.newBuilder()
                    .setTitleRes(R.string.fragment_comment_list_dialog_delete_reply_title)
                    .setMessageRes(R.string.fragment_comment_list_dialog_delete_reply_message)
                    .setPositiveButtonRes(R.string.fragment_comment_list_dialog_delete_comment_btn_delete) {
                        val deleteTask = RetrofitHelper.appService.deleteComment(commentId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        deleteTask.subscribeSuccess {
                            // Other screens are told about the deletion through RxBus, with the
                            // view model's entityId and the reply id, before the local list
                            // changes.
                            RxBus.post(BusEvent.ItemDeletedEvent(adapter.viewModel.entityId, commentId))
                            // Removes every row whose reply id matches; rows without a reply never
                            // match because commentId is non-null.
                            adapter.items.removeAll { it.reply?.commentId == commentId }
                            // The position is read when the request succeeds, not when the row was
                            // tapped; the cast holds because only reply rows wire this handler.
                            adapter.notifyItemRemoved((holder as ReplyViewHolder).adapterPosition)
                        }.disposeOnDetach(binding.ivDelete)
                    }
                    .show(view.context)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onGameClick(item: CommentDetailListItemData, holder: RecyclerView.ViewHolder, adapter: CommentDetailAdapter, view: View) {
            if (item.game?.status == "off") {
                ToastUtils.showShortToastAsync("该游戏已经下架")
            } else {
                IntentNavigator.openGameDetail(
                    (holder as GameOpenServerViewHolder).binding.root.context,
                    item.game?.gameId,
                    adapter.pageTrack.merge("评论详情-游戏[${item.game?.gameName}]")
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onExcellentTipsClick(view: View) {
            DialogHelper.showNegativeDialog(
                view.context,
                "优秀评论规则",
                view.resources.getString(R.string.excellent_comment_tips),
                "",
                "知道了",
                null,
                null
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onWealthLevelClick(binding: ItemCommentDetailHeaderBinding, adapter: CommentDetailAdapter, item: CommentDetailListItemData, view: View) {
            if (!UserManager.isLogin()) {
                IntentNavigator.openLogin(view.context)
            } else {
                IntentNavigator.openZhiyue(
                    binding.root.context,
                    adapter.pageTrack.merge("评论详情-游戏[${item.game?.gameName}]")
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onOrderDescClick(binding: ItemCommentDetailHeaderBinding, adapter: CommentDetailAdapter, view: View) {
            binding.tvSortAsc.setTextColor(
                ContextCompat.getColor(
                    adapter.fragment.requireContext(),
                    R.color.colorTextSubtitle
                )
            )
            binding.tvSortDesc.setTextColor(
                ContextCompat.getColor(
                    adapter.fragment.requireContext(),
                    R.color.colorBlueTheme
                )
            )
            adapter.fragment.setSortDescending(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onOrderAscClick(binding: ItemCommentDetailHeaderBinding, adapter: CommentDetailAdapter, view: View) {
            binding.tvSortAsc.setTextColor(
                ContextCompat.getColor(
                    adapter.fragment.requireContext(),
                    R.color.colorBlueTheme
                )
            )
            binding.tvSortDesc.setTextColor(
                ContextCompat.getColor(
                    adapter.fragment.requireContext(),
                    R.color.colorTextSubtitle
                )
            )
            adapter.fragment.setSortDescending(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onLikeClick(adapter: CommentDetailAdapter, binding: ItemCommentDetailHeaderBinding, likeDrawable: Drawable, view: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.showShortToastAsync(adapter.fragment.getString(R.string.need_login))
                IntentNavigator.openLogin(binding.root.context)
            } else {
                RetrofitHelper.appService.likeComment(binding.item?.commentId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiCallback<ResponseBody>() {
                        override fun onSuccess(data: ResponseBody) {
                            likeDrawable.setBounds(0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight)
                            binding.tvLike.setCompoundDrawables(likeDrawable, null, null, null)
                            binding.tvLike.setTextColor(
                                ContextCompat.getColor(
                                    adapter.fragment.requireContext(),
                                    R.color.colorBlueTheme
                                )
                            )
                            binding.item?.liked = true
                            binding.item?.like = binding.item?.like?.plus(1)
                            binding.tvLike.text = binding.item?.like.toString()
                        }
                    })
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onReplyClick(adapter: CommentDetailAdapter, binding: ItemCommentDetailHeaderBinding, view: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.showShortToastAsync(adapter.fragment.getString(R.string.need_login))
                IntentNavigator.openLogin(binding.root.context)
            } else {
                adapter.fragment.replyComment(binding.item!!)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onDeleteCommentClick(item: CommentDetailListItemData, binding: ItemCommentDetailHeaderBinding, adapter: CommentDetailAdapter, view: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.showShortToastAsync(App.instance.getContextString(R.string.need_login))
                IntentNavigator.openLogin(view.context)
            } else {
                val commentId = item.comment!!.commentId!!
                CommonDialogBuilder.newBuilder()
                    .setTitleRes(R.string.fragment_comment_list_dialog_delete_comment_title)
                    .setMessageRes(R.string.fragment_comment_list_dialog_delete_comment_message)
                    .setPositiveButtonRes(R.string.fragment_comment_list_dialog_delete_reply_btn_delete) {
                        val deleteTask = RetrofitHelper.appService.deleteComment(commentId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        deleteTask.subscribeSuccess {
                            RxBus.post(BusEvent.ItemDeletedEvent(commentId))
                            adapter.fragment.activity?.finish()
                        }.disposeOnDetach(binding.ivDelete)
                    }
                    .show(view.context)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
