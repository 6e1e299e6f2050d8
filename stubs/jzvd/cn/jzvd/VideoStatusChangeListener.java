// Stand-in for the forked JiaoZiVideoPlayer's Jzvd.VideoStatusChangeListener, which the served jiaozivideoplayer
// 7.7.0 lacks (its Jzvd cannot gain a nested type, so this stands beside it): told when a player starts playing
// or pauses.
package cn.jzvd;

public interface VideoStatusChangeListener {
    void onVideoPause();

    void onVideoPlaying();
}
