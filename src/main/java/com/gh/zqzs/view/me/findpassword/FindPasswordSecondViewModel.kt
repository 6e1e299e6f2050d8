/*
 * Performs the last step of password recovery. resetPassword sends the service token from the
 * earlier steps, along with the new password typed twice, to apiService.userFindPassword as step
 * 4. A success posts true to resetResult. An error first goes through the base Response handling,
 * then shows an extra toast only for the three messages mapped here.
 */
package com.gh.zqzs.view.me.findpassword

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.NetworkError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class FindPasswordSecondViewModel(application: Application,
                                  appExecutor: AppExecutor,
                                  apiService: ApiService) : NetworkViewModel(application, appExecutor, apiService) {

    val resetResult = MutableLiveData<Boolean>()

    fun resetPassword(serviceToken: String,
                      newPassword: String,
                      againPassword: String) {
        // When offline the call is skipped and resetResult does not change.
        if (isNetworkConnected()) {
            val params = HashMap<String, String>()
            params["service_token"] = serviceToken
            params["password"] = newPassword
            // Both passwords are sent without being compared here, and a mismatch comes back from
            // the server as PASSWORD NO MATCH.
            params["password_again"] = againPassword
            val requestBody = RequestBody.create(MediaType.parse("application/json"),
                    JSONObject(params as Map<*, *>).toString())
            disposables.add(apiService.userFindPassword(4, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<ResponseBody>() {
                        override fun onError(error: NetworkError) {
                            // super.onError runs for every error, before the mapping below and
                            // whatever its result.
                            super.onError(error)
                            if (!TextUtils.isEmpty(error.msg)) {
                                when (error.msg) {
                                    "BAD STEP" -> lastError = "步骤错误"
                                    "SERVICE TIMEOUT" -> lastError = "操作超时"
                                    "PASSWORD NO MATCH" -> lastError = "两次输入不一致，请检查后再提交"
                                    else -> return
                                }
                                ToastUtils.showLocalizedToast(lastError)
                            }
                        }

                        override fun onSuccess(result: ResponseBody) {
                            // resetResult is only ever set to true, here, and a failure leaves it
                            // unchanged.
                            resetResult.postValue(true)
                        }
                    }))
        }
    }
}
