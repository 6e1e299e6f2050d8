/*
 * Adds token and channel headers to each outgoing request and reacts to two kinds of server
 * answer. On a 401 from a URL without "renew" in it, one caller at a time claims the refresh
 * through tryStartRefresh. If the refresh token is missing or expired, the user is cleared and
 * sent to a login screen; otherwise a refresh call is made, and on success the request is sent
 * again with the new access token. On a 400 whose body contains "ACCOUNT FROZEN" for a logged-in
 * user, a dialog is posted to the main thread, at most once until it is dismissed. The flags in
 * the companion are shared by all instances and keep refreshes, redirects and dialogs from
 * repeating.
 */
package com.gh.zqzs.common.network

import android.app.Activity

import com.gh.zqzs.App
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.SentryHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.NotConfigLimitActivity
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.Refresh
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.SplashActivity
import com.fenvifen.rdownload.ExecutorProvider
import app.cache.CacheManager as AppManager

import io.reactivex.disposables.Disposable

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

class TokenInterceptor : Interceptor {

    /**
     * Reads TOKEN from UserManager at call time, so calling this again after a refresh picks up
     * the newly saved access token; addHeader appends rather than replaces, so any header of the
     * same name already on the request stays too.
     */
    private fun withAuthHeaders(request: Request): Request {
        val builder = request.newBuilder()
        builder.addHeader("TOKEN", UserManager.getToken().access.value)
        builder.addHeader("CHANNEL", App.getChannel())
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // 拿到 Request
        val request = chain.request()
        // 构造新的 Request
        val newRequest = withAuthHeaders(request)
        // The first attempt always carries the headers; okhttpResponse is a var because the
        // refresh success path replaces it with the retried response.
        var okhttpResponse: okhttp3.Response = chain.proceed(newRequest)
        // 如果发现HTTP状态码为 401
        if (okhttpResponse.code() == 401) {
            // A 401 from a URL containing "renew" never starts a refresh, and tryStartRefresh
            // returns false while another refresh is claimed; in both cases the 401 response is
            // passed on unchanged.
            val url = newRequest.url().toString()
            // 尝试去刷新
            if (!url.contains("renew") && tryStartRefresh()) {
                // 防止ApiService重复创建
                val tokenRefresh: Refresh = UserManager.getToken().refresh
                // The refresh token counts as unusable when expire is 0, the value is empty, or
                // expire (in seconds) is before now; e.g. expire 1_000_000 against a clock of
                // 1_000_500_000 ms gives 1_000_500 seconds, so it has expired.
                if (tokenRefresh.expire == (0).toLong()
                        || tokenRefresh.value.isEmpty()
                        || tokenRefresh.expire < System.currentTimeMillis() / 1000) { //说明 refreshToken 过期
                    // 清理用户信息
                    refreshing = false
                    // refreshing was released just above, so after the user logs in again a later
                    // 401 can claim a new refresh.
                    UserManager.clearUser()
                    ToastUtils.showLongToastAsync("登录信息已失效，请重新登录")
                    // 重新登录
                    val activity = AppManager.getInstance().currentActivity()
                    if (activity != null) {
                        // loginRedirecting is set here and never reset in the shown code, so only
                        // the first expired session opens a login screen; nothing is opened over
                        // SplashActivity.
                        if (!loginRedirecting && activity !is SplashActivity) {
                            loginRedirecting = true
                            // Fast login is chosen when TokenUtils holds a non-empty token;
                            // otherwise the code-based login screen opens.
                            if (TokenUtils.getToken().isNotEmpty()) {
                                // 使用一键登录
                                IntentUtils.openFastLogin(activity)
                            } else {
                                // 使用验证码登录
                                IntentUtils.openLogin(activity)
                            }
                        }
                        // Splash and main activities stay open; any other current activity is
                        // finished even when no login screen was opened this time.
                        if (activity !is SplashActivity && activity !is MainActivity) {
                            // 关闭当前页面
                            activity.finish()
                        }
                    }
                } else {
                    // 重新获取新的 AccessToken
                    val module = AppModule()
                    val userService = module
                            .provideApiService(module.provideRetrofit(DebuggableModule().createQuickTimeoutClient()))
                    // 拼接请求报文体
                    val params = HashMap<String, String>()
                    params["refresh_token"] = UserManager.getToken().refresh.value
                    params["action"] = "keep_alive"
                    // The body is a JSON object with two string fields, refresh_token and action
                    // set to "keep_alive", sent as application/json.
                    val body = RequestBody.create(MediaType.get("application/json"), JSONObject(params).toString())
                    // The subscription is kept in the companion so that whichever callback runs
                    // can dispose of it after handling the result.
                    refreshDisposable = userService.refreshToken(body)
                            .subscribeWith(object : Response<Login>() {
                                override fun onError(error: NetworkError) {
                                    super.onError(error)
                                    SentryHelper.reportEventWithTags("刷新Token失败",
                                            "error.code", "${error.code}",
                                            "error.message", error.message)
                                    // Only error code 40034 clears the user. On any other failure
                                    // refreshing is cleared as well, so a later 401 can try to
                                    // refresh again.
                                    refreshing = false
                                    if (error.code == 40034) {
                                        refreshing = false
                                        UserManager.clearUser()
                                        ToastUtils.showLongToastAsync("登录信息已失效，请重新登录")
                                        // 重新登录
                                        val activity = AppManager.getInstance().currentActivity() ?: return@onError

                                        // For code 40034, activities other than Splash, Main and
                                        // NotConfigLimitActivity open a login screen (only on the
                                        // first redirect) and are then finished.
                                        if (activity !is SplashActivity && activity !is MainActivity && activity !is NotConfigLimitActivity) {
                                            if (!loginRedirecting) {
                                                loginRedirecting = true
                                                if (TokenUtils.getToken().isNotEmpty()) {
                                                    // 使用一键登录
                                                    IntentUtils.openFastLogin(activity)
                                                } else {
                                                    // 使用验证码登录
                                                    IntentUtils.openLogin(activity)
                                                }
                                            }
                                            // 关闭当前页面
                                            activity.finish()
                                        } else {
                                            // A NotConfigLimitActivity gets the same treatment
                                            // only when isGameInfoFragment() is false; Splash,
                                            // Main and the game-info case stay open with no
                                            // redirect.
                                            if (activity is NotConfigLimitActivity &&
                                                    !NotConfigLimitActivity.isGameInfoFragment()) {
                                                if (!loginRedirecting) {
                                                    loginRedirecting = true
                                                    if (TokenUtils.getToken().isNotEmpty()) {
                                                        // 使用一键登录
                                                        IntentUtils.openFastLogin(activity)
                                                    } else {
                                                        // 使用验证码登录
                                                        IntentUtils.openLogin(activity)
                                                    }
                                                }
                                                // 关闭当前页面
                                                activity.finish()
                                            }
                                        }
                                    }
                                    // Runs on every error after the 40034 branch, including the
                                    // case where that branch returns early because no activity is
                                    // current.
                                    refreshDisposable?.dispose()
                                }

                                // Saves the new login, marking it as mobile when the stored
                                // login_type is "mobile", closes the 401 response and repeats the
                                // request.
                                override fun onSuccess(data: Login) {
                                    refreshing = false
                                    // 保存 Login 信息
                                    UserManager.saveLogin(data, SPUtils.getString3("login_type") == "mobile")
                                    // 使用新的 AccessToken, 重新构造请求
                                    okhttpResponse.close()
                                    // chain.request() is the request without the added headers, so
                                    // withAuthHeaders gives it a single TOKEN header carrying the
                                    // new value instead of a second one stacked onto newRequest.
                                    okhttpResponse = chain.proceed(withAuthHeaders(chain.request()))
                                    refreshDisposable?.dispose()
                                }
                            })
                }
            }
        }
        // 账号被冻结时在主线程弹窗提示
        if (okhttpResponse.code() == 400) {
            // peekBody copies up to Int.MAX_VALUE - 1 bytes without consuming the response body,
            // so whoever receives the response can still read it.
            val body = okhttpResponse.peekBody(Int.MAX_VALUE - 1L).string()
            // The flag is checked here without a lock to skip the work early, then claimed under
            // the lock by tryClaimFrozenShown, so two 400s arriving together show one dialog.
            if (body.contains("ACCOUNT FROZEN")
                    && !accountFrozenShown
                    && UserManager.isLoggedIn()) {
                val activity = AppManager.getInstance().currentActivity()
                if (activity != null && activity !is SplashActivity && tryClaimFrozenShown()) {
                    // The dialog touches the UI, so it is posted through the main executor instead
                    // of being shown from the thread running intercept.
                    val handler = ExecutorProvider.getInstance().mainExecutor
                    handler.execute {
                        // The message takes the "cause" string from the 400 body parsed as JSON;
                        // both buttons reset accountFrozenShown and clear the user, and the first
                        // also opens the support web page.
                        DialogUtils.showAlertDialog(activity, "提示",
                                "账号状态异常（${JSONObject(body).getString("cause")}），您已被强制下线",
                                "联系客服",
                                "知道了",
                                {
                                    accountFrozenShown = false
                                    UserManager.clearUser()
                                    IntentUtils.openWebView(activity, "https://static.example/v3d5/index.html#/custom")
                                },
                                {
                                    accountFrozenShown = false
                                    UserManager.clearUser()
                                })
                    }
                }
            }
        }
        return okhttpResponse
    }

    companion object {

        /**
         * These are shared across all interceptor instances. refreshing and accountFrozenShown
         * are claimed through a synchronized check; the others are plain fields with no
         * synchronization.
         */
        @Volatile
        private var refreshing = false

        /**
         * Check and set run under the companion's lock, so when two threads hit a 401 together
         * only one gets true.
         */
        @Synchronized
        private fun tryStartRefresh(): Boolean {
            if (refreshing) return false
            refreshing = true
            return true
        }

        /**
         * A plain field with no lock, set just before a login screen is opened.
         */
        private var loginRedirecting = false

        @Volatile
        private var accountFrozenShown = false

        @Synchronized
        private fun tryClaimFrozenShown(): Boolean {
            if (accountFrozenShown) return false
            accountFrozenShown = true
            return true
        }

        /**
         * Holds the in-flight refresh subscription; a new refresh overwrites it.
         */
        private var refreshDisposable: Disposable? = null
    }
}
