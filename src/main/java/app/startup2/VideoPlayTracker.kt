/*
 * Forwards each video player event to analytics as a video_play record on the io scheduler. The
 * event is mapped to an operation label, and the video's game name, game id, size, length and id
 * are added along with the current page properties. The subscription is made in init and is never
 * disposed.
 */
package app.startup2

import android.annotation.SuppressLint
import app.analytics.SensorsAnalytics
import com.gh.zqzs.App
import media.VideoEventBus
import media.VideoPlayerEvent
import io.reactivex.schedulers.Schedulers

object VideoPlayTracker {
    @SuppressLint("CheckResult")
    fun init(app: App) {
        VideoEventBus.events
            .observeOn(Schedulers.io())
            .subscribe { (event, video) ->
                val operation = when (event) {
                    // The when is used as a value and has no else branch, so it must cover every
                    // VideoPlayerEvent case. Adding a new case stops this from compiling until it
                    // gets a label.
                    VideoPlayerEvent.AutoStartPlay -> "自动播放"
                    VideoPlayerEvent.StartPlay -> "点击播放"
                    VideoPlayerEvent.Pause -> "暂停播放"
                    VideoPlayerEvent.PlayEnd -> "播放结束"
                    VideoPlayerEvent.FullscreenStart -> "点击全屏"
                    VideoPlayerEvent.FullscreenClose -> "退出全屏"
                    VideoPlayerEvent.VolumeEnable -> "开启声音"
                    VideoPlayerEvent.VolumeDisable -> "关闭声音"
                }
                SensorsAnalytics.trackEvent(
                    "video_play",
                    mapOf(
                        "video_operation" to operation,
                        "game_name" to video.gameName,
                        "game_id" to video.gameId,
                        "video_size" to video.size,
                        "video_length" to video.length,
                        "video_id" to video.id
                    ) + SensorsAnalytics.getCurrentPageProperties()
                )
            }
    }
}
