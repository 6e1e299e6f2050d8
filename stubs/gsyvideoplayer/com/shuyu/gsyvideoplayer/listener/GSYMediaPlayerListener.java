// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (the library is not served here): what a player manager
// reports back to the view that drives it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);

    void onVideoSizeChanged();
}
