/*
 * Pages a game's comments sorted by hot or by newest. Before each initial load, refresh or
 * removal, it makes sure the game details are loaded, and for a logged-in user it fetches a
 * preview of that user's own comments. Each chain ends in finishLoading, which runs the deferred
 * step and clears commentsState. transform then places a "my comment" head and the user's first
 * comment ahead of the "all comments" head and the page rows.
 */
package app.comment

import android.app.Application
import app.api.ApiManager
import app.model2.Comment
import app.model2.Game
import app.account3.UserManager
import com.gh.zqzs.common.util.OnceLiveData as SingleLiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse

/**
 * Pages of 20; the same size is passed to getGameCommentsSorted.
 */
class CommentViewModel(application: Application) : BasePagingViewModel<Comment, CommentItem>(application, 20) {

    val commentsState = SingleLiveEvent<Any>()
    var game: Game? = null
    var comments: MutableList<Comment>? = null
    var gameId = ""
    private var sortByNewest = false
    val isSortByNewest: Boolean get() = sortByNewest

    fun setSortByNewest(isSortByNewest: Boolean) {
        sortByNewest = isSortByNewest
        refresh()
    }

    /**
     * This is the sort argument sent to getGameCommentsSorted, so a change only takes effect after
     * a refresh, which setSortByNewest performs.
     */
    private val sortParam: String get() = if (sortByNewest) "created_time:-1" else "hot:-1"

    private fun loadGameThenComments(callback: () -> Unit) {
        if (game == null) {
            val disposable = ApiManager.appService.getGameDetail(gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        game = it
                        loadComments(callback)
                    }, {
                        // When the game details fail, the chain stops here: the callback never
                        // runs and the pager shows an error.
                        pager.loadState.value = ErrorResponse(ErrorResponse.Status.ERROR)
                    })
            compositeDisposable.add(disposable)
        } else {
            loadComments(callback)
        }
    }

    private fun finishLoading(callback: () -> Unit) {
        callback()
        commentsState.clearValue()
    }

    private fun loadComments(callback: () -> Unit) {
        if (UserManager.isLogin()) {
            val disposable = ApiManager.appService.getGameCommentsPreview(gameId, 1, 2, UserManager.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        comments = it.toMutableList()
                        finishLoading(callback)
                    }, {
                        // A failed preview still finishes loading and leaves comments as it was.
                        finishLoading(callback)
                    })
            compositeDisposable.add(disposable)
        } else {
            finishLoading(callback)
        }
    }

    override fun loadPage(page: Int): Single<List<Comment>> {
        return ApiManager.appService.getGameCommentsSorted(gameId, page, 20, sortParam)
    }

    override fun transform(listData: List<Comment>): List<CommentItem> {
        val itemList = mutableListOf<CommentItem>()
        // With a non-empty preview and 20 comments, the result is 23 items: my head, the first
        // preview comment, the all head and the 20 comments. Two leading rows are why the scroll
        // action targets position 2.
        if (!comments.isNullOrEmpty()) {
            itemList.add(CommentItem(commentHead = CommentHead(true)))
            itemList.add(CommentItem(comment = comments!![0]))
        }
        itemList.add(CommentItem(commentHead = CommentHead(false)))
        itemList.addAll(listData.map {
            CommentItem(comment = it)
        })
        return itemList
    }

    override fun loadInitial() {
        loadGameThenComments {
            super.loadInitial()
        }
    }

    override fun refresh() {
        loadGameThenComments {
            super.refresh()
        }
    }

    fun removeComment(commentId: String) {
        loadGameThenComments {
            // Every matching comment is removed from the pager's raw list, which is then
            // republished; this happens after the preview has been re-fetched, so the my-comment
            // rows reflect the deletion.
            pager.listLiveData.value?.let {
                val mutableList = it.toMutableList()
                mutableList.removeAll { comment -> comment.commentId == commentId }
                pager.listLiveData.value = mutableList
                publishData(mutableList)
            }
        }
    }
}
