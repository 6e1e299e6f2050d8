/*
 * Finishes a password change by one of two routes and reports both through changeResult.
 * changePassword sends the original password with the new one; resetPassword is step 3 of the SMS
 * route and needs the service token that the first screen's verifyCode obtained. Each call
 * serializes a map to JSON, runs on the io scheduler, delivers on the main thread and is kept in
 * disposables. Failures toast a message, mapping known server messages to Chinese text, then set
 * changeResult to false.
 */
package com.gh.zqzs.view.me.modifypassword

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

class ModifyPasswordSecondViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Shared by both routes: true on success and false after a failure toast. A changePassword
     * reply whose msg is not "OK" leaves it untouched.
     */
    val changeResult = MutableLiveData<Boolean>()

    fun changePassword(originalPassword: String, newPassword: String) {
        // Both new-password fields are filled from newPassword, so the two entries sent always
        // match.
        val map = linkedMapOf("original_password" to originalPassword, "new_password" to newPassword,
                "new_password_again" to newPassword)
        val json = JSONObject(map).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(apiService.modifyPassWord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // string() reads the whole body once, and JSONObject throws if the body is
                        // not JSON or has no msg field. Only "OK" posts true; any other msg posts
                        // nothing.
                        val response = JSONObject(data.string()).getString("msg")
                        when (response) {
                            "OK" -> changeResult.postValue(true)
                        }
                    }

                    override fun onError(error: NetworkError) {
                        // Unmapped messages fall back to the numeric code, e.g. "error code=500".
                        var message = "error code=${error.code}"
                        if (!TextUtils.isEmpty(error.msg)) {
                            when (error.msg) {
                                "PASSWORD NO MATCH" -> message = "两次密码输入不一致"
                                "BAD PASSWORD" -> message = "原始密码错误"
                                "PASSWORD LIMIT" -> message = "密码不能包含中文"
                                "PASSWORD NO CHANGE" -> message = "新旧密码不能相同"
                            }
                        }
                        ToastUtils.showLocalizedToast(message)
                        changeResult.value = false
                    }
                })
        )
    }

    fun resetPassword(serviceToken: String, newPassword: String, againPassword: String) {
        // Returns without a request or a changeResult update when isNetworkConnected() is false.
        if (!isNetworkConnected()) return
        val map = HashMap<String, String>()
        map["service_token"] = serviceToken
        map["password"] = newPassword
        map["password_again"] = againPassword
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
        // step 3: set the new password using the verified service token
        disposables.add(apiService.modifyPasswordByCode(3, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        changeResult.postValue(true)
                    }

                    override fun onError(error: NetworkError) {
                        // Starts from the raw server message, so unmapped messages are toasted as
                        // sent; unlike changePassword, there is no error-code fallback.
                        var msg = error.msg
                        if (!TextUtils.isEmpty(error.msg)) {
                            when (error.msg) {
                                "PASSWORD NO MATCH" -> msg = "两次输入不一致，请检查后再提交"
                                "PASSWORD LIMIT" -> msg = "密码不能包含中文"
                                "PASSWORD NO CHANGE" -> msg = "新旧密码不能相同"
                                "SERVICE TIMEOUT" -> msg = "操作超时"
                                "BAD STEP" -> msg = "步骤错误"
                            }
                        }
                        ToastUtils.showLocalizedToast(msg)
                        changeResult.value = false
                    }
                })
        )
    }
}
