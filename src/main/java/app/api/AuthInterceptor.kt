/*
 * Adds the TOKEN and CHANNEL headers to each request and keeps the access token current through
 * TokenRefresher. Before sending, an expired token starts a background refresh. After sending,
 * AccountStatusHandler may take over the response, and a 401 calls refreshToken, whose callbacks
 * replace the local response with either a retry or a substitute. URLs that contain renew skip
 * both refresh paths, so the renew endpoints never trigger a refresh of their own.
 */
package app.api

import app.account3.UserManager
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AccountStatusHandler
import com.gh.zqzs.common.util.JsonUtils
import com.elnebex.sdk.util.TimeUtils
import org.json.JSONObject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class AuthInterceptor : Interceptor {

    /**
     * Reads the token from UserManager on every call, so a retry after a refresh carries the new
     * value; addHeader appends rather than replaces.
     */
    private fun attachToken(request: Request): Request {
        return request.newBuilder()
            .addHeader("TOKEN", UserManager.getToken().access.value)
            .addHeader("CHANNEL", App.flavor)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //is token invalid ?
        if (!chain.request().url().toString().contains("renew")) {
            val token = UserManager.getToken().access
            // Example: with expire 1000 and TimeUtils.getTime() at 1005 a refresh starts, but at
            // 1000 it does not. This request still goes out with the old token, and an empty token
            // never starts a refresh.
            if (token.value.isNotEmpty() && token.expire.toLong() < TimeUtils.getTime()) {
                TokenRefresher.getInstance().refreshOffMainThread(token.value, null)
            }
        }

        var req = chain.request()
        req = attachToken(req)
        var response = chain.proceed(req)
        val handledResponse = AccountStatusHandler.handleResponse(response)
        // A non-null result from AccountStatusHandler is returned as is, so the 401 handling below
        // never sees it.
        if (handledResponse != null) {
            return handledResponse
        }
        // Token rejected: refresh it, then retry or replace the response on failure
        if (response.code() == 401) {
            if (!req.url().toString().contains("renew")) {
                TokenRefresher.getInstance().refreshToken(req.header("TOKEN"), object :
                    TokenRefresher.TokenCallback {

                    override fun onSuccess(token: String?) {
                        // Starts from chain.request() rather than req, so the retried request gets
                        // only one set of auth headers.
                        var retry = chain.request()
                        retry = attachToken(retry)
                        // The refresh runs on this thread, so the callback replaces the 401
                        // response before the return below.
                        response.close()
                        response = chain.proceed(retry)
                    }

                    override fun onFailure(e: String) {
                        val dataJson = JSONObject()
                        dataJson.put("desc", "")
                        // Keeps the 401 status, request, protocol, headers and message but gives
                        // the caller a new JSON body holding only a desc field.
                        response = Response.Builder()
                            .code(response.code())
                            .request(response.request())
                            .protocol(response.protocol())
                            .body(
                                ResponseBody.create(
                                    MediaType.get("application/json"),
                                    JsonUtils.toJson(dataJson)
                                )
                            ).headers(response.headers())
                            .message(response.message())
                            .build()
                    }
                })
            }
        }
        // This is the original response, the retried one from onSuccess, or the substitute from
        // onFailure.
        return response
    }
}
