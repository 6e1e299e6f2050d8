// Stand-in for GSYVideoPlayer's ICacheManager (the library is not served here): turns the url a view asks for into
// the url its player opens when the view caches while playing.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

public interface ICacheManager {
    String doCacheLogic(Context context, String url);
}
