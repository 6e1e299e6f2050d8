// Stand-in for the player callback logger the app imports as listener.VideoLogger (part of the GSYVideoPlayer
// set, not served here): a VideoAllCallBack that writes each callback to the debug log; subclasses add to it.
package listener;

import android.util.Log;

public class VideoLogger implements VideoAllCallBack {
    private static final String TAG = "VideoLogger";

    protected void log(String event, String url) {
        Log.d(TAG, event + " " + url);
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        log("onStartPrepared", url);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        log("onPrepared", url);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        log("onClickStartIcon", url);
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        log("onClickStartError", url);
    }

    @Override
    public void onPlay(String url, Object... objects) {
        log("onPlay", url);
    }

    @Override
    public void onResume(String url, Object... objects) {
        log("onResume", url);
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        log("onClickStop", url);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        log("onClickStopFullscreen", url);
    }

    @Override
    public void onPause(String url, Object... objects) {
        log("onPause", url);
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        log("onClickResumeFullscreen", url);
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        log("onClickSeekbar", url);
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        log("onClickSeekbarFullscreen", url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        log("onAutoComplete", url);
    }

    @Override
    public void onComplete(String url, Object... objects) {
        log("onComplete", url);
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        log("onEnterSmallWidget", url);
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        log("onQuitSmallWidget", url);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        log("onPlayError", url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        log("onQuitFullscreen", url);
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        log("onTouchScreenSeekPosition", url);
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        log("onTouchScreenSeekVolume", url);
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        log("onTouchScreenSeekLight", url);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        log("onEnterFullscreen", url);
    }

    @Override
    public void onClickPause(String url, Object... objects) {
        log("onClickPause", url);
    }
}
