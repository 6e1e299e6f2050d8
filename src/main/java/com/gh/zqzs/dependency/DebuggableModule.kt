/*
 * Builds the OkHttp clients for API traffic. The two clients are identical except for their
 * timeouts. Each call runs the application interceptors in the order they are added, then the
 * shared disk cache, then the two network interceptors. Both methods get their Cache through
 * cacheFor, so they share one Cache object over the same directory.
 */
package com.gh.zqzs.dependency

import com.gh.zqzs.App
import com.gh.zqzs.common.network.OkHttpCacheInterceptor
import com.gh.zqzs.common.network.OkHttpInterceptor
import com.gh.zqzs.common.network.OkHttpNetworkInterceptor
import com.gh.zqzs.common.network.OkHttpSignInterceptor
import com.gh.zqzs.common.network.TokenInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

@Module
class DebuggableModule {

    @ApiScope
    @Provides
    fun createClient(): OkHttpClient {
        val file = File(App.instance.cacheDir, "zqzs_cache")
        // 10 * 1024 * 1024 = 10,485,760 bytes. This size applies only when cacheFor builds a new
        // Cache; a reused one keeps the size it was created with.
        val cacheSize: Long = 10 * 1024 * 1024
        val cache = cacheFor(file, cacheSize)
        val builder = OkHttpClient.Builder()
        builder.apply {
            cache(cache)
            addInterceptor(app.api.ApiHostInterceptor())
            addInterceptor(OkHttpInterceptor())
            addInterceptor(OkHttpCacheInterceptor())
            addInterceptor(TokenInterceptor())
            // Network interceptors run after the cache, and only for requests that actually go to
            // the network, so a response served from the cache never passes through them.
            addNetworkInterceptor(OkHttpSignInterceptor())
            addNetworkInterceptor(OkHttpNetworkInterceptor())
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(20, TimeUnit.SECONDS)
        }
        return builder.build()
    }

    @ApiScope
    @Provides
    fun createQuickTimeoutClient(): OkHttpClient {
        val file = File(App.instance.cacheDir, "zqzs_cache")
        val cacheSize: Long = 10 * 1024 * 1024
        val cache = cacheFor(file, cacheSize)
        val builder = OkHttpClient.Builder()
        builder.apply {
            cache(cache)
            addInterceptor(app.api.ApiHostInterceptor())
            addInterceptor(OkHttpInterceptor())
            addInterceptor(OkHttpCacheInterceptor())
            addInterceptor(TokenInterceptor())
            addNetworkInterceptor(OkHttpSignInterceptor())
            addNetworkInterceptor(OkHttpNetworkInterceptor())
            // These 6-second limits are the only difference from createClient, which allows 20
            // seconds.
            readTimeout(6, TimeUnit.SECONDS)
            writeTimeout(6, TimeUnit.SECONDS)
            connectTimeout(6, TimeUnit.SECONDS)
        }
        return builder.build()
    }

    companion object {
        private var sharedCache: Cache? = null

        /**
         * Synchronized so that two clients built at the same moment cannot each create a Cache on
         * one directory. File equality compares paths, so both methods match the held Cache.
         * Asking for a different file replaces the held Cache.
         */
        @Synchronized
        fun cacheFor(file: File, size: Long): Cache =
            sharedCache?.takeIf { it.directory() == file } ?: Cache(file, size).also { sharedCache = it }
    }

}
