/*
 * Keeps one shared video proxy cache server, built on first request with count and size limits;
 * cached files are named from the current cache name rather than the URL, so callers set the name
 * before requesting a video.
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.FileNameGenerator

class VideoCacheManager private constructor(private val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: VideoCacheManager? = null

        /**
         * Double-checked locking: only the first caller's context is stored, and later contexts
         * are ignored.
         */
        fun getInstance(context: Context): VideoCacheManager = instance ?: synchronized(VideoCacheManager::class.java) {
            instance ?: VideoCacheManager(context).also {
                instance = it
            }
        }
    }

    private lateinit var httpProxyCacheServer: HttpProxyCacheServer

    private var cacheName: String? = null

    fun getHttpProxyCacheServer(): HttpProxyCacheServer {
        // Created lazily on first request
        if (!::httpProxyCacheServer.isInitialized) {
            httpProxyCacheServer = createProxyServer()
        }
        return httpProxyCacheServer
    }

    /**
     * Returns this so calls chain, e.g. setCacheName(id).getHttpProxyCacheServer().
     */
    fun setCacheName(name: String?): VideoCacheManager {
        cacheName = name
        return this
    }

    private fun createProxyServer(): HttpProxyCacheServer {
        // Caps the cache at 20 files and 1024³ = 1,073,741,824 bytes.
        return HttpProxyCacheServer.Builder(context)
                .maxCacheFilesCount(20)
                .maxCacheSize(1024L * 1024 * 1024)
                .fileNameGenerator(object : FileNameGenerator {
                    override fun generate(url: String): String {
                        // cacheName is read on each call, so a name such as "intro" yields
                        // "intro.mp4" for every URL until it changes.
                        return if (cacheName == null) "" else cacheName!! + ".mp4"
                    }
                })
                .build()
    }

}
