/*
 * Runs a quick login from a stored refresh token and reports the outcome as a string in
 * loginState. fastLogin checks connectivity, sends the token, username and mobile as a JSON body
 * to apiService.refreshToken on an IO thread, and handles the reply on the main thread through a
 * Response callback. A success saves the login through UserManager and TokenUtils. Every error
 * first clears the current user and then sets a state based on the server's message.
 */
package com.gh.zqzs.view.me.fastLogin

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.NetworkError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class FastLoginViewModel(application: Application,
                         appExecutor: AppExecutor,
                         apiService: ApiService) : NetworkViewModel(application, appExecutor, apiService) {
    /**
     * fastLogin sets this only to the need-code-login, account-frozen, token-expire or
     * network-unavailable markers, or to the success text, and observers compare against these
     * exact strings.
     */
    val loginState = MutableLiveData<String>()
    /**
     * Filled only in the frozen-account branch, from the error's cause, and set to empty when that
     * cause is null.
     */
    var token: String = ""

    fun fastLogin(refreshToken: String,username: String,phoneNumber:String,isMobileLogin: Boolean) {
        if (isNetworkConnected()) {
            val params = HashMap<String, String>()
            params["refresh_token"] = refreshToken
            params["action"] = "login"
            params["username"] = username
            params["mobile"] = phoneNumber
            val requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject(params as Map<*, *>).toString())

            disposables.add(apiService.refreshToken(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<Login>() {
                        override fun onError(error: NetworkError) {
                            // The current user is cleared before the message is checked, so this
                            // happens on every error branch.
                            UserManager.instance.clearUser()
                            if (error.msg == "NEED CODE LOGIN") {
                                loginState.value = "NEED CODE LOGIN" //需要验证码登录
                                ToastUtils.showLongToast("为了您的账号安全，此次登录须使用验证码登录")
                            } else if (error.msg == "ACCOUNT FROZEN") {
                                token = error.cause ?: ""
                                loginState.value = "ACCOUNT FROZEN"
                            } else {
                                loginState.value = "Token Expire"
                                // Removes the account whose refresh token was rejected.
                                TokenUtils.removeAccount(username)
                            }
                        }

                        override fun onSuccess(result: Login) {
                            UserManager.instance.saveLogin(result, isMobileLogin)
                            TokenUtils.saveLoginPage(if (isMobileLogin) "login_mobile_page" else "login_normal_page")
                            // postValue is used here while the error paths set value directly, so
                            // the success state reaches observers on a later main-thread pass.
                            loginState.postValue("登录成功")
                            MtaHelper.sendEvent("登录成功事件", "登录方式", "快速登录")
                        }
                    }))
        } else {
            // With no connection, no request is made and the state is set at once on the calling
            // thread.
            loginState.value = "Network Unavailability"
        }
    }

}
