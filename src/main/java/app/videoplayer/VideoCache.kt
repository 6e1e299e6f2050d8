package app.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import sdk.core.g_2

class VideoCache private constructor(private val context: Context) {
    private val cacheLazy: Lazy<g_2> = lazy { buildCache() }

    private val cache: g_2
        get() = cacheLazy.value

    /**
     * The cache is capped at 1GB, built on first use rather than when the singleton is made.
     */
    private fun buildCache(): g_2 {
        return g_2.b_2(context)
            .h(1024 * 1024 * 1024L)  // 1GB缓存
            .a()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: VideoCache? = null

        private fun getCacheFor(context: Context): g_2? {
            // Double-checked creation; the first caller's context is the one kept for the process
            // lifetime.
            if (instance == null) {
                synchronized(VideoCache::class.java) {
                    if (instance == null) {
                        instance = VideoCache(context)
                    }
                }
            }
            return instance!!.cache
        }

        /**
         * Blank urls return null without building the cache.
         */
        fun proxyUrl(context: Context, url: String): String? {
            if (url.isBlank()) return null
            val cache = getCacheFor(context)
            return cache?.j(url)
        }
    }
}
