/*
 * Plays the first fully visible inline video in a RecyclerView whenever scrolling stops, and
 * releases it once scrolling moves it partly off screen, unless it is fullscreen. playVisibleVideo
 * picks the view and posts a PlayTask on the main-thread handler with a 100ms delay. When the task
 * runs, its view becomes playingView, which pausePlayer, resumePlayback and releasePlayer then act
 * on. Fragment visibility pauses the video and resumes it only if it was playing when hidden, and
 * destruction of the view lifecycle releases it. Positions are saved per URL in VideoProgressStore
 * on pause and release.
 */
package com.gh.zqzs.common.video

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.view.LazyVisibleFragment
import com.gh.zqzs.common.view.NormalVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import app.prefs.DownloadSettings
import player.CustomManager
import app.progress.VideoProgressStore

class VideoAutoPlayDriver(
    private val recyclerView: RecyclerView,
    @param:IdRes private val videoViewId: Int,
    visibilityObserverFragment: LazyVisibleFragment
) {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingPlay: PlayTask? = null
    var playingView: NormalVideoView? = null
    private var resumeOnVisible = false

    private inner class PlayTask(private val videoView: NormalVideoView?) : Runnable {
        override fun run() {
            // No stored position is applied before starting; only resumePlayback seeks to one.
            if (!DownloadSettings.isAutoDownloadAllowed()) return
            videoView?.startVideo(true)
            playingView = videoView
        }
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
                // A video is chosen only once scrolling settles, so rows that merely pass by
                // mid-scroll are never started.
                if (state == RecyclerView.SCROLL_STATE_IDLE) playVisibleVideo()
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                playingView?.let {
                    // A fullscreen video keeps running even when its inline view is partly or
                    // fully off screen.
                    if (!isFullyVisible(it) && !it.isIfCurrentIsFullscreen) {
                        releasePlayer()
                    }
                }
            }
        })

        // 监听 Fragment 可见性
        visibilityObserverFragment.setVisibilityListener { isVisible ->
            if (isVisible) {
                if (resumeOnVisible) handler.postDelayed({ resumePlayback() }, 50)
            } else {
                // True only if the video was playing when the fragment was hidden, so the later
                // resume does not restart a video the user had paused.
                resumeOnVisible = playingView?.currentState == GSYVideoView.CURRENT_STATE_PLAYING
                pausePlayer()
            }
        }

        visibilityObserverFragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                releasePlayer()
            }
        })
    }

    private fun isFullyVisible(view: View): Boolean {
        val rect = Rect()
        // getGlobalVisibleRect returns false when no part is on screen; otherwise rect holds the
        // visible part. Example: a 300px-tall view with 40px clipped gives a height of 260, which
        // is below 300, so the result is false.
        val visible = view.getGlobalVisibleRect(rect)
        return visible && rect.height() >= view.height && rect.width() >= view.width
    }

    private fun releasePlayer() {
        playingView?.let {
            val currentPositionWhenPlaying = it.currentPositionWhenPlaying
            VideoProgressStore.saveProgress(it.url, currentPositionWhenPlaying)
            CustomManager.getCustomManager(it.key).releaseMediaPlayer()
            // The task is unposted, but pendingPlay still refers to it; clearing playingView lets
            // the next scan start another view.
            pendingPlay?.let { task -> handler.removeCallbacks(task) }
            playingView = null
        }
    }

    fun pausePlayer() {
        playingView?.let {
            it.onVideoPause()
            val currentPositionWhenPlaying = it.currentPosition
            if (it.url.isNotEmpty()) {
                VideoProgressStore.saveProgress(it.url, currentPositionWhenPlaying)
            }
        }
    }

    fun playVisibleVideo() {
        if (!recyclerView.isAttachedToWindow) return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when no item is laid out, so the scan is
        // skipped.
        if (firstVisiblePosition >= 0) {
            for (i in firstVisiblePosition..lm.findLastVisibleItemPosition()) {
                val itemView = lm.findViewByPosition(i) ?: continue
                itemView.findViewById<NormalVideoView>(videoViewId)?.let { videoView ->
                    if (isFullyVisible(videoView)) {
                        // The scan stops at the first fully visible video. If that video is
                        // already playing nothing changes, and later rows are never tried.
                        if (videoView == playingView || videoView.currentState == GSYVideoView.CURRENT_STATE_PLAYING) return
                        // The old video's position is saved and its player freed before the new
                        // one is scheduled.
                        if (playingView != null) releasePlayer()

                        // 取消之前的延时任务
                        pendingPlay?.let { handler.removeCallbacks(it) }

                        val task = PlayTask(videoView)
                        pendingPlay = task
                        handler.postDelayed(task, 100) // 延迟 100ms 触发
                        return
                    }
                }
            }
        }
    }

    fun resumePlayback() {
        playingView?.let {
            if (it.url.isNotEmpty()) {
                val positionMs = VideoProgressStore.getProgress(it.url)
                // A stored value of 0 means nothing was saved; in that case the view is released
                // rather than resumed.
                if (positionMs != 0L) {
                    it.seekTo(positionMs)
                    it.onVideoResume(false)
                } else {
                    it.release()
                }
            }
        }
    }

}
