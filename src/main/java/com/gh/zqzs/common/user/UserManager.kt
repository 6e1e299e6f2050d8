/*
 * Keeps the current login (user and token) and the user profile in memory, mirrored as JSON
 * strings in SPUtils storage under "key_user" and "key_user_info". Every write stores the JSON
 * first and then reloads the in-memory copy through loadUser or loadUserInfo, so the getters
 * return what was last persisted. The init block fills both copies from storage on first access to
 * the object. saveLogin also reports a first-login behavior once per stored flag and passes the
 * login JSON to TokenUtils.
 */
package com.gh.zqzs.common.user

import android.text.TextUtils

import com.gh.zqzs.App
import com.gh.zqzs.common.util.HashUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.Access
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.Refresh
import com.gh.zqzs.data.Token
import com.gh.zqzs.data.User
import com.gh.zqzs.data.UserInfo
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

import org.json.JSONObject

object UserManager {

    private val gson = Gson()
    /**
     * Defaults used until init replaces them, and again whenever storage yields nothing.
     */
    private var user: User = User()
    private var token: Token = Token(Access(), Refresh())
    private var userInfo: UserInfo = UserInfo()

    init {
        loadUser()
        loadUserInfo()
    }

    private fun postFirstLogin() {
        val module = AppModule()
        // A new Retrofit client with the quick-timeout HTTP client is built on every call rather
        // than shared.
        val api = module.provideApiService(module.provideRetrofit(DebuggableModule().createQuickTimeoutClient()))

        // The behavior name is sent exactly as written here; both outcomes are only logged,
        // nothing is retried.
        api.postBehavior("fisrt_login")
                .n(Schedulers.b())
                .j(AndroidSchedulers.a())
                .l({ LogUtils.logDebug("上传第一次登录成功") }, { e: Throwable -> LogUtils.logDebug("上传第一次登录失败 $e") })
    }

    private fun loadUser() {
        // Gson returns null for an empty string, so after clearUser stores "" this takes the else
        // branch and resets to defaults.
        val login = gson.fromJson(SPUtils.getString3("key_user"), Login::class.java)
        if (login != null) {
            this.user = login.user
            this.token = login.token
        } else {
            this.user = User()
            this.token = Token(Access(), Refresh())
        }
    }

    private fun loadUserInfo() {
        val userInfo = gson.fromJson(SPUtils.getString3("key_user_info"), UserInfo::class.java)
        // Same null fallback as loadUser: a missing or cleared entry yields a fresh UserInfo.
        userInfo?.let {
            this.userInfo = it
        } ?: run {
            this.userInfo = UserInfo()
        }
    }

    fun getUser() = user

    fun getUsername() = user.username

    fun getToken() = token

    fun getUserInfo() = userInfo

    fun clearUser() {
        SPUtils.putString3("key_user", "")
        SPUtils.putString3("key_user_info", "")
        // Reloading after writing "" makes the in-memory copies drop the old login at once.
        loadUserInfo()
        loadUser()
    }

    fun isLoggedIn(): Boolean {
        // Login state depends only on the access token value; TextUtils.isEmpty treats null as
        // empty too.
        return !TextUtils.isEmpty(token.access.value)
    }

    fun saveLogin(login: Login, refresh: Boolean) {
        //检测第一次登录
        if (SPUtils.getBooleanOrDefault("zqzs_first_login", true)) {
            postFirstLogin()
        }
        // Cleared whether or not the post succeeds, so the first-login report is attempted only
        // once.
        SPUtils.putBoolean2("zqzs_first_login", false)
        SPUtils.putString3("key_user", gson.toJson(login))
        loadUser()
        // The same Login is serialized again into a JSONObject for TokenUtils, with the refresh
        // flag passed through unchanged.
        TokenUtils.saveToken(App.app, JSONObject(gson.toJson(login)), refresh)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        SPUtils.putString3("key_user_info", gson.toJson(userInfo))
        loadUserInfo()
    }

    /*计算登录签名的MD5*/
    fun buildLoginSignature(user: String): String {
        val appKey = "YOUR_APP_KEY"
        // Example: user "abc" gives "POST#/users/login#abc#" plus the key; URL encoding turns each
        // '#' into %23 and '/' into %2F before the MD5 is taken.
        val concatenated = "POST#/users/login#$user#$appKey"
        val urlEncodeStr = URLEncoder.encode(concatenated, "utf-8")
        return HashUtils.generateMD5(urlEncodeStr)
    }
}
