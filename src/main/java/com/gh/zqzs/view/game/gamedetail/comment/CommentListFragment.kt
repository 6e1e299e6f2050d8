/*
 * Shows a paged list of one game's comments, with a header pinned above the list that follows the
 * section being scrolled. createViewModel reads the game id from the arguments and must run before
 * createListAdapter, because the adapter is built with mViewModel. onViewCreated wires RxBus
 * delete and refresh events into the adapter and view model. It also sets up a button that opens
 * either login or the score editor, and a scroll listener that moves and rebinds the pinned
 * header. A result with request code 291 and RESULT_OK refreshes the list and scrolls back to the
 * top.
 */
package com.gh.zqzs.view.game.gamedetail.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.CommentHeadItemBinding
import app.comment.CommentHead
import app.comment.CommentHeadViewHolder
import app.comment.CommentItem
import app.comment.CommentListAdapter
import app.comment.CommentViewModel as CommentListViewModel
import app.comment.commentId
import app.comment.replies
import app.model2.Comment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.autoDispose
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.max
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

@Route(container = "toolbar_container", path = "intent_game_comment_list")
class CommentListFragment : BaseListFragment<Comment, CommentItem>() {

    /**
     * Filled from the "game_id" argument in createViewModel and empty until then; it is also sent
     * with the click event and to the score editor.
     */
    private var gameId: String = ""

    private lateinit var mViewModel: CommentListViewModel

    private lateinit var adapter: CommentListAdapter

    /**
     * Bound to the pinned head_container view. Its root tag holds the last CommentHead bound, so
     * an unchanged head is not rebound.
     */
    private lateinit var commentHeadShrinkViewHolder: CommentHeadViewHolder

    override fun onCreateContentView(parent: ViewGroup): View {
        return layoutInflater.inflate(R.layout.fragment_comment_list, parent, false)
    }

    override fun createListAdapter(): BaseListAdapter<CommentItem> {
        val trackData = pageTrack
        // mViewModel is lateinit, so this throws unless createViewModel has already run.
        adapter = CommentListAdapter(this, mViewModel, trackData)
        return adapter
    }

    override fun createViewModel(): BasePagingViewModel<Comment, CommentItem> {
        val id = arguments?.getString("game_id")
        // A missing "game_id" argument throws a NullPointerException here.
        gameId = id!!
        mViewModel = ViewModelProvider(this).get(CommentListViewModel::class.java)
        mViewModel.gameId = gameId
        return mViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            mViewModel.refresh()
            // The action passed here posts scrollToPosition(0) 200 ms later on the view it
            // receives.
            adapter.setScrollAction {
                it.postDelayed({
                    it.scrollToPosition(0)
                }, 200)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHostTitle(R.string.fragment_comment_list_title)

        RxBus.observe(BusEvent.ItemDeletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val content = it.content
                // Non-empty content holds a reply id. Null or empty content means the whole
                // comment with commentId is removed through the view model.
                if (!content.isNullOrEmpty()) {
                    // A reply was deleted: drop it from its parent comment
                    val position = adapter.items.indexOfFirst { entry ->
                        entry.comment?.commentId == it.commentId
                    }
                    // The parent comment may not be among the loaded pages; nothing to update then.
                    if (position < 0) return@subscribe
                    adapter.items[position].comment?.let { comment ->
                        comment.replies?.let { replies ->
                            val list = ArrayList(replies)
                            // The replies are copied into a new list before removal, so the
                            // original collection is left unchanged.
                            list.removeAll { entry ->
                                entry.commentId == it.content
                            }
                            comment.replies = list
                            // For example, with replyCount 5 and three loaded replies, removing
                            // one gives max(4, 2) = 4, so the count never drops below the loaded
                            // replies. A null count stays null.
                            comment.replyCount = comment.replyCount?.let { count ->
                                max(count - 1, list.size)
                            }
                        }
                    }
                    adapter.notifyItemChanged(position)
                } else {
                    mViewModel.removeComment(it.commentId)
                }
            }
            .autoDispose(this)

        view.findViewById<View>(R.id.btn_comment).setOnClickListener {
            // A signed-out user goes to login, and the discuss event is not tracked.
            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            SensorsAnalytics.trackEvent(
                "gamepage_comment_discuss_click",
                mapOf(
                    "game_id" to gameId,
                    "game_name" to mViewModel.game?.gameName
                ))
            val game = mViewModel.game
            IntentNavigator.openScoreEditorForResult(
                this,
                gameId,
                game?.gameName,
                game?.icon,
                game?.originalIcon,
                game?.cornerMark,
                game?.comment?.status,
                pageTrack.merge("评论列表")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val headView: View = view.findViewById(R.id.head_container)
        val binding = CommentHeadItemBinding.bind(headView)
        commentHeadShrinkViewHolder = CommentHeadViewHolder(binding)
        setOnScrollListener {
            val listAdapter = listAdapter
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val dataList = listAdapter.items
                // The check below needs the item after the first visible one. Without it there is
                // nothing to compare, so the header is left as it is.
                if (firstVisibleItem + 1 >= dataList.size) {
                    return@setOnScrollListener
                }

                // Push the pinned head up while the next section head scrolls into its place
                val params = headView.layoutParams as RelativeLayout.LayoutParams
                // The next row starts a new section. For example, with a head 100 tall and the
                // first row's bottom at 60, topMargin becomes -40, sliding the pinned head up as
                // the new one arrives.
                if (dataList[firstVisibleItem + 1].commentHead != null) {
                    val firstView: View = layoutManager.findViewByPosition(firstVisibleItem)
                        ?: return@setOnScrollListener
                    val offsetBottom = firstView.bottom
                    if (offsetBottom <= headView.height) {
                        params.topMargin = offsetBottom - headView.height
                    } else {
                        params.topMargin = 0
                    }
                } else {
                    params.topMargin = 0
                }
                // Rebinding happens before the new margin is applied, so the head content and its
                // position change in the same scroll callback.
                updateHeadShrink(layoutManager)
                headView.layoutParams = params
            }
        }

        mViewModel.commentsState.observe(viewLifecycleOwner) {
            // Clearing the tag forces updateHeadShrink to rebind even if the same CommentHead
            // object is found.
            commentHeadShrinkViewHolder.binding.root.tag = null
            updateHeadShrink(recyclerView.layoutManager as LinearLayoutManager)
        }

        RxBus.observe(BusEvent.RefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Redraws every row from the current items without reloading data.
                listAdapter.notifyDataSetChanged()
            }
            .autoDispose(this)
    }

    /**
     * Scans from index 0 up to and including the first visible position, keeping the last
     * commentHead seen. For example, with heads at 0 and 5 and position 7 first visible, the head
     * at 5 wins. If the position is -1, the loop runs to the end. The header is only ever made
     * visible here, never hidden.
     */
    private fun updateHeadShrink(layoutManager: LinearLayoutManager) {
        val dataList = listAdapter.items
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        var head: CommentHead? = null
        for (index in 0 until dataList.size) {
            val entry = dataList[index]
            if (entry.commentHead != null) {
                head = entry.commentHead
            }
            if (index == firstVisibleItem) {
                break
            }
        }
        if (head != null) {
            val headView = commentHeadShrinkViewHolder.binding.root
            headView.visibility = View.VISIBLE
            if (headView.tag != head) {
                // Only isMyComment from the head is passed in; the head itself is kept in the tag
                // for the next comparison.
                commentHeadShrinkViewHolder.bind(head.isMyComment, mViewModel, ((listAdapter as CommentListAdapter)), pageTrack)
                headView.tag = head
            }
        }
    }

    /**
     * Exposes the base list's recyclerView to code outside this fragment.
     */
    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }
}
