package app.api

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's servers at another API server when the system property zqzs.api.base is set
 * (e.g. http://127.0.0.1:8080, the stand-in of stubs/apiserver): a request to any host of the
 * app's servers (*.example) goes to that scheme, host and port with its path and query kept.
 * Without the property the given URLs are used.
 */
class ApiHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rewrite(request.url())
        return chain.proceed(if (url == request.url()) request else request.newBuilder().url(url).build())
    }

    companion object {

        const val PROPERTY = "zqzs.api.base"

        @JvmStatic
        fun isAppServer(url: HttpUrl?) = url?.host()?.endsWith(".example") == true

        @JvmStatic
        fun rewrite(url: HttpUrl): HttpUrl {
            val base = System.getProperty(PROPERTY)?.let { HttpUrl.parse(it) } ?: return url
            if (!isAppServer(url)) return url
            return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
        }

        @JvmStatic
        fun rewrite(url: String): String = HttpUrl.parse(url)?.let { rewrite(it).toString() } ?: url
    }
}
