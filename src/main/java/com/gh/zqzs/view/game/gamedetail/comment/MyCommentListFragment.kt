/*
 * Shows a paged list of comments for one game under a "my comment" title, with the header's "more"
 * and sort controls hidden. The list's view model is a comment-reply view model scoped to the game
 * id from the arguments. The adapter is kept in a field so bus events can edit its rows in place.
 * A deletion event either goes to the view model, for a whole comment, or strips one reply from
 * its parent row and redraws only that row; a refresh event rebinds every row.
 */
package com.gh.zqzs.view.game.gamedetail.comment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.CommentHeadItemBinding
import app.comment.CommentDetailAdapter2
import app.comment.CommentReplyViewModel
import app.model2.Comment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListFragment
import ui.list.BaseListAdapter as ListAdapter
import ui.list.BasePagingViewModel as ListViewModel
import app.comment.commentId
import app.comment.replies

@Route(container = "toolbar_container", path = "intent_game_my_comment_list")
class MyCommentListFragment : BaseListFragment<Comment, Comment>() {

    private lateinit var viewModel: CommentReplyViewModel
    private lateinit var adapter: CommentDetailAdapter2

    private var gameId = ""
    private var gameName = ""

    override fun onCreateContentView(container: ViewGroup?): View {
        return layoutInflater.inflate(R.layout.fragment_my_comment_list, container, false)
    }

    override fun createViewModel(): ListViewModel<Comment, Comment> {
        // Both arguments are required; a missing game_id or game_name throws NullPointerException
        // here.
        gameId = arguments?.getString("game_id")!!
        gameName = arguments?.getString("game_name")!!
        viewModel = ViewModelProvider(this).get(CommentReplyViewModel::class.java)
        // The entity id is set on the same instance that is handed back to the base list, so it
        // holds the game id from the start.
        viewModel.entityId = gameId
        return viewModel
    }

    override fun createListAdapter(): ListAdapter<Comment> {
        // Kept in a field because the deletion handler below reads and rebinds its items directly.
        adapter = CommentDetailAdapter2(this, pageTrack)
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.fragment_comment_list_my_comment_title)
        val headBinding = CommentHeadItemBinding.bind(view.findViewById(R.id.head_container))
        with(headBinding) {
            headItemMyCommentMore.visibility = View.GONE
            headItemSortContainer.visibility = View.GONE
            tvHeadExtra.text = getContextString(App.instance, R.string.fragment_comment_list_my_comment)
        }
        RxBus.toObservable(BusEvent.ItemDeletedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An event with no reply id means a whole comment was deleted, so the view
                    // model removes it. Otherwise only one reply inside a listed comment is gone.
                    if (it.replyId.isNullOrEmpty()) {
                        viewModel.deleteComment(it.commentId)
                    } else {
                        val index = adapter.items.indexOfFirst { item ->
                            item.commentId == it.commentId
                        }
                        // The parent comment is not in this list, so nothing changes.
                        if (index < 0) return@subscribe
                        val item = adapter.items[index]
                        val replyList = item.replies
                        if (replyList != null) {
                            // A mutable copy is filtered and written back rather than editing the
                            // stored list.
                            val replies = replyList.toMutableList()
                            replies.removeAll { reply -> reply.commentId == it.replyId }
                            item.replies = replies
                            // The count drops by one but never below the replies still held. For
                            // example, count 5 with 3 replies left gives 4, and count 2 with 3
                            // left gives 3. A null count stays null.
                            item.replyCount = item.replyCount?.let { count ->
                                maxOf(count - 1, replies.size)
                            }
                        }
                        // The row is rebound even when no matching reply was found.
                        adapter.notifyItemChanged(index)
                    }
                }
                .autoDispose(this)
        // A refresh only rebinds the rows already loaded; it does not fetch pages again.
        RxBus.toObservable(BusEvent.RefreshEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { listAdapter.notifyDataSetChanged() }
                .autoDispose(this)
    }
}
