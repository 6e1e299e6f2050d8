package com.gh.zqzs.common.util

import app.account3.UserManager
import app.cache.CacheManager
import com.gh.zqzs.view.SplashActivity
import okhttp3.Response
import org.json.JSONObject

/**
 * Watches the app's answers for a frozen account: an HTTP 400 whose body says ACCOUNT FROZEN signs
 * the user out, once, with a dialog giving the cause and a way to customer service. Such an
 * answer comes back as handled; any other answer gives null.
 */
object AccountStatusHandler {

    @Volatile
    private var accountFrozenShown = false

    @Synchronized
    private fun claimFrozenShown(): Boolean {
        if (accountFrozenShown) return false
        accountFrozenShown = true
        return true
    }

    fun handleResponse(response: Response): Response? {
        if (response.code() != 400) return null
        // peekBody leaves the body for the caller to read.
        val body = response.peekBody(Int.MAX_VALUE - 1L).string()
        if (!body.contains("ACCOUNT FROZEN")) return null
        if (!accountFrozenShown && UserManager.isLoggedIn()) {
            val activity = CacheManager.getInstance().currentActivity()
            if (activity != null && activity !is SplashActivity && claimFrozenShown()) {
                val cause = try {
                    JSONObject(body).optString("cause")
                } catch (e: Exception) {
                    ""
                }
                activity.runOnUiThread {
                    DialogUtils.showAlertDialog(activity, "提示",
                            "账号状态异常（$cause），您已被强制下线",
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
        return response
    }
}
