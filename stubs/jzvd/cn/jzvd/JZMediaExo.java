// Stand-in for the forked JiaoZiVideoPlayer's JZMediaExo (not in the served 7.7.0; ExoPlayer is not served either):
// the MediaPlayer-backed JZMediaSystem, with the mute state shared by every player, applied when a video is
// prepared, and the stack of video urls of the pages opened.
package cn.jzvd;

import android.media.MediaPlayer;

import java.util.Stack;

public class JZMediaExo extends JZMediaSystem {
    public static Stack<String> mVideoUrlStack = new Stack<>();
    public static boolean isMute = false;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        if (isMute) {
            setVolume(0f, 0f);
        }
    }
}
