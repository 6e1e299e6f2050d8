package app.comment

import android.app.Application
import androidx.lifecycle.x_2
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.Comment
import app.model2.NetworkError
import com.gh.zqzs.common.util.NetworkUtils
import pg.p_2
import ri.d0_2
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse
import ui.list.ErrorResponse.Status

class CommentDetailViewModel(application: Application) :
    BasePagingViewModel<Comment, CommentDetailListItemData>(application, 20) {

    var sortDescending = false
    var header: Comment? = null
    var entityId = ""
    val commentLiveData = x_2<Comment>()
    val replyResult = x_2<Pair<Boolean, Int>>()

    /**
     * Fetches the top comment first. Only on success does it store the header and start the reply
     * paging, so replies are never requested without a header.
     */
    private fun loadComments() {
        compositeDisposable.a(ApiManager.appService.getCommentDetail(entityId)
            .A(mh.a_2.b())
            .s(sg.a_2.a())
            .w(object : ApiCallback<Comment>() {
                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    // When the device is offline only the load status is set, to empty, and the
                    // refresh status is left unchanged.
                    if (!NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
                        pager.loadStatus.l(ErrorResponse.empty())
                    } else {
                        pager.refreshStatus.l(ErrorResponse(Status.ERROR, error.description))
                        pager.loadStatus.l(ErrorResponse(Status.ERROR, error.description))
                    }
                }

                override fun onSuccess(data: Comment) {
                    header = data
                    commentLiveData.l(data)
                    refreshReplies()
                }
            })
        )
    }

    // loads the reply list through the base paging refresh once the header is known
    private fun refreshReplies() {
        // Calls the base refresh directly, because this class's own refresh4 reloads the header
        // and would loop back here.
        super.refresh4()
    }

    override fun loadInitial() {
        loadComments()
    }

    /**
     * A pull-to-refresh reloads the header too, not just the replies.
     */
    override fun refresh4() {
        loadComments()
    }

    override fun loadPage(page: Int): p_2<List<Comment>> {
        return ApiManager.appService.getReplyComments(
            entityId, page, 20, sortOrder
        )
    }

    /**
     * The value is the API sort parameter on created_time, where 1 is ascending (oldest first) and
     * -1 descending.
     */
    private val sortOrder: String
        get() = if (sortDescending) {
            "created_time:-1"
        } else {
            "created_time:1"
        }

    /**
     * Marks the refresh as successful, then builds the rows: a game card, then a header copy, then
     * the replies. The header rows appear only if a header has loaded.
     */
    override fun transform(listData: List<Comment>): List<CommentDetailListItemData> {
        pager.refreshStatus.l(ErrorResponse(Status.SUCCESS))

        val data = mutableListOf<CommentDetailListItemData>()
        header?.let {
            // A copy is made so showReply can be set without changing the stored header.
            val copy = it.copy()
            copy.showReply = !listData.isEmpty()

            // add game card
            data.add(CommentDetailListItemData(game = copy.gameInfo))

            // add header card
            data.add(CommentDetailListItemData(header = copy))
        }

        // add comments
        listData.forEach {
            data.add(CommentDetailListItemData(comment = it))
        }
        return data
    }

    fun replyToComment(reply: Comment) {
        // The force-unwrap throws if the reply has no commentId. Results are posted without
        // choosing a receiving scheduler.
        compositeDisposable.a(ApiManager.appService.replyComment(reply.commentId!!, reply)
            .A(mh.a_2.b())
            .w(object : ApiCallback<d0_2>() {
                override fun onFailure(error: NetworkError) {
                    // This error code is reported as a success (true) with its code, so observers
                    // can tell it apart from a normal success, which carries code 1.
                    if (error.code == 4000058) {
                        replyResult.l(Pair(true, error.code))
                    } else {
                        replyResult.l(Pair(false, error.code))
                    }
                    super.onFailure(error)
                }

                override fun onSuccess(data: d0_2) {
                    replyResult.l(Pair(true, 1))
                }
            })
        )
    }
}
