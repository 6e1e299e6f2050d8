/*
 * Runs the two-step SMS log-in on the io scheduler and delivers results on the main thread, adding
 * each subscription to disposables. requestCode keeps the token from the first answer in
 * serviceToken and posts to codeSent. login sends the phone, the code and that token, saves the
 * returned log-in through UserManager, and posts the success string to loginState, or toasts the
 * error and posts its message. Calling login before a successful requestCode sends an empty token.
 */
package com.gh.zqzs.view.me.codelogin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.account3.UserManager
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.NetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Log-in (and registering) with a phone number and the SMS code sent to it: the first request
 * sends the code and answers a service token, the second checks the code with that token.
 */
class CodeLoginViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {

    /** True once the code is sent. */
    val codeSent = MutableLiveData<Boolean>()

    /** "登录成功" after a log-in, else the reason it failed. */
    val loginState = MutableLiveData<String>()

    /**
     * Empty until a code request succeeds; each later success overwrites it, so log-in always uses
     * the token of the latest code.
     */
    private var serviceToken = ""

    fun requestCode(mobile: String) {
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject().put("mobile", mobile).toString())
        disposables.add(apiService.loginByMobileAndCodeStep1("YOUR_APP_ID", "1", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // getString throws if the answer has no service_token field, and in that
                        // case codeSent is not set.
                        serviceToken = JSONObject(data.string()).getString("service_token")
                        codeSent.value = true
                    }

                    override fun onError(error: NetworkError) {
                        // The base error handling runs first, then codeSent becomes false so
                        // observers see the failure.
                        super.onError(error)
                        codeSent.value = false
                    }
                }))
    }

    fun login(mobile: String, code: String) {
        val json = JSONObject().put("mobile", mobile).put("code", code).put("service_token", serviceToken)
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        disposables.add(apiService.loginByMobileAndCodeStep2("YOUR_APP_ID", "2", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<Login>() {
                    override fun onSuccess(data: Login) {
                        // The log-in is saved before the state is posted, so whatever reacts to
                        // success already finds the user logged in.
                        UserManager.saveLogin(data, true)
                        loginState.value = "登录成功"
                    }

                    override fun onError(error: NetworkError) {
                        ToastUtils.showLongToast(error.msg)
                        // The error text itself becomes the state; the observing screen treats
                        // only the exact success string as logged in.
                        loginState.value = error.msg
                    }
                }))
    }
}
