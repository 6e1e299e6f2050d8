/*
 * A GSY video player that shows one GameVideo. bindGameVideo sets the player options, the poster
 * and a VideoCallbackWrapper. startVideo posts a start event to VideoEventBus and begins playback.
 * Each view holds its own mute state, replay and retry overlays, and a window fullscreen flag that
 * it adds while in landscape fullscreen. The uuid picks the CustomManager the view plays through,
 * and the fullscreen player copies it so both use the same manager.
 */
package com.gh.zqzs.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.findActivity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import listener.VideoAllCallBack
import listener.VideoLogger
import media.VideoEventBus
import media.VideoPlayerEvent
import app.model2.GameVideo
import player.CustomManager
import java.util.UUID

class NormalVideoView(context: Context, attrs: AttributeSet? = null) :
        StandardGSYVideoPlayer(context, attrs) {

    private val replayText = findViewById<TextView>(R.id.replay_text)
    private val retryLayout = findViewById<View>(R.id.retry_layout)
    private val soundView = findViewById<ImageView>(R.id.sound)
    private var gameVideo: GameVideo? = null

    /**
     * Starts muted. The value is pushed to the manager on onPrepared and on each sound click.
     */
    private var isSoundMuted = true

    /**
     * Writable so the player created by onFullscreenClick can take this view's value.
     */
    var uuid: String = UUID.randomUUID().toString()

    val key: String
        get() = uuid

    constructor(context: Context) : this(context, null)

    init {
        // Deferred with post, so setup runs after construction finishes. The gestureDetector
        // assigned there replaces the superclass's.
        post { setupViews(context) }
    }

    private fun setupViews(context: Context) {
        gestureDetector = GestureDetector(
                this.context.applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // A single tap toggles the UI only when no seek, volume or brightness drag
                        // is in progress.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e)
                        }

                        return super.onSingleTapConfirmed(e)
                    }
                }
        )

        retryLayout.setOnClickListener { onRetryClick(it) }
        updateSoundIcon()
        soundView?.setOnClickListener { onSoundClick(it) }
        findViewById<ImageView?>(R.id.fullscreen)?.setOnClickListener {
            onFullscreenClick(context, it)
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // On completion, the bottom controls are hidden and the replay text is shown.
        // changeUiToNormal hides both overlays again.
        setViewShowState(mBottomContainer, View.INVISIBLE)
        replayText.visibility = View.VISIBLE
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // The start button is hidden so the retry layout is the only restart control shown on
        // error.
        setViewShowState(mStartButton, View.INVISIBLE)
        retryLayout.visibility = View.VISIBLE
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        replayText.visibility = View.GONE
        retryLayout.visibility = View.GONE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    val currentPosition: Long
        get() = mCurrentPosition

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Calls initialize on each lookup, then returns the manager stored under this view's key.
        CustomManager.getCustomManager(key).initialize(context.applicationContext)
        return CustomManager.getCustomManager(key)
    }

    override fun getLayoutId() = R.layout.layout_normal_video_view

    val url: String
        get() = mUrl

    override fun isLockLandByAutoFullSize(): Boolean {
        // With auto full size on, landscape locking depends only on orientation: it applies only
        // when the video is not vertical.
        if (!isAutoFullWithSize) return super.isLockLandByAutoFullSize()
        return !isVerticalVideo
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // Releases every CustomManager, not just the one for this view's key.
        CustomManager.releaseAll()
    }

    override fun onPrepared() {
        super.onPrepared()
        // The mute state is applied once the media is prepared, which is when the manager has a
        // player to mute.
        updateCustomManager()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a landscape size that differs from the last one schedules the flag check. For
        // example, 1080x1920 to 1920x1080 triggers it, but a repeated 1920x1080 does not. post
        // lets layout finish first.
        if (w > h) {
            if (w != oldw || h != oldh) post { onSizeChangedDeferred() }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            applyFullscreenFlag()
        }
    }

    private fun updateCustomManager() {
        CustomManager.getCustomManager(key).setSoundMuted(isSoundMuted)
    }

    private fun applyFullscreenFlag() {
        // All conditions must hold, and this view must be the activity's full_id view. The flag is
        // only ever added here, never cleared.
        if (mIfCurrentIsFullscreen && width > height && isAttachedToWindow) {
            val activity = context.findActivity() ?: return
            if (activity.findViewById<View>(R.id.full_id) == this) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Retry counts as a manual start, so StartPlay is posted rather than AutoStartPlay.
        startVideo(false)

    }

    private fun onSoundClick(view: View) {
        isSoundMuted = !isSoundMuted
        updateCustomManager()
        updateSoundIcon()
        // The event is posted only when a GameVideo has been bound; the mute toggle works either
        // way.
        gameVideo?.let { video ->
            val event = if (isSoundMuted) {
                VideoPlayerEvent.VolumeDisable
            } else {
                VideoPlayerEvent.VolumeEnable
            }
            VideoEventBus.post(event, video)
        }
    }

    private fun onFullscreenClick(context: Context, view: View) {
        // startWindowFullscreen returns a new player. Giving it this uuid makes it use the same
        // CustomManager. If the cast fails, the uuid is not copied.
        val manager = startWindowFullscreen(context, true, true) as? NormalVideoView
        manager?.let { it.uuid = this.uuid }
    }

    private fun onSizeChangedDeferred() {
        applyFullscreenFlag()
    }

    private fun updateSoundIcon() {
        val icon = if (isSoundMuted) {
            R.drawable.zq_video_ic_not_sound
        } else {
            R.drawable.zq_video_volume_icon
        }
        soundView.setImageResource(icon)
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The title and back button appear only in fullscreen. Entering the playing state hides
        // all widgets.
        mTitleTextView.visibility = if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE
        mBackButton.visibility = if (!mIfCurrentIsFullscreen) View.GONE else View.VISIBLE
        if (state == CURRENT_STATE_PLAYING) hideAllWidget()
    }


    override fun setVideoAllCallBack(videoAllCallBack: VideoAllCallBack?) {
        super.setVideoAllCallBack(videoAllCallBack)
    }


    override fun updateStartImage() {
        // Only an ImageView start button gets icons. The icon is pause while playing, replay after
        // completion, and play otherwise.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.zq_video_click_pause_selector)
                CURRENT_STATE_AUTO_COMPLETE -> imageView.setImageResource(R.drawable.zq_video_click_replay_selector)
                else -> imageView.setImageResource(R.drawable.zq_video_click_play_selector)
            }
        }
    }

    fun bindGameVideo(gameVideo: GameVideo, looping: Boolean, callback: VideoLogger?) {
        this.gameVideo = gameVideo
        // Touch gestures, the WiFi tip, rotation by sensor or system, and the fullscreen animation
        // are off. The view plays while caching, locks landscape and sizes fullscreen to the
        // video. The callback wrapper combines the optional logger with bus events for this video.
        GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(gameVideo.url)
                .setVideoTitle(gameVideo.title)
                .setRotateViewAuto(false)
                .setCacheWithPlay(true)
                .setRotateWithSystem(false)
                .setReleaseWhenLossAudio(false)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setLooping(looping)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setVideoAllCallBack(VideoCallbackWrapper(callback, gameVideo))
                .build(this)
        // The poster is loaded into thumb_image on every bind.
        val thumb = gameVideo.poster
        val thumbView = findViewById<ImageView>(R.id.thumb_image)
        ImageLoader.loadImageInto(context, thumb, thumbView)
    }

    fun startVideo(isAutoPlay: Boolean) {
        // The event is posted before playback starts. With no bound video, the view just plays.
        gameVideo?.let { video ->
            val type = if (isAutoPlay) {
                VideoPlayerEvent.AutoStartPlay
            } else {
                VideoPlayerEvent.StartPlay
            }
            VideoEventBus.post(type, video)
        }
        startPlayLogic()
    }
}
