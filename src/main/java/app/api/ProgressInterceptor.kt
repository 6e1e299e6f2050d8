/*
 * Reports download progress as whole percentages for URLs that have a listener registered in the
 * shared listeners map. intercept wraps a matching response body in ProgressResponseBody. Its
 * source counts bytes as the caller reads them and calls the listener whenever the percentage
 * changes. A listener must be registered before the request runs, because it is looked up by the
 * exact URL string when the body is wrapped.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import java.io.IOException

/**
 * 进度拦截器
 */
class ProgressInterceptor : Interceptor {

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    class ProgressResponseBody(url: String?, private val responseBody: ResponseBody) : ResponseBody() {

        /**
         * Captured once at construction; later changes to the map do not affect this body.
         */
        private var listener: ProgressListener? = listeners[url]

        private var bufferedSource: BufferedSource? = null

        override fun contentType(): MediaType? {
            return responseBody.contentType()
        }

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun source(): BufferedSource {
            if (bufferedSource == null) {
                // Created lazily and reused, so every read goes through the same byte counter.
                bufferedSource = Okio.buffer(ProgressSource(responseBody.source()))
            }
            return bufferedSource!!
        }

        private inner class ProgressSource(source: Source?) : ForwardingSource(source!!) {

            private var totalBytesRead = 0L

            private var lastProgress = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                val totalLength = responseBody.contentLength()

                if (bytesRead == -1L) { // this source is exhausted, should notify 100
                    // At end of stream the count is set to the full length, so the last report is
                    // 100.
                    totalBytesRead = totalLength
                } else {
                    totalBytesRead += bytesRead
                }

                // For example, 512 of 2048 bytes gives 25. With an unknown length (-1), the last
                // value repeats until the stream ends and then becomes 100.
                val progress = if (totalLength > 0) (100.0f * totalBytesRead / totalLength).toInt().coerceIn(0, 100)
                        else if (bytesRead == -1L) 100 else lastProgress

                if (listener != null && progress != lastProgress) {
                    listener!!.onProgress(progress)
                }

                // Once all bytes are counted, the listener is dropped so no further reports are
                // sent. With an unknown length this happens at end of stream, where both values
                // are -1.
                if (listener != null && totalBytesRead == totalLength) { // download complete,
                    // remove this listener
                    listener = null
                }

                lastProgress = progress

                return bytesRead
            }
        }

    }

    companion object {

        /**
         * Keyed by the full request URL string and shared by all interceptor instances.
         */
        val listeners: MutableMap<String, ProgressListener> = HashMap()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val response = chain.proceed(request)
        if (listeners[url] == null) return response

        val body = response.body() ?: return response

        return response.newBuilder()
                .body(ProgressResponseBody(url, body))
                .build()
    }
}
