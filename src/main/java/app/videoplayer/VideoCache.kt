/*
 * Hands out local proxy URLs that let video streams be cached on disk, through one shared
 * HttpProxyCacheServer capped at 1 GiB. The server is built lazily on first use. The singleton
 * keeps the Context from the first call, and later contexts are ignored.
 */
package app.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

class VideoCache private constructor(private val context: Context) {
    /**
     * The server is built on the first access to cache and not at construction.
     */
    private val cacheLazy: Lazy<HttpProxyCacheServer> = lazy { buildCache() }

    private val cache: HttpProxyCacheServer
        get() = cacheLazy.value

    private fun buildCache(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .maxCacheSize(1024 * 1024 * 1024L)  // 1GB缓存
            .build()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: VideoCache? = null

        /**
         * Double-checked locking, so concurrent first callers create only one VideoCache.
         */
        private fun getCacheFor(context: Context): HttpProxyCacheServer? {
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
         * A blank url returns null without creating the cache; any other url is rewritten by the
         * proxy server.
         */
        fun getCacheUrl(context: Context, url: String): String? {
            if (url.isBlank()) return null
            val cache = getCacheFor(context)
            return cache?.getProxyUrl(url)
        }
    }
}
