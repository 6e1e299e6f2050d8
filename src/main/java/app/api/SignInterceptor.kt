/*
 * Adds client identification headers to every outgoing request. For requests to the SDK host other
 * than the time endpoint, it also replaces the URL and adds an Authorization header from the SDK's
 * signing call. Requests whose URL has an empty path segment are answered locally with a 404 and
 * never reach the network.
 */
package app.api

import com.gh.zqzs.App
import com.gh.zqzs.common.util.DeviceMetaEncoder
import com.zhiqu.sdk.utils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException

class SignInterceptor : Interceptor {

    private fun readRequestBody(request: Request): String {
        return try {
            val body = request.body()
            var bodyString = ""
            // Returns "" when there is no body, when its length is 0 or unknown (-1), or when
            // writing it fails.
            if (body != null && body.contentLength() > 0) {
                val buffer = Buffer()
                body.writeTo(buffer)
                bodyString = buffer.readUtf8()
            }
            bodyString
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()

        if (request.url().pathSegments().contains("")) {
            return Response.Builder()
                    .code(404)
                    .request(request)
                    .protocol(Protocol.HTTP_2)
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}"))
                    .message("missing url path")
                    .build()
        }

        val builder = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", App.instance.getUserAgent2())
                .addHeader("META", DeviceMetaEncoder.encodeDeviceMeta())
                .addHeader("client", "android")

        // The SDK prefix is passed through ApiHostInterceptor.rewrite, so this check matches the
        // rewritten host.
        if (url.startsWith(ApiHostInterceptor.rewrite(ApiManager.SDK_BASE_URL)) && !url.endsWith("/time")) {
            val sdkContext = App.instance.applicationContext
            val result = utils.getAPISignature(sdkContext, readRequestBody(request), url, request.method())
            // Index 0 of the signing result is the URL to send, and index 1 is the signature
            // placed after "SIGNATURE-V2 ".
            builder.addHeader("Authorization", "SIGNATURE-V2 " + result[1]).url(result[0])
        }

        return chain.proceed(builder.build())
    }

}
