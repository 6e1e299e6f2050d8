/*
 * Sends the reply screen's requests through apiService on the io scheduler and publishes each
 * result into a LiveData field for the UI to observe. checkWord wraps the word in a JSON body and
 * turns the response's "status" into a boolean, loadQuickComments publishes the fetched list, and
 * reply submits the comment. Every subscription is added to disposables. checkWord and reply
 * return without sending anything when isNetworkConnected is false, so their observers get no
 * value then; loadQuickComments has no such check.
 */
package com.gh.zqzs.view.game.gameinfo.comment.reply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.QuickComment

import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class ReplyViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) :
        NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Only ever receives true; a failed reply posts nothing here.
     */
    val replySuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True only when the returned status is exactly "show"; any other status gives false.
     */
    val wordCheckResult: MutableLiveData<Boolean> = MutableLiveData()
    val quickComments: MutableLiveData<List<QuickComment>?> = MutableLiveData()

    fun checkWord(word: String) {
        if (isNetworkConnected()) {
            val params = hashMapOf("word" to word)
            // For word "abc" the body is {"word":"abc"}, sent as application/json.
            val wordBody = RequestBody.create(MediaType.parse("application/json"),
                    JSONObject(params as MutableMap<*, *>?).toString())
            disposables.add(apiService.checkWord(wordBody)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : JSONObjectResponse() {
                        override fun handleJson(data: JSONObject) {
                            // getString throws if the response has no "status" key, and equals
                            // makes the match case-sensitive.
                            if (data.getString("status").equals("show")) {
                                // There is no observeOn, so this callback does not run on the main
                                // thread; postValue is used because setValue must be called on the
                                // main thread.
                                wordCheckResult.postValue(true)
                            } else {
                                wordCheckResult.postValue(false)
                            }
                        }
                    }))
        }
    }

    fun loadQuickComments() {
        disposables.add(apiService.getQuickComments()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<QuickComment>>() {
                    override fun onSuccess(data: List<QuickComment>) {
                        quickComments.postValue(data)
                    }
                }))
    }

    fun reply(reply: Comment) {
        if (isNetworkConnected()) {
            // A null reply.id throws here, before any request is sent.
            disposables.add(apiService.replyComment(reply.id!!, reply)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : Response<ResponseBody>() {
                        override fun onSuccess(data: ResponseBody) {
                            replySuccess.postValue(true)
                        }
                    }))
        }
    }

}
