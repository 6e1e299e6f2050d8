/*
 * Submits a report as a JSON body with the keys "type", "reason" and "comment_id" to
 * apiService.postRepost on the io scheduler. It posts true to reportSuccess on success, and the
 * subscription is added to disposables.
 */
package com.gh.zqzs.view.game.gameinfo.comment.report

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response

import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class ReportViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) :
        NetworkViewModel(application, appExecutor, apiService) {
    /**
     * Only ever receives true, and a failed request leaves it untouched.
     */
    val reportSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun postReport(commentId: String, reason: String, type: String) {
        // For type "reply", reason "spam" and id "42", the body holds type=reply, reason=spam and
        // comment_id=42. Key order follows the HashMap's iteration order, not the order written
        // here.
        val map = hashMapOf("type" to type, "reason" to reason, "comment_id" to commentId)
        val rpBody = RequestBody.create(MediaType.parse("application/json"),
                JSONObject(map as MutableMap<*, *>?).toString())
        disposables.add(apiService.postRepost(rpBody).subscribeOn(Schedulers.io()).subscribeWith(object : Response<ResponseBody>() {
            override fun onSuccess(data: ResponseBody) {
                reportSuccess.postValue(true)
            }
        }))
    }
}
