// Stand-in for GSYVideoPlayer's IPlayerManager (the library is not served here): one media player behind a
// manager, made by PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface IPlayerManager {
    void initVideoPlayer(Context context, String url, boolean looping, GSYMediaPlayerListener listener);

    void showDisplay(Surface surface);

    void setNeedMute(boolean needMute);

    void start();

    void pause();

    void seekTo(long time);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void release();
}
