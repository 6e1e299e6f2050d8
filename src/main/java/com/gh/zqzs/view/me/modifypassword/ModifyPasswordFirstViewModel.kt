/*
 * Drives the first password-change screen: checking the current password, or the SMS route where
 * requestCode (step 1) fetches a service token and verifyCode (step 2) checks the code against it.
 * Each method builds a JSON body, runs the call on the io scheduler, delivers on the main thread
 * and adds the subscription to disposables. serviceToken is the state shared between the steps, so
 * requestCode must succeed before verifyCode. Results reach the UI through LiveData, and failures
 * are also toasted, with known server messages mapped to Chinese text.
 */
package com.gh.zqzs.view.me.modifypassword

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

class ModifyPasswordFirstViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Posts true when the server accepts the current password, and false after any failure, which
     * has already been toasted.
     */
    val passwordResult = MutableLiveData<Boolean>()
    /**
     * Written by both SMS steps: true after requestCode stores a token, and false when requestCode
     * fails or when verifyCode fails, so its observers also see verification errors.
     */
    val codeResult = MutableLiveData<Boolean>()
    /**
     * Carries the service token after a successful verifyCode, or the literal "BAD CODE" when the
     * code is wrong.
     */
    val codeStatus = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<NetworkError>()
    /**
     * Starts empty and is set only by a successful requestCode; verifyCode sends whatever it holds
     * at call time.
     */
    var serviceToken = ""

    fun checkPassword(password: String) {
        // linkedMapOf keeps insertion order, giving a body such as {"password":"abc"}.
        val map = linkedMapOf("password" to password)
        val json = JSONObject(map).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(apiService.checkPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        passwordResult.postValue(true)
                    }

                    override fun onError(error: NetworkError) {
                        // Unmapped messages fall back to the error code, e.g. code 403 with msg
                        // "X" toasts "error code=403"; only "BAD PASSWORD" gets localized text.
                        var message = "error code=${error.code}"
                        if (!TextUtils.isEmpty(error.msg)) {
                            when (error.msg) {
                                "BAD PASSWORD" -> message = "密码错误"
                            }
                        }
                        ToastUtils.showLocalizedToast(message)
                        passwordResult.postValue(false)
                    }
                })
        )
    }

    fun verifyCode(mobile: String, code: String) {
        val map = HashMap<String, String>()
        map["service_token"] = serviceToken
        map["code"] = code
        map["mobile"] = mobile
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
        // step 2: check the SMS code against the service token
        disposables.add(apiService.modifyPasswordByCode(2, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        codeStatus.postValue(serviceToken)
                    }

                    override fun onError(error: NetworkError) {
                        codeResult.value = false
                        if (!TextUtils.isEmpty(error.msg)) {
                            when (error.msg) {
                                "BAD MOBILE" -> lastError = "手机号码有误"
                                "CODE TIMEOUT" -> lastError = "验证码超时"
                                "BAD CODE" -> {
                                    // Returning here skips the toast below, so a wrong code is
                                    // reported only through codeStatus.
                                    codeStatus.postValue("BAD CODE")
                                    return
                                }
                                "SERVICE TIMEOUT" -> lastError = "操作超时"
                                "BAD STEP" -> lastError = "步骤错误"
                                "BAD USER" -> lastError = "登录用户与获取短信用户不一致"
                                else -> lastError = error.msg ?: ""
                            }
                        }
                        // An unmatched message is shown as the server sent it; an empty one toasts
                        // whatever lastError already held.
                        ToastUtils.showLocalizedToast(lastError)
                    }
                })
        )
    }

    fun requestCode(mobile: String) {
        // When isNetworkConnected() is false, no request is made and neither LiveData is updated.
        if (!isNetworkConnected()) return
        val map = HashMap<String, String>()
        map["mobile"] = mobile
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
        // step 1: request an SMS code and receive the service token
        disposables.add(apiService.modifyPasswordByCode(1, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : JSONObjectResponse() {
                    override fun handleJson(response: JSONObject) {
                        // getString throws JSONException when the key is missing, so codeResult is
                        // posted true only after a token has been stored.
                        serviceToken = response.getString("service_token")
                        codeResult.postValue(true)
                    }

                    override fun onError(error: NetworkError) {
                        if (!TextUtils.isEmpty(error.msg)) {
                            when (error.msg) {
                                "BAD MOBILE" -> lastError = "手机号码有误"
                                else -> lastError = error.msg ?: ""
                            }
                        }
                        // Only "BAD MOBILE" is mapped; other messages are shown as the server sent
                        // them, and an empty one reuses the current lastError.
                        ToastUtils.showLocalizedToast(lastError)
                        codeResult.postValue(false)
                    }
                })
        )
    }
}
