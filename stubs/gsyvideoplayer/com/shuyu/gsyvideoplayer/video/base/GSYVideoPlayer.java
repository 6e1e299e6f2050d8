// Stand-in for GSYVideoPlayer's GSYVideoPlayer and its control layer (the library is not served here): the start,
// back, title and bottom widgets (taken from the layout by the library's ids, or added when the layout has none),
// taps that toggle them, a horizontal drag that seeks, and the fullscreen copy laid over the activity.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Finds or adds four control widgets, sends single taps to the subclass's toggle and double taps
 * to play or pause, and lets a horizontal drag seek. Fullscreen builds a second player of the same
 * class over the activity content and hands it the shared manager and state; clearFullscreenLayout
 * hands them back. Unlike the library, vertical drags change neither volume nor brightness, since
 * nothing here sets mChangeVolume or mBrightness, and no progress or seek dialog is shown.
 */
public abstract class GSYVideoPlayer extends GSYVideoView implements View.OnClickListener {
    protected View mStartButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mBottomContainer;
    protected GestureDetector gestureDetector;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIsTouchWiget = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    private GSYVideoPlayer mOriginPlayer;
    private int mSavedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private float mDownX;
    private long mDownPosition;
    private long mSeekTimePosition;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = findOrAdd("start", View.class, start, Gravity.CENTER);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mBackButton = findOrAdd("back", ImageView.class, back, Gravity.TOP | Gravity.START);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        mTitleTextView = findOrAdd("title", TextView.class, title, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mBottomContainer = findOrAdd("layout_bottom", ViewGroup.class, new LinearLayout(context), Gravity.BOTTOM);
        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    clickStartIcon();
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle(e);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /** The layout's view under the library's id name, else the fallback, added to this view. */
    private <T extends View> T findOrAdd(String idName, Class<T> type, T fallback, int gravity) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        addView(fallback, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return fallback;
    }

    protected View findLayoutView(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected abstract void onClickUiToggle(MotionEvent e);

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(mTitle);
        return set;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public boolean isVerticalVideo() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        return manager.getCurrentVideoHeight() > manager.getCurrentVideoWidth();
    }

    /** Whether fullscreen turns the activity to landscape. */
    protected boolean isLockLandByAutoFullSize() {
        return mLockLand || mAutoFullWithSize;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mBackButton && mIfCurrentIsFullscreen && mOriginPlayer != null) {
            clearFullscreenLayout();
        }
    }

    protected void clickStartIcon() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                manager.pause();
                mCurrentPosition = manager.getCurrentPosition();
                setStateAndUi(CURRENT_STATE_PAUSE);
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickPause(mUrl, mTitle, this);
                    }
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null && mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                }
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (mUrl.isEmpty()) {
                    return;
                }
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) {
                        mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                    }
                }
                prepareVideo();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mChangePosition = false;
                mDownX = event.getX();
                mDownPosition = manager.getCurrentPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                boolean seekable = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
                if (!mChangePosition && seekable && (mIsTouchWiget || mIfCurrentIsFullscreen)
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mChangePosition = true;
                }
                // Seeking is linear, with no ratio setting: the whole view width stands for the
                // whole duration. On a 1000 px wide view, a 250 px drag over a 60000 ms video
                // moves 15000 ms from the down position, clamped to 0 and the duration.
                if (mChangePosition && getWidth() > 0) {
                    long duration = manager.getDuration();
                    mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (long) (duration * dx / getWidth())));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    manager.seekTo(mSeekTimePosition);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mUrl, mTitle, this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Lays a new player of this class over the activity (id full_id) that takes over this player's manager,
     * state and options; its back button returns playback here.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        int fullId = getResources().getIdentifier("full_id", "id", getContext().getPackageName());
        View old = content.findViewById(fullId);
        if (old != null) {
            content.removeView(old);
        }
        GSYVideoPlayer copy;
        try {
            // The copy needs a public constructor that takes only a Context; the library looks up
            // a (Context, Boolean) constructor instead, so a subclass that has only that one makes
            // this method return null.
            copy = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        copy.setId(fullId);
        copy.setBackgroundColor(Color.BLACK);
        copy.mOriginPlayer = this;
        copy.mIfCurrentIsFullscreen = true;
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mCache = mCache;
        copy.mLooping = mLooping;
        copy.mLockLand = mLockLand;
        copy.mAutoFullWithSize = mAutoFullWithSize;
        copy.mIsTouchWiget = mIsTouchWiget;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mTitleTextView.setText(mTitle);
        content.addView(copy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getGSYVideoManager().setListener(copy);
        copy.addTextureView();
        copy.setStateAndUi(mCurrentState);
        copy.mSavedOrientation = activity.getRequestedOrientation();
        if (isLockLandByAutoFullSize()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, copy);
        }
        return copy;
    }

    /** Called on the fullscreen copy: gives playback back to the player it was made from and removes itself. */
    protected void clearFullscreenLayout() {
        GSYVideoPlayer origin = mOriginPlayer;
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(origin);
        origin.resumeDisplay();
        origin.mCurrentPosition = mCurrentPosition;
        origin.setStateAndUi(mCurrentState);
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(mSavedOrientation);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, origin);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
