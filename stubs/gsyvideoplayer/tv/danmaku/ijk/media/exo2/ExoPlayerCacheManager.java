// Stand-in for GSYVideoPlayer's ExoPlayerCacheManager (the library and ExoPlayer are not served here): a video
// played with caching is kept in the app's cache (through the HttpProxyCacheServer stand-in) and played from
// there once it is whole.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
    private static HttpProxyCacheServer sProxy;

    @Override
    public String doCacheLogic(Context context, String url) {
        if (context == null || url == null) {
            return url;
        }
        synchronized (ExoPlayerCacheManager.class) {
            if (sProxy == null) {
                sProxy = new HttpProxyCacheServer.Builder(context).build();
            }
        }
        return sProxy.getProxyUrl(url);
    }
}
