// Stand-in for the forked JiaoZiVideoPlayer's SimpleOnVideoStatusChangeListener (not in the served 7.7.0): a
// VideoStatusChangeListener whose callbacks do nothing until overridden; playing is also reported as
// onVideoPlaying(true).
package cn.jzvd;

public class SimpleOnVideoStatusChangeListener implements VideoStatusChangeListener {
    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoPlaying() {
        onVideoPlaying(true);
    }

    public void onVideoPlaying(boolean isPlaying) {
    }
}
