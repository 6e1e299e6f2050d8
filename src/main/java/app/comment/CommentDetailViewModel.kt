/*
 * Drives a comment detail screen. It fetches one comment by entityId as the header, then pages its
 * replies 20 at a time ordered by created_time. Both the initial load and refresh go through
 * loadComments, and reply paging starts only after the header request succeeds, so header is set
 * before that refresh's transform runs. transform builds the rows: a game card, then the header
 * card, then the replies. replyToComment posts a reply and reports the outcome through
 * replyResult.
 */
package app.comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.Comment
import app.model2.NetworkError
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.Single
import okhttp3.ResponseBody
import ui.list.BasePagingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.ErrorResponse
import ui.list.ErrorResponse.Status

class CommentDetailViewModel(application: Application) :
    BasePagingViewModel<Comment, CommentDetailListItemData>(application, 20) {

    /**
     * loadPage reads this on every request, so a change takes effect on the next page load or
     * refresh.
     */
    var sortDescending = false
    /**
     * Null until loadComments succeeds. While it is null, transform emits only reply rows.
     */
    var header: Comment? = null
    var entityId = ""
    val commentLiveData = MutableLiveData<Comment>()
    /**
     * first is whether the reply counts as accepted. second is 1 on success, or the server error
     * code.
     */
    val replyResult = MutableLiveData<Pair<Boolean, Int>>()

    private fun loadComments() {
        compositeDisposable.add(ApiManager.appService.getCommentDetail(entityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<Comment>() {
                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    // With no network, the load state becomes empty instead of an error and
                    // refreshState is left alone. Otherwise both states carry the error
                    // description.
                    if (!NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
                        pager.loadState.postValue(ErrorResponse.empty())
                    } else {
                        pager.refreshState.postValue(ErrorResponse(Status.ERROR, error.description))
                        pager.loadState.postValue(ErrorResponse(Status.ERROR, error.description))
                    }
                }

                override fun onSuccess(data: Comment) {
                    header = data
                    commentLiveData.postValue(data)
                    refreshReplies()
                }
            })
        )
    }

    // loads the reply list through the base paging refresh once the header is known
    private fun refreshReplies() {
        // Calls the base refresh directly. This class's own refresh() runs loadComments, so
        // calling it here would fetch the header again in a loop.
        super.refresh()
    }

    override fun loadInitial() {
        loadComments()
    }

    override fun refresh() {
        loadComments()
    }

    override fun loadPage(page: Int): Single<List<Comment>> {
        return ApiManager.appService.getReplyComments(
            entityId, page, 20, sortOrder
        )
    }

    private val sortOrder: String
        get() = if (sortDescending) {
            "created_time:-1"
        } else {
            "created_time:1"
        }

    /**
     * Example: with a header and 3 replies, this returns 5 rows (game, header, 3 replies). With a
     * header and an empty page, it returns 2 rows and showReply is false. With no header, it
     * returns only the reply rows.
     */
    override fun transform(listData: List<Comment>): List<CommentDetailListItemData> {
        pager.refreshState.postValue(ErrorResponse(Status.SUCCESS))

        val data = mutableListOf<CommentDetailListItemData>()
        header?.let {
            // Works on a copy, so setting showReply does not change header itself.
            val copy = it.copy()
            copy.showReply = !listData.isEmpty()

            // add game card
            data.add(CommentDetailListItemData(game = copy.game))

            // add header card
            data.add(CommentDetailListItemData(comment = copy))
        }

        // add comments
        listData.forEach {
            data.add(CommentDetailListItemData(reply = it))
        }
        return data
    }

    fun replyToComment(reply: Comment) {
        // commentId!! throws if the reply has no commentId. There is no observeOn, so callbacks
        // run on the io thread, which is why postValue is used.
        compositeDisposable.add(ApiManager.appService.replyComment(reply.commentId!!, reply)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<ResponseBody>() {
                override fun onFailure(error: NetworkError) {
                    // Code 4000058 is posted with true, the same flag used for success, while
                    // keeping its own code. Every other code is posted with false.
                    if (error.code == 4000058) {
                        replyResult.postValue(Pair(true, error.code))
                    } else {
                        replyResult.postValue(Pair(false, error.code))
                    }
                    super.onFailure(error)
                }

                override fun onSuccess(data: ResponseBody) {
                    replyResult.postValue(Pair(true, 1))
                }
            })
        )
    }
}
