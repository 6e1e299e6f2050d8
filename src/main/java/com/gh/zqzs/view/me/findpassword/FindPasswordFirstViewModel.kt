/*
 * Runs the first three steps of password recovery against apiService.userFindPassword, where the
 * first argument selects the step. sendCode (step 1) sends the mobile number, stores service_token
 * from the JSON reply in serviceToken, and goes straight on to verifyServiceToken (step 2). Step 2
 * sets loading to true when the token is accepted. verifyCode (step 3) then sends that token with
 * the user's code and, on success, posts the token through errorMessage. Each error handler sets
 * loading to false and turns known server messages into a toast text kept in lastError.
 */
package com.gh.zqzs.view.me.findpassword

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.NetworkError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class FindPasswordFirstViewModel(application: Application,
                                 appExecutor: AppExecutor,
                                 apiService: ApiService) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Set to true only when step 2 succeeds, and to false on an error in any step.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries two kinds of value: the marker BAD CODE for a wrong code, or the service token once
     * step 3 succeeds. Observers must tell the two apart.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Empty until step 1 returns. Steps 2 and 3 send whatever it holds, so calling them earlier
     * sends an empty token.
     */
    var serviceToken = ""

    /**
     * Does nothing when offline: no request is made and no LiveData changes. The username is sent
     * empty, so only the mobile number identifies the account.
     */
    fun sendCode(mobile: String) {
        if (isNetworkConnected()) {
            val params = HashMap<String, String>()
            params["username"] = ""
            params["mobile"] = mobile
            val requestBody = RequestBody.create(MediaType.parse("application/json"),
                    JSONObject(params as Map<*, *>).toString())
            disposables.add(apiService.userFindPassword(1, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : JSONObjectResponse() {
                        override fun onError(error: NetworkError) {
                            loading.value = false
                            if (!TextUtils.isEmpty(error.msg)) {
                                // An error message outside these cases is shown as the server sent it.
                                when (error.msg) {
                                    "MOBILE NOT EXIST" -> lastError = "该手机号码未绑定账号"
                                    "BAD USERNAME" -> lastError = "该账号不存在"
                                    "NO BIND MOBILE" -> lastError = "该账号尚未绑定手机号码"
                                    "BAD MOBILE" -> lastError = "账号或手机号码有误"
                                    else -> lastError = error.msg ?: ""
                                }
                                ToastUtils.showLocalizedToast(lastError)
                            } else {
                                ToastUtils.showLocalizedToast("网络错误")
                            }
                        }

                        override fun handleJson(response: JSONObject) {
                            // org.json's getString throws JSONException when the key is missing,
                            // so a reply without service_token never reaches step 2.
                            serviceToken = response.getString("service_token")
                            // Step 2 starts at once from inside the step-1 callback, on the main
                            // thread.
                            verifyServiceToken()
                        }
                    }))
        }
    }

    /**
     * Unlike sendCode and verifyCode, this call does not check the network first.
     */
    fun verifyServiceToken() {
        val params = HashMap<String, String>()
        params["service_token"] = serviceToken
        val requestBody = RequestBody.create(MediaType.parse("application/json"),
                JSONObject(params as Map<*, *>).toString())
        disposables.add(apiService.userFindPassword(2, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        loading.value = false
                        if (!TextUtils.isEmpty(error.msg)) {
                            // Messages other than the two mapped ones are shown as sent, and an
                            // empty message gives the generic network toast.
                            when (error.msg) {
                                "BAD STEP" -> lastError = "步骤错误"
                                "SERVICE TIMEOUT" -> lastError = "操作超时"
                                else -> lastError = error.msg ?: ""
                            }
                            ToastUtils.showLocalizedToast(lastError)
                        } else {
                            ToastUtils.showLocalizedToast("网络错误")
                        }
                    }

                    override fun onSuccess(result: ResponseBody) {
                        // Uses postValue, so true reaches observers on a later main-thread pass
                        // rather than inside this callback.
                        loading.postValue(true)
                    }
                }))
    }

    /**
     * Sends the stored serviceToken with the entered code as step 3. When offline it does nothing.
     */
    fun verifyCode(code: String) {
        if (isNetworkConnected()) {
            val params = HashMap<String, String>()
            params["service_token"] = serviceToken
            params["code"] = code
            val requestBody = RequestBody.create(MediaType.parse("application/json"),
                    JSONObject(params as Map<*, *>).toString())

            disposables.add(apiService.userFindPassword(3, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<ResponseBody>() {
                        override fun onError(error: NetworkError) {
                            loading.value = false
                            if (!TextUtils.isEmpty(error.msg)) {
                                // As in sendCode, an empty error message shows a generic network
                                // toast.
                                when (error.msg) {
                                    "BAD CODE" -> {
                                        // a wrong code is reported through errorMessage, without a toast
                                        errorMessage.value = "BAD CODE"
                                        return
                                    }
                                    "CODE TIMEOUT" -> lastError = "验证码超时"
                                    "BAD STEP" -> lastError = "步骤错误"
                                    "SERVICE TIMEOUT" -> lastError = "操作超时"
                                    else -> lastError = error.msg ?: ""
                                }
                                ToastUtils.showLocalizedToast(lastError)
                            } else {
                                ToastUtils.showLocalizedToast("网络错误")
                            }
                        }

                        override fun onSuccess(result: ResponseBody) {
                            // Success is reported by posting serviceToken into errorMessage. This
                            // is the value that resetPassword in FindPasswordSecondViewModel takes
                            // as its service token for step 4.
                            errorMessage.postValue(serviceToken)
                        }
                    }))
        }
    }
}
