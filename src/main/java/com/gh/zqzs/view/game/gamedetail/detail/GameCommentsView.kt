/*
 * Shows at most three comments for a game, with buttons to write a score or open the full comment
 * list. bindComments copies the first three comments into a private list. It then either shows an
 * empty state or calls refreshComments, which resizes llComments to match and rebinds each child
 * through the binding kept in its tag. Expansion state lives in expandedStates, which nothing here
 * clears, so it survives later bindComments calls.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import app.analytics.SensorsAnalytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import app.comment.RewardIconBinder
import app.comment.commentId
import app.comment.createdTime
import app.comment.isExcellent
import app.comment.official
import app.comment.score
import app.comment.wealthLevelNum
import app.comment.zhiyueLevelNum
import app.binding.ItemGameDetailCommentsBinding
import app.binding.ItemGameDetailCommentsContentBinding
import app.model2.Comment
import app.model2.Game
import app.account3.UserManager

class GameCommentsView : FrameLayout {

    private val binding: ItemGameDetailCommentsBinding
    private val comments: ArrayList<Comment>
    private var game: Game? = null
    private var pageTrack: PageTrack
    private val expandedStates: MutableMap<Int, Boolean>

    /**
     * Inflating with attachToParent true appends the row to llComments. Keeping the binding in the
     * tag lets refreshComments rebind reused rows.
     */
    private fun inflateCommentItem() {
        val itemBinding = ItemGameDetailCommentsContentBinding.inflate(LayoutInflater.from(context), binding.llComments, true)
        itemBinding.root.tag = itemBinding
    }

    /**
     * Rows are reused, not recreated. Extra children are removed from the end and missing ones
     * appended, so afterwards the child count equals comments.size. Example: three rows and two
     * comments remove one row.
     */
    private fun refreshComments() {

        while (comments.size < binding.llComments.childCount) {
            binding.llComments.removeViewAt(binding.llComments.childCount - 1)
        }

        while (comments.size > binding.llComments.childCount) {
            inflateCommentItem()
        }

        for (i in 0 until binding.llComments.childCount) {
            val itemBinding = binding.llComments.getChildAt(i).tag
            if (itemBinding is ItemGameDetailCommentsContentBinding) {
                bindComment(itemBinding, i)
            }
        }
    }

    private fun bindComment(itemBinding: ItemGameDetailCommentsContentBinding, position: Int) {
        val commentItem = comments[position]
        itemBinding.timeView.text = DateUtils.relativeTime(commentItem.createdTime)
        // Keyed by position - 1, so rows 0, 1 and 2 use keys -1, 0 and 1. An absent key means
        // collapsed, and the callback only ever records true.
        itemBinding.contentView.setStatusByPosition(expandedStates[position - 1]
                ?: false)
        itemBinding.contentView.setExpandCallback {
            expandedStates[position - 1] = true
        }
        itemBinding.commentInfo = commentItem
        // Applies the layout's binding expressions now, before the visibility and icon changes
        // below.
        itemBinding.executePendingBindings()
        if (commentItem.official) {
            itemBinding.levelView.visibility = View.VISIBLE
            itemBinding.ivWealthLevel.visibility = View.GONE
        } else {
            itemBinding.levelView.visibility = View.GONE
            itemBinding.ivWealthLevel.visibility = View.VISIBLE
            // A zhiyue level of 0 falls back to the wealth level: zhiyue 0 with wealth 5 shows 5,
            // and zhiyue 3 shows 3.
            val level = if (commentItem.zhiyueLevelNum == 0) commentItem.wealthLevelNum else commentItem.zhiyueLevelNum
            RewardIconBinder.setWealthLevelIcon(level, itemBinding.ivWealthLevel)
        }

        val excellent = commentItem.excellent
        if (excellent != null) {
            RewardIconBinder.setRewardScoreIcon(excellent.isExcellent, excellent.score, itemBinding.ivExcellentSymbol)
            if (excellent.isExcellent) {
                itemBinding.ivExcellentSymbol.setOnClickListener {
                    DialogHelper.showNegativeDialog(it.context,
                            "优秀评论规则",
                            it.resources.getString(R.string.excellent_comment_tips),
                            "",
                            "知道了",
                            null,
                            null)
                }
            } else {
                // Cleared because rows are reused, and an earlier excellent comment may have left
                // a listener.
                itemBinding.ivExcellentSymbol.setOnClickListener(null)
            }
        } else {
            RewardIconBinder.setRewardScoreIcon(false, 0, itemBinding.ivExcellentSymbol)
        }

        itemBinding.ivWealthLevel.setOnClickListener {
            IntentNavigator.openZhiyue(itemBinding.root.context, pageTrack)
        }
        itemBinding.root.setOnClickListener {
            IntentNavigator.openCommentDetail(it.context, commentItem.commentId, pageTrack.merge("评论正文"))
        }
    }

    fun bindComments(comments: List<Comment>?, game: Game, pageTrack: PageTrack) {
        this.game = game
        // When there are no comments, the stored comments, rows and pageTrack field keep their
        // earlier values and are only hidden.
        if (comments.isNullOrEmpty()) {
            binding.llComments.visibility = View.GONE
            binding.tvShowAllComments.visibility = View.GONE
            binding.ivCommentsEmpty.visibility = View.VISIBLE
            binding.tvCommentsEmpty.visibility = View.VISIBLE
        } else {
            binding.llComments.visibility = View.VISIBLE
            binding.tvShowAllComments.visibility = View.VISIBLE
            binding.ivCommentsEmpty.visibility = View.GONE
            binding.tvCommentsEmpty.visibility = View.GONE
            this.pageTrack = pageTrack
            this.comments.clear()
            // Caps the list at three: with five comments, indices 0 to 2 are kept.
            if (comments.size <= 3) {
                this.comments.addAll(comments)
            } else {
                this.comments.addAll(comments.subList(0, 3))
            }
            refreshComments()
        }

        binding.gotoComment.setOnClickListener {
            // A user who is not logged in goes to login instead of the score editor.
            if (!UserManager.isLogin()) {
                IntentNavigator.openLogin(context)
            } else {
                IntentNavigator.openScoreEditor(it.context,
                        game.gameId,
                        game.gameName,
                        game.icon,
                        game.originalIcon,
                        game.cornerMark,
                        game.comment?.status,
                        pageTrack = pageTrack)
            }
        }

        binding.tvShowAllComments.setOnClickListener {
            // Logs the tap with the game id and shown name before navigating.
            SensorsAnalytics.trackEvent("gamepage_tap_click", mapOf(
                    "game_id" to game.gameId,
                    "game_name" to game.showName
            ))
            IntentNavigator.openGameCommentList(context, game.gameId, pageTrack)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Fields are initialized here because the one-argument constructor delegates to this one.
        binding = ItemGameDetailCommentsBinding.inflate(LayoutInflater.from(context), this)
        comments = ArrayList()
        pageTrack = PageTrack.create()
        expandedStates = mutableMapOf()
    }
}
