// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (the library is not served here): holds one player from
// PlayerFactory, routes a cached url through CacheFactory, keeps the mute state and the display, and hands the
// player's events to the view currently listening.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge, GSYMediaPlayerListener {
    protected Context context;
    protected IPlayerManager playerManager;
    protected boolean needMute;
    /**
     * Held strongly here; the library keeps the listener in a WeakReference.
     */
    private GSYMediaPlayerListener listener;
    private Surface surface;

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Runs at once on the caller's thread; the library posts the prepare to its own handler thread
     * and ignores an empty url.
     */
    @Override
    public void prepare(String url, boolean looping, boolean cache) {
        releaseMediaPlayer();
        String playUrl = url;
        if (cache) {
            ICacheManager cacheManager = CacheFactory.getCacheManager();
            if (cacheManager != null) {
                playUrl = cacheManager.doCacheLogic(context, url);
            }
        }
        playerManager = PlayerFactory.getPlayManager();
        playerManager.initVideoPlayer(context, playUrl, looping, this);
        playerManager.setNeedMute(needMute);
        if (surface != null) {
            playerManager.showDisplay(surface);
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
        }
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerManager == null ? 0 : playerManager.getDuration();
    }

    @Override
    public int getCurrentVideoWidth() {
        return playerManager == null ? 0 : playerManager.getVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return playerManager == null ? 0 : playerManager.getVideoHeight();
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        if (listener != null) {
            listener.onVideoSizeChanged();
        }
    }
}
