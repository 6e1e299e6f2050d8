package app.api

import app.account3.UserManager
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AccountStatusHandler
import com.gh.zqzs.common.util.JsonUtils
import com.zhiqu.sdk.util.TimeUtils
import org.json.JSONObject
import ri.a0_2
import ri.c0_2
import ri.d0_2
import ri.u_2
import ri.v_2

/**
 * Adds TOKEN and CHANNEL headers, refreshes tokens ahead of expiry, and handles 401 replies.
 */
class AuthInterceptor : u_2 {

    private fun attachToken(request: a0_2): a0_2 {
        return request.h()
            .a("TOKEN", UserManager.loginInfo.token.value)
            .a("CHANNEL", App.flavor)
            .b()
    }

    override fun intercept(chain: u_2.a_2): c0_2 {
        //is token invalid ?
        if (!chain.p().i().toString().contains("renew")) {
            val token = UserManager.loginInfo.token
            // An empty token is never refreshed; the expire time is compared with
            // TimeUtils.getTime() in the same units.
            if (token.value.isNotEmpty() && token.expire < TimeUtils.getTime()) {
                TokenRefresher.getInstance().refreshOffMainThread(token.value, null)
            }
        }

        var req = chain.p()
        req = attachToken(req)
        var response = chain.d(req)
        // A non-null result from the account-status handler replaces the response and skips the
        // 401 handling.
        val handledResponse = AccountStatusHandler.handleResponse(response)
        if (handledResponse != null) {
            return handledResponse
        }
        // Token rejected: refresh it, then retry or replace the response on failure
        if (response.n() == 401) {
            if (!req.i().toString().contains("renew")) {
                TokenRefresher.getInstance().refreshOffMainThread(req.c("TOKEN"), object :
                    TokenRefresher.TokenCallback {

                    override fun onSuccess(token: String?) {
                        var retry = chain.p()
                        retry = attachToken(retry)
                        // The callback replaces the 401 response only if it runs before the return
                        // below.
                        response = chain.d(retry)
                    }

                    override fun onFailure(e: String) {
                        val dataJson = JSONObject()
                        // On refresh failure the body becomes {"desc":""} with the original code,
                        // headers, message and protocol kept.
                        dataJson.put("desc", "")
                        response = c0_2.a_2()
                            .g(response.n())
                            .q(response.y0())
                            .n(response.v0())
                            .b(
                                d0_2.I(
                                    v_2.d("application/json"),
                                    JsonUtils.toJson(dataJson)
                                )
                            ).k(response.V())
                            .c()
                    }
                })
            }
        }
        return response
    }
}
