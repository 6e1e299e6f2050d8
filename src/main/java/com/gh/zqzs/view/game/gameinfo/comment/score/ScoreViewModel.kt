/*
 * Sends comment requests through ApiService on the io scheduler and reports outcomes through
 * LiveData that ScoreFragment observes. checkWord sends the text as a JSON body and maps the
 * response's status field to statusData. postComment submits a Comment and reports a (posted,
 * code) pair in resultData. Both methods return without a request or any LiveData update when
 * isNetworkConnected() is false, and each subscription is kept in disposables.
 */
package com.gh.zqzs.view.game.gameinfo.comment.score

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.QuickComment
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class ScoreViewModel(application: Application, apiService: ApiService,
                     appExecutor: AppExecutor)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * First is whether the comment counts as posted. Second is 1 on success, otherwise the error
     * code.
     */
    val resultData = MutableLiveData<Pair<Boolean, Int>>()
    val quickCommentList = MutableLiveData<List<QuickComment>>()
    val statusData = MutableLiveData<Boolean>()

    fun checkWord(word: String) {
        if (!isNetworkConnected()) {
            return
        }
        // For example, the word "hi" becomes the body {"word":"hi"}, sent as application/json.
        val map: HashMap<String, String> = HashMap()
        map["word"] = word
        val body: RequestBody = RequestBody
            .create(MediaType.parse("application/json"), JSONObject(map).toString())
        disposables.add(apiService.checkWord(body)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : JSONObjectResponse() {
                override fun handleJson(data: JSONObject) {
                    // data.getString throws JSONException if the status key is absent.
                    if ("show" == data.getString("status")) {
                        // postValue is needed because no observeOn is applied, so this callback
                        // runs on an io thread.
                        statusData.postValue(true)
                    } else {
                        statusData.postValue(false)
                    }
                }
            }))
    }


    fun postComment(comment: Comment) {
        if (!isNetworkConnected()) {
            return
        }
        disposables.add(apiService.postComment(comment)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    resultData.postValue(Pair(true, 1))
                }

                override fun onError(error: NetworkError) {
                    // The base error handling runs before the code is mapped into the pair.
                    super.onError(error)
                    // error code 400190 is still reported as a posted comment
                    if (error.code == 400190) {
                        resultData.postValue(Pair(true, error.code))
                    } else {
                        resultData.postValue(Pair(false, error.code))
                    }
                }
            }))
    }
}
