/*
 * Manages score-comment drafts and posts comments. It reports each post as a pair: a success flag
 * and a code.
 */
package app.score

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import app.database.dao.ScoreDraftDao
import app.model2.Comment
import app.model2.NetworkError
import okhttp3.ResponseBody

class ScoreCommentViewModel(application: Application) : BaseViewModel(application) {

    val commentResult = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * Runs the DAO calls on the caller's thread. When there are more than 10 drafts, only the last
     * one in getAll's order is removed. For example, 12 drafts become 11.
     */
    fun deleteOldestDraft(draftDao: ScoreDraftDao) {
        val list = draftDao.getAll()
        if (list.size > 10) {
            val index = list.lastIndex
            val draft = list[index]
            draftDao.delete(draft.gameId)
        }
    }

    fun postComment(comment: Comment) {
        // Skips the call when there is no network, so commentResult is not updated.
        if (!isNetworkConnected()) {
            return
        }
        getCompositeDisposable().add(ApiManager.appService.postComment(comment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    // On success the second value is 1; otherwise it carries the server error
                    // code.
                    commentResult.value = Pair(true, 1)
                }

                override fun onError(error: NetworkError) {
                    super.onError(error)
                    // Error 4000058 is reported with the flag set to true, the same flag as a
                    // success, so observers tell it apart by the code.
                    if (error.code == 4000058) {
                        commentResult.value = Pair(true, error.code)
                    } else {
                        commentResult.value = Pair(false, error.code)
                    }
                }
            }))
    }
}
