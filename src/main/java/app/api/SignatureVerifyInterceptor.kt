/*
 * Checks successful responses from the SDK host against the signature the request was sent with.
 * Any response that fails the check is replaced with a 400 whose body is BAD_REQUEST_BODY. Only
 * 200 responses are checked, and only for requests carrying an Authorization header of exactly two
 * space-separated parts. All other responses pass through as received.
 */
package app.api

import android.text.TextUtils
import com.gh.zqzs.App
import com.zhiqu.sdk.utils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class SignatureVerifyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        val url = request.url().toString()

        if (url.startsWith(ApiHostInterceptor.rewrite(ApiManager.SDK_BASE_URL)) && !url.endsWith("util/time")
                && response.code() == 200) {
            val requestAuth = request.header("Authorization")
            val responseAuth = response.header("Authorization")

            // A Regex.split limit of 0 means no limit, so "SIGNATURE-V2 abc" splits into two parts
            // and abc becomes the request signature.
            if (!TextUtils.isEmpty(requestAuth) && " ".toRegex().split(requestAuth!!, 0).size == 2) {
                val requestSignature = requestAuth.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val responseSignature = if (!TextUtils.isEmpty(responseAuth) && " ".toRegex().split(responseAuth!!, 0).size == 2) {
                    responseAuth.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                } else {
                    null
                }

                // The expected value is computed from the response body and the request signature
                // joined by "#". A response without a two-part Authorization header has no
                // signature and fails the check.
                val pair = if (responseSignature == null) {
                    null
                } else {
                    // peekBody copies the body without consuming it, so the original response can
                    // still be read downstream.
                    val bodyAsString = response.peekBody((Integer.MAX_VALUE - 1).toLong()).string()
                    utils.getSignature(App.instance.applicationContext, "$bodyAsString#$requestSignature")
                }
                if (pair == null || pair != responseSignature) {
                    response = response.newBuilder().code(400).message("Bad Request").body(BAD_REQUEST_BODY).build()
                }
            }

        }

        return response
    }

    companion object {

        private val BAD_REQUEST_BODY = ResponseBody.create(
                MediaType.parse("application/json"),
                "{\"msg\":\"BAD DATA\"}".toByteArray(Charsets.UTF_8))
    }
}
