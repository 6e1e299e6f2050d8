/*
 * Implements VideoAllCallBack by passing each callback's url and item to an optional VideoLogger.
 * onPlay, onResume, onPause, onClickPause, onAutoComplete, onEnterFullscreen and onQuitFullscreen
 * also post a VideoPlayerEvent for the wrapped GameVideo. The play and pause events are posted
 * before logging, while completion and fullscreen events are posted after it. With a null logger,
 * only these events are produced.
 */
package com.gh.zqzs.common.view

import listener.VideoAllCallBack
import listener.VideoLogger
import media.VideoEventBus
import media.VideoPlayerEvent
import app.model2.GameVideo

class VideoCallbackWrapper(private val logger: VideoLogger?, private val gameVideo: GameVideo) : VideoAllCallBack {

    override fun onStartPrepared(url: String?, vararg item: Any?) {
        logger?.onStartPrepared(url, item)
    }

    override fun onPrepared(url: String?, vararg item: Any?) {
        logger?.onPrepared(url, item)
    }

    override fun onClickStartIcon(url: String?, vararg item: Any?) {
        logger?.onClickStartIcon(url, item)
    }

    override fun onClickStartError(url: String?, vararg item: Any?) {
        logger?.onClickStartError(url, item)
    }

    override fun onPlay(url: String?, vararg item: Any?) {
        // onPlay and onResume both post StartPlay, so listeners cannot tell a first start from a
        // resume.
        VideoEventBus.post(VideoPlayerEvent.StartPlay, gameVideo)
        logger?.onPlay(url, item)
    }

    override fun onResume(url: String?, vararg item: Any?) {
        VideoEventBus.post(VideoPlayerEvent.StartPlay, gameVideo)
        logger?.onResume(url, item)
    }

    override fun onClickStop(url: String?, vararg item: Any?) {
        logger?.onClickStop(url, item)
    }

    override fun onClickStopFullscreen(url: String?, vararg item: Any?) {
        logger?.onClickStopFullscreen(url, item)
    }

    override fun onPause(url: String?, vararg item: Any?) {
        // onPause and onClickPause both post Pause.
        VideoEventBus.post(VideoPlayerEvent.Pause, gameVideo)
        logger?.onPause(url, item)
    }

    override fun onClickResumeFullscreen(url: String?, vararg item: Any?) {
        logger?.onClickResumeFullscreen(url, item)
    }

    override fun onClickSeekbar(url: String?, vararg item: Any?) {
        logger?.onClickSeekbar(url, item)
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg item: Any?) {
        logger?.onClickSeekbarFullscreen(url, item)
    }

    override fun onAutoComplete(url: String?, vararg item: Any?) {
        logger?.onAutoComplete(url, item)
        // Only automatic completion posts PlayEnd; onComplete just logs.
        VideoEventBus.post(VideoPlayerEvent.PlayEnd, gameVideo)
    }

    override fun onComplete(url: String?, vararg item: Any?) {
        logger?.onComplete(url, item)
    }

    override fun onEnterSmallWidget(url: String?, vararg item: Any?) {
        logger?.onEnterSmallWidget(url, item)
    }

    override fun onQuitSmallWidget(url: String?, vararg item: Any?) {
        logger?.onQuitSmallWidget(url, item)
    }

    override fun onPlayError(url: String?, vararg item: Any?) {
        logger?.onPlayError(url, item)
    }

    override fun onQuitFullscreen(url: String?, vararg item: Any?) {
        logger?.onQuitFullscreen(url, item)
        // Paired with FullscreenStart posted by onEnterFullscreen.
        VideoEventBus.post(VideoPlayerEvent.FullscreenClose, gameVideo)
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg item: Any?) {
        logger?.onTouchScreenSeekPosition(url, item)
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg item: Any?) {
        logger?.onTouchScreenSeekVolume(url, item)
    }

    override fun onTouchScreenSeekLight(url: String?, vararg item: Any?) {
        logger?.onTouchScreenSeekLight(url, item)
    }

    override fun onEnterFullscreen(url: String?, vararg item: Any?) {
        logger?.onEnterFullscreen(url, item)
        VideoEventBus.post(VideoPlayerEvent.FullscreenStart, gameVideo)
    }

    override fun onClickPause(url: String?, vararg item: Any?) {
        // Posts the same Pause event as onPause, before logging.
        VideoEventBus.post(VideoPlayerEvent.Pause, gameVideo)
        logger?.onClickPause(url, item)
    }
}
