/*
 * Starts one inline video in a RecyclerView row chosen by the caller after a short delay, and
 * pauses, resumes and frees it as the host fragment's visibility and view lifecycle change.
 * startAutoPlay posts a PlayTask on the main-thread handler. When the task runs, its view becomes
 * playingView, which pausePlayer, resumePlayback and releasePlayer then act on. Playback positions
 * are saved per URL in VideoProgressStore on pause and release, and read back on start and resume.
 * At most one task waits at a time, held in pendingPlay so it can be cancelled or re-posted.
 */
package com.gh.zqzs.common.video

import android.os.Handler
import android.os.Looper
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

class GameDetailVideoAutoPlayDriver(
    private val recyclerView: RecyclerView,
    @param:IdRes private val videoViewId: Int,
    visibilityObserverFragment: LazyVisibleFragment
) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The single delayed start that has not run yet; it is cleared by the task itself or by
     * releasePlayer.
     */
    private var pendingPlay: PlayTask? = null
    var playingView: NormalVideoView? = null
    /**
     * Set when the fragment is hidden, and true only if the video was playing then, so showing the
     * fragment again resumes only an interrupted video.
     */
    private var resumeOnVisible = false

    private inner class PlayTask(private val videoView: NormalVideoView) : Runnable {
        override fun run() {
            // The slot is cleared only if no newer task has replaced this one.
            if (pendingPlay === this) pendingPlay = null
            if (!DownloadSettings.isAutoDownloadAllowed()) return
            val pos = VideoProgressStore.getProgress(videoView.url)
            // A stored position of 0 means nothing was saved, so playback starts from the
            // beginning.
            if (pos != 0L) videoView.setSeekOnStart(pos)
            videoView.startVideo(true)
            playingView = videoView
        }
    }

    init {
        // 监听 Fragment 可见性
        visibilityObserverFragment.setVisibilityListener { isVisible ->
            if (isVisible) {
                if (resumeOnVisible) handler.postDelayed({ resumePlayback() }, 50)
                // A start cancelled on hide stays in pendingPlay, so it is posted again with a
                // fresh 200ms delay once the fragment is visible.
                pendingPlay?.let { handler.removeCallbacks(it); handler.postDelayed(it, 200) }
            } else {
                resumeOnVisible = playingView?.currentState == GSYVideoView.CURRENT_STATE_PLAYING
                pendingPlay?.let { handler.removeCallbacks(it) }
                pausePlayer()
            }
        }

        visibilityObserverFragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                releasePlayer()
            }
        })
    }

    private fun releasePlayer() {
        playingView?.let {
            val currentPositionWhenPlaying = it.currentPositionWhenPlaying
            VideoProgressStore.saveProgress(it.url, currentPositionWhenPlaying)
            // Frees the media player that the manager holds under this view's key, after its
            // position has been saved.
            CustomManager.getCustomManager(it.key).releaseMediaPlayer()
            pendingPlay?.let { task -> handler.removeCallbacks(task) }
            pendingPlay = null
            playingView = null
        }
    }

    fun pausePlayer() {
        playingView?.let {
            it.onVideoPause()
            // Unlike releasePlayer, this keeps playingView so that resumePlayback can act on the
            // same view later.
            val currentPositionWhenPlaying = it.currentPosition
            if (it.url.isNotEmpty()) {
                VideoProgressStore.saveProgress(it.url, currentPositionWhenPlaying)
            }
        }
    }

    /**
     * Adapter position of the last requested video; it stays -1 until a call to startAutoPlay gets
     * past the row lookup.
     */
    private var playingPosition = -1

    fun startAutoPlay(position: Int) {
        if (!recyclerView.isAttachedToWindow) return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // Example: with row 2 playing and a call for row 5, row 2's position is saved and its
        // player freed before row 5 is looked up.
        if (playingPosition != -1 && playingPosition != position && playingView != null) {
            releasePlayer()
        }

        val itemView = lm.findViewByPosition(position) ?: return
        val videoView = itemView.findViewById<NormalVideoView>(videoViewId) ?: return

        // A repeat request for the current or an already playing view changes nothing and leaves
        // any pending task in place.
        if (videoView == playingView || videoView.currentState == GSYVideoView.CURRENT_STATE_PLAYING) return
        playingPosition = position

        // 取消之前的延时任务
        pendingPlay?.let { handler.removeCallbacks(it) }

        val task = PlayTask(videoView)
        pendingPlay = task
        handler.postDelayed(task, 200) // 延迟 200ms 触发
    }

    fun resumePlayback() {
        playingView?.let {
            if (it.url.isNotEmpty()) {
                val positionMs = VideoProgressStore.getProgress(it.url)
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
