/*
 * Retries a request when proceeding down the chain throws, making at most three attempts. If every
 * attempt fails, the failure is turned into one IOException.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class RetryInterceptor : Interceptor {
    companion object {
        private const val RETRY_COUNT = 2
    }

    private fun proceedWithRetry(chain: Interceptor.Chain, request: Request): Response? {
        var response: Response? = null
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = proceedWithRetry(chain, request)

        var tryCount = 0
        // ++tryCount takes the values 1 and then 2, which allows up to two retries after the first
        // call. Any response stops the loop, including one with an HTTP error code.
        while (response == null && ++tryCount <= RETRY_COUNT) {
            response = proceedWithRetry(chain, request)
        }

        if (response == null) {
            throw IOException("网络错误，请检查后重试")
        }

        return response
    }
}
