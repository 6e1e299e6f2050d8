package app.api

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheControlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = response.header("Cache-Control")
        val maxAge = parseMaxAge(cacheControl)
        return response.newBuilder()
                .header("Cache-Control", "public, max-age=$maxAge")
                .removeHeader("Pragma")
                .build()
    }

    private fun parseMaxAge(header: String?): Long {
        // A missing header, or one with no recognized directive, leaves the result at 0 seconds.
        var result: Long = 0 //no-cache 或 no-store， max-age = 0
        if (header != null) {
            // Directives are read from left to right and the last recognized one wins. For
            // example, "public, max-age=300" gives 300, while "max-age=300, no-cache" gives 0.
            val parts = header.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in parts) {
                val trimmed = part.trim { it <= ' ' }
                if (trimmed == "no-cache" || trimmed == "no-store") {
                    result = 0
                } else if (trimmed.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=". A value that cannot be parsed, as in
                        // "max-age=abc", yields 0.
                        result = java.lang.Long.parseLong(trimmed.substring(8))
                    } catch (e: Exception) {
                        //无法解析时按 0 处理
                        result = 0
                    }

                } else if (trimmed == "must-revalidate" || trimmed == "proxy-revalidate") {
                    result = 0
                }
            }
        }
        return result
    }
}
