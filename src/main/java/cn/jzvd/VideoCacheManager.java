/*
 * Lazily creates one shared manager and one shared HttpProxyCacheServer, each behind a
 * double-checked lock on the class, with the server built from the first caller's context.
 */
package cn.jzvd;

import android.annotation.SuppressLint;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

class VideoCacheManager {

    @SuppressLint("StaticFieldLeak")
    private static VideoCacheManager videoCacheManager;
    private static HttpProxyCacheServer httpProxyCacheServer;
    private Context context;

    private VideoCacheManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    static VideoCacheManager getVideoCacheManager(Context context) {
        VideoCacheManager localVideoManager = videoCacheManager;
        if (localVideoManager == null) {
            synchronized (VideoCacheManager.class) {
                // This is read again under the lock so a thread that waited reuses the instance
                // another thread just stored.
                localVideoManager = videoCacheManager;
                if (localVideoManager == null) {
                    localVideoManager = new VideoCacheManager(context);
                    videoCacheManager = localVideoManager;
                }
            }
        }
        return localVideoManager;
    }

    /**
     * The product 1,073,741,824 still fits in an int.
     */
    private HttpProxyCacheServer newProxy() {
        // Proxy cache server with a 1 GB cache size
        return new HttpProxyCacheServer.Builder(context)
            .maxCacheSize(1024 * 1024 * 1024)
            .build();
    }

    /**
     * The server is built only on the first call.
     */
    HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer proxy = httpProxyCacheServer;
        if (proxy == null) {
            synchronized (VideoCacheManager.class) {
                proxy = httpProxyCacheServer;
                if (proxy == null) {
                    proxy = newProxy();
                    httpProxyCacheServer = proxy;
                }
            }
        }
        return proxy;
    }
}
