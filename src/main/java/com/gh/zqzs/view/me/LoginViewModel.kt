/*
 * Runs three login flows (a saved account's refresh token, username and password, mobile number
 * and password) and reports each outcome as a string on one LiveData. Each flow first checks
 * connectivity and, when offline, sets "Network Unavailability" at once. Otherwise it subscribes
 * to an apiService request, keeps the subscription in disposables, and on success stores the login
 * through UserManager and records events through MtaHelper. Frozen-account errors put the server's
 * cause into pendingMessage before "ACCOUNT FROZEN" is emitted, so that text is already readable
 * through getPendingMessage() when the state arrives.
 */
package com.gh.zqzs.view.me

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.LoginUser
import com.gh.zqzs.data.NetworkError
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import okhttp3.MediaType
import okhttp3.RequestBody

class LoginViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Holds plain strings: English tokens such as "NEED CODE LOGIN", "Token Expire" or "ACCOUNT
     * FROZEN", and the Chinese success text. Any change to one of them must be matched wherever
     * this LiveData is observed.
     */
    private val loginState = MutableLiveData<String>()
    /**
     * Holds the cause text of a frozen account. It starts empty and keeps the last value written,
     * either by a frozen-account error or by setPendingMessage.
     */
    private var pendingMessage: String = ""

    fun getLoginState(): MutableLiveData<String> {
        return loginState
    }

    /**
     * Logs in again with a saved account's refresh token. Results are observed on the main thread,
     * so both callbacks may set the LiveData directly. Any error clears the current user. "NEED
     * CODE LOGIN" keeps the saved account and asks for code login, while every other error also
     * removes the saved account for username and reports "Token Expire".
     */
    fun loginByRefreshToken(refreshToken: String, username: String, phoneNumber: String, isMobileLogin: Boolean) {
        if (isNetworkConnected()) {
            val params = HashMap<String, String>()
            params["refresh_token"] = refreshToken
            params["action"] = "login"
            params["username"] = username
            params["mobile"] = phoneNumber
            // The map is sent as one JSON object with the keys refresh_token, action, username and
            // mobile, in an application/json body.
            val body = RequestBody.create(MediaType.parse("application/json"), JSONObject((params as Map<*, *>?)!!).toString())
            disposables.add(apiService.refreshToken(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<Login>() {
                        override fun onError(error: NetworkError) {
                            UserManager.clearUser()
                            if (error.msg == "NEED CODE LOGIN") {
                                loginState.value = "NEED CODE LOGIN"
                                ToastUtils.showLongToast("为了您的账号安全，此次登录须使用验证码登录")
                                MtaHelper.onEvent("登录页事件", "历史账号登录toast提示", "需要验证码登录")
                            } else {
                                loginState.value = "Token Expire"
                                TokenUtils.removeAccount(username)
                            }
                        }

                        override fun onSuccess(data: Login) {
                            // isMobileLogin is passed to saveLogin and also picks which login page
                            // name TokenUtils stores.
                            UserManager.saveLogin(data, isMobileLogin)
                            TokenUtils.saveLoginPage(if (isMobileLogin) "login_mobile_page" else "login_normal_page")
                            loginState.postValue("登录成功")
                            MtaHelper.onEvent("登录页事件", "历史账号登录toast提示", "登录成功")
                            MtaHelper.onEvent("登录成功事件", "登录方式", "历史账号登录")
                        }
                    }))
        } else {
            loginState.setValue("Network Unavailability")
        }
    }

    /**
     * Logs in with username and password on the diskIO executor. The signature is built from the
     * Gson JSON of the same LoginUser before postLogin is subscribed. There is no observeOn, so
     * the callbacks run on the IO scheduler, and every LiveData update in this flow uses
     * postValue.
     */
    fun loginByUsername(username: String, password: String, isMobileLogin: Boolean) {
        if (isNetworkConnected()) {
            appExecutor.diskIO().execute(object : Runnable {
                override fun run() {
                    val loginUser = LoginUser(username, password)
                    UserManager.buildLoginSignature(Gson().toJson(loginUser))
                    disposables.add(apiService.postLogin(loginUser)
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(object : Response<Login>() {
                                override fun onError(error: NetworkError) {
                                    // A failed connection is recognised by message, not msg, and
                                    // only reports "ConnectException", with no toast.
                                    if (error.message == "连接服务器失败") {
                                        loginState.postValue("ConnectException")
                                    } else {
                                        // An empty msg yields neither a state nor a toast. Each
                                        // known msg code maps to Chinese text in lastError, and
                                        // that text is toasted after the when.
                                        if (!TextUtils.isEmpty(error.msg)) {
                                            // A msg that matches no branch is itself used as
                                            // lastError and toasted.
                                            when (error.msg) {
                                                "BAD AUTHORIZATION" -> lastError = "授权失败"
                                                "BAD USER" -> lastError = "账号不存在"
                                                "BAD PASSWORD" -> {
                                                    lastError = "密码或账号有误，请重新输入"
                                                    MtaHelper.onEvent("登录页事件", "指趣账号密码登录toast提示", "密码或账号有误，请重新输入")
                                                }
                                                "NEED CODE LOGIN" -> {
                                                    lastError = "为了您的账号安全，此次登录须使用验证码登录"
                                                    loginState.postValue("NEED CODE LOGIN")
                                                    MtaHelper.onEvent("登录页事件", "指趣账号密码登录toast提示", "需要验证码登录")
                                                }
                                                "ACCOUNT FROZEN" -> {
                                                    pendingMessage = error.cause!!
                                                    loginState.postValue("ACCOUNT FROZEN")
                                                    // Returning here leaves onError before the toast, so
                                                    // a frozen account is signalled only through
                                                    // pendingMessage and the "ACCOUNT FROZEN" state.
                                                    return
                                                }
                                                "BAD USERNAME" -> {
                                                    lastError = "账号不存在，请重新输入"
                                                    MtaHelper.onEvent("登录页事件", "指趣账号密码登录toast提示", "账号不存在")
                                                }
                                                "FOREVER FROZEN" -> {
                                                    pendingMessage = error.cause!!
                                                    loginState.postValue("ACCOUNT FROZEN")
                                                    return
                                                }
                                                else -> lastError = error.msg ?: ""
                                            }

                                            ToastUtils.showLongToast(lastError)
                                        }
                                    }
                                }

                                override fun onSuccess(data: Login) {
                                    Log.d("ZQZS_L", "TOKEN received")
                                    UserManager.saveLogin(data, isMobileLogin)
                                    TokenUtils.saveLoginPage(if (isMobileLogin) "login_mobile_page" else "login_normal_page")
                                    // Unlike the refresh-token flow, this one also stores the
                                    // returned user's icon under that user's username.
                                    SPUtils.saveUserIcon(data.user.username, data.user.icon)
                                    loginState.postValue("登录成功")
                                    MtaHelper.onEvent("登录页事件", "指趣账号密码登录toast提示", "登录成功")
                                    MtaHelper.onEvent("登录成功事件", "登录方式", "账号密码登录")
                                }
                            }))
                }
            })
        } else {
            loginState.setValue("Network Unavailability")
        }
    }

    /**
     * Logs in with mobile number and password and sends App.getChannel() as channel. Error code
     * 7777 becomes "SocketTimeout" before msg is looked at. Each known msg is forwarded as a state
     * with the same text, and an unknown msg becomes "UNKNOWN ERROR". Only "NEED CODE LOGIN" shows
     * a toast.
     */
    fun loginByMobile(mobile: String, password: String) {
        if (isNetworkConnected()) {
            val params = HashMap<String, String>()
            params["mobile"] = mobile
            params["password"] = password
            params["channel"] = App.getChannel()
            val body = RequestBody.create(MediaType.parse("application/json"), JSONObject((params as Map<*, *>?)!!).toString())
            disposables.add(apiService.loginByMobileAndPassword(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<Login>() {
                        override fun onError(error: NetworkError) {
                            if (error.code == 7777) {
                                loginState.setValue("SocketTimeout")
                            } else
                                when (error.msg) {
                                    "BAD USER" -> loginState.setValue("BAD USER")
                                    "BAD PASSWORD" -> loginState.setValue("BAD PASSWORD")
                                    "REPEAT MOBILE" -> loginState.setValue("REPEAT MOBILE")
                                    "NEED CODE LOGIN" -> {
                                        ToastUtils.showLongToast("为了您的账号安全，此次登录须使用验证码登录")
                                        loginState.setValue("NEED CODE LOGIN")
                                        MtaHelper.onEvent("登录页事件", "手机号密码登录toast提示", "需要验证码登录")
                                    }
                                    "ACCOUNT FROZEN" -> {
                                        pendingMessage = error.cause!!
                                        loginState.postValue("ACCOUNT FROZEN")
                                    }
                                    "FOREVER FROZEN" -> {
                                        pendingMessage = error.cause!!
                                        loginState.postValue("ACCOUNT FROZEN")
                                    }
                                    "BAD MOBILE" -> loginState.setValue("BAD MOBILE")
                                    "USER NOT FOUND" -> loginState.setValue("USER NOT FOUND")
                                    else -> loginState.setValue("UNKNOWN ERROR")
                                }

                        }

                        override fun onSuccess(data: Login) {
                            // Always saved as a mobile login, and no login page name is stored for
                            // this flow.
                            UserManager.saveLogin(data, true)
                            SPUtils.saveUserIcon(data.user.username, data.user.icon)
                            loginState.postValue("登录成功")
                            MtaHelper.onEvent("登录页事件", "手机号密码登录toast提示", "登录成功")
                            MtaHelper.onEvent("登录成功事件", "登录方式", "手机号密码登录")
                        }
                    }))
        } else {
            loginState.setValue("Network Unavailability")
        }
    }

    /**
     * Returns the cause from the latest frozen-account error or the latest setPendingMessage call,
     * whichever came last, and returns empty if neither has run.
     */
    fun getPendingMessage(): String {
        return pendingMessage
    }

    fun setPendingMessage(pendigMessage: String) {
        this.pendingMessage = pendigMessage
    }
}
