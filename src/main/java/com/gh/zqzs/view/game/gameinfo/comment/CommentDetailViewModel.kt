/*
 * Loads one comment together with its paged replies, and also sends reply and word-check requests.
 * loadInitial and refresh both fetch the head comment first. On success they store it, publish it
 * through commentLiveData and then run the base class refresh. Reply pages come from loadPage and
 * are turned into rows by convert, which puts the game and header rows in front of them. checkWord
 * and replyComment are separate network calls that report only through their own LiveData.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.NetworkError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class CommentDetailViewModel(application: Application,
                             val apiService: ApiService,
                             private val executor: AppExecutor) : ListViewModel<Comment, CommentDetailListItemData>(application, 20) {
    /**
     * Picks the sort key in sortOrder: true gives newest replies first, false gives oldest first.
     * It applies to the next page request.
     */
    var reverseOrder: Boolean = false

    /**
     * Assigned only when the detail request succeeds. convert reads it, so the game and header
     * rows appear only after that.
     */
    var headComment: Comment? = null

    /**
     * Must be set before loading starts. It is used both for the detail request and for every
     * reply-page request.
     */
    var commentId: String = ""

    val commentLiveData: MutableLiveData<Comment> = MutableLiveData()
    /**
     * Holds a success flag and a code: (true, 1) on success, (true, 400190) for that error code,
     * and (false, code) for any other error.
     */
    val replyStatusLiveData: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    /**
     * Receives true when the server's status field equals "show", and false for any other value.
     */
    val wordCheckLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val apkController = ApkController(application, executor)

    private fun loadCommentDetail() {
        disposables.add(apiService.getSingleCommentDetail(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : com.gh.zqzs.common.network.Response<Comment>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // Without a network connection, only loadMoreStatus is marked loaded and
                        // no error is shown. With a connection, both statuses carry ERROR with the
                        // message.
                        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                            repository.loadMoreStatus.postValue(LoadingStatus.loaded())
                        } else {
                            repository.refreshStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
                            repository.loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
                        }
                    }

                    override fun onSuccess(data: Comment) {
                        headComment = data
                        commentLiveData.postValue(data)
                        // Runs only after headComment is stored, so convert can build the header
                        // rows from it.
                        refreshBase()
                    }
                }))
    }

    /**
     * Needed because refresh is overridden to call loadCommentDetail. Calling refresh from the
     * success callback would fetch the detail again and never reach the base refresh.
     */
    private fun refreshBase() {
        super.refresh()
    }

    private val sortOrder: String
        get() {
            return if (reverseOrder) "created_time:-1" else "created_time:1"
        }

    /**
     * pageSize is the 20 passed to the base constructor.
     */
    override fun loadPage(page: Int): Single<List<Comment>> {
        return apiService.getCommentDetail(commentId, page, pageSize, sortOrder)
    }

    override fun convert(listData: List<Comment>): List<CommentDetailListItemData> {
        // Every call marks refreshing as successful before the rows are built.
        repository.refreshStatus.postValue(LoadingStatus(LoadingStatus.Status.SUCCESS))
        val data = mutableListOf<CommentDetailListItemData>()
        // Example: with headComment set and 3 replies on the page, the result is 5 rows: game,
        // header, then the 3 replies.
        headComment?.let { comment ->
            val headCommentCopy = comment.copy().also { it.showReply = listData.isNotEmpty() }
            data.add(CommentDetailListItemData(game = headCommentCopy.game))
            data.add(CommentDetailListItemData(header = headCommentCopy))
        }
        for (item in listData) {
            data.add(CommentDetailListItemData(comment = item))
        }
        return data
    }

    override fun loadInitial() {
        loadCommentDetail()
    }

    /**
     * A refresh also fetches the head comment again before reloading the replies.
     */
    override fun refresh() {
        loadCommentDetail()
    }

    /**
     * Nothing is sent or posted when the network is unavailable. The body is a JSON object whose
     * only key is word.
     */
    fun checkWord(content: String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            val checkWord = HashMap<String, String>()
            checkWord["word"] = content
            val request = RequestBody.create(MediaType.parse("application/json"), JSONObject(checkWord).toString())
            disposables.add(apiService.checkWord(request)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : JSONObjectResponse() {
                        override fun onError(error: NetworkError) {
                            // The toast is shown before the base error handling runs.
                            ToastUtils.showLocalizedToast(getApplication<Application>().getString(R.string.hint_bad_internet_connection))
                            super.onError(error)
                        }

                        override fun handleJson(data: JSONObject) {
                            if (data.getString("status") == "show") {
                                wordCheckLiveData.postValue(true)
                            } else {
                                wordCheckLiveData.postValue(false)
                            }
                        }
                    }))
        }
    }

    /**
     * reply.id must be non-null, or the !! throws before any request is made.
     */
    fun replyComment(reply: Comment) {
        disposables.add(apiService.replyComment(reply.id!!, reply)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : com.gh.zqzs.common.network.Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        if (error.code == 400190) {
                            replyStatusLiveData.postValue(Pair(true, error.code))
                        } else {
                            replyStatusLiveData.postValue(Pair(false, error.code))
                        }
                        super.onError(error)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        replyStatusLiveData.postValue(Pair(true, 1))
                    }
                }))
    }
}
