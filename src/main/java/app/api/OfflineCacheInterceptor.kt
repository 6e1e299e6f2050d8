/*
 * When the device has no network, rewrites each request so it is served only from the HTTP cache;
 * when the device is connected, requests pass through unchanged.
 */
package app.api

import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class OfflineCacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtils.isNetworkConnected(App.instance)) { //从缓存中抓取请求的返回数据
            request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7) //最多使用 7 天内的缓存
                    .build()
        }

        return chain.proceed(request)
    }
}
