/*
 * Plays video onto a TextureView that fills this FrameLayout, delegating decoding to a lazily
 * created player. Scaling depends on four sizes: the view size from onSizeChanged and the video
 * size from the player's size listener. Either change posts applyScale, so the texture is rescaled
 * after the current layout pass with the latest values. Detaching from the window stops and
 * releases the player.
 */
package com.lg.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import app.media.BaseMediaExtractor
import app.videoplayer.DecoderCallback
import app.videoplayer.ScaleMode
import app.videoplayer.VideoPicturePlayer

class VideoPictureView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val textureView = TextureView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    // On first access this also registers the size listener that records the video dimensions.
    private val player by lazy {
        VideoPicturePlayer(textureView).apply {
            // Rescale the texture once the video reports its size
            setSizeListener { width, height ->
                videoWidth = width
                videoHeight = height
                post {
                    scaleType.applyScale(viewWidth, viewHeight, width, height, textureView)
                }
            }
        }
    }
    private var playWhenAttached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playWhenAttached) {
            player.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If the player was never used, this access creates it before stopping and releasing it.
        player.stop()
        player.release()
    }

    private var viewWidth = 0
    private var viewHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        post {
            scaleType.applyScale(viewWidth, viewHeight, videoWidth, videoHeight, textureView)
        }
    }

    private var videoWidth = 0
    private var videoHeight = 0

    fun setDataSource(dataSource: BaseMediaExtractor) {
        player.setDataSource(dataSource)
    }

    // Forwards the looping flag to the player's setEnabled.
    fun setLoop(looping: Boolean) {
        player.setEnabled(looping)
    }

    fun setOnVideoListener(listener: DecoderCallback?) {
        player.setCallback(listener)
    }

    fun setScaleType(type: ScaleMode) {
        // Only stores the mode; it takes effect at the next view or video size change, when
        // applyScale runs again.
        scaleType = type
    }

    private var scaleType = ScaleMode.FIT_XY
}
