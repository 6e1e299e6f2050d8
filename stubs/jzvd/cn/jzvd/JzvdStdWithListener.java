// Stand-in for the forked JiaoZiVideoPlayer's additions to JzvdStd that the served 7.7.0 lacks (setListener, the
// thumbImageView name of the poster): a JzvdStd that tells its VideoStatusChangeListener when it plays or pauses.
// The app's video views that use these extend this class.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JzvdStdWithListener extends JzvdStd {
    public ImageView thumbImageView;
    private VideoStatusChangeListener listener;

    public JzvdStdWithListener(Context context) {
        super(context);
    }

    public JzvdStdWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }

    public void setListener(VideoStatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.onVideoPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            listener.onVideoPause();
        }
    }
}
