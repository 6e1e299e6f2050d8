/*
 * Binds the top video of a game detail page into a RecyclerView row and reports playback to
 * analytics. bind stores the video's url and poster on the view and releases the player when there
 * is no url. Otherwise it attaches the video with a logger: play and resume send a play event and
 * register this row's view with the optional driver, and pause sends a pause event. fadeOut and
 * fadeIn animate the guide cover's alpha.
 */
package app.gamedetail

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.GameDetailTopVideoBinding
import app.model2.Game
import com.gh.zqzs.common.video.GameDetailVideoAutoPlayDriver
import com.gh.zqzs.view.game.gamedetail.detail.GameBasicInfoView
import listener.VideoLogger

class GameDetailVideoViewHolder(
        val binding: GameDetailTopVideoBinding,
        val driver: GameDetailVideoAutoPlayDriver?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TopItemData.GameDetailTopVideoData, game: Game?) {
        // The tag is set before the blank-url check, so even a released view carries the current
        // url and poster pair.
        binding.videoView.tag = Pair(data.video.url, data.video.poster)

        // A null or blank url means there is nothing to play, so the player is released and no
        // logger is attached.
        if (data.video.url.isNullOrBlank()) {
            binding.videoView.release()
            return
        }
        binding.videoView.bindGameVideo(data.video, false, object : VideoLogger() {
            override fun onPlay(url: String?, vararg objects: Any?) {
                super.onPlay(url, *objects)
                sendPlayEvent(game, data)
                driver?.playingView = binding.videoView
            }

            override fun onResume(url: String?, vararg objects: Any?) {
                super.onResume(url, *objects)
                // Resuming is reported with the same play label as a first play, and it also
                // registers this view with the driver again.
                sendPlayEvent(game, data)
                driver?.playingView = binding.videoView
            }

            override fun onPause(url: String?, vararg objects: Any?) {
                // Pausing only sends an event, and the driver's playingView still points at this
                // view.
                super.onPause(url, *objects)
                SensorsAnalytics.trackEvent("gamepage_video_click",
                        mapOf(
                                "game_id" to game?.gameId,
                                "game_name" to game?.showName,
                                "gamebanner_type" to GameBasicInfoView.BannerTypeLabels.labelOf(data.group),
                                "gamevideo_button_type" to "暂停"
                        )
                )
            }
        })
    }

    fun fadeOut() {
        // Always starts from full opacity, whatever the current alpha, and fades over 400 ms with
        // deceleration.
        val alphaAnimator = ObjectAnimator.ofFloat(binding.ivGuideCover, "alpha", 1f, 0f)
        alphaAnimator.duration = 400L
        alphaAnimator.interpolator = DecelerateInterpolator()
        alphaAnimator.start()
    }

    fun fadeIn() {
        val alphaAnimator = ObjectAnimator.ofFloat(binding.ivGuideCover, "alpha", 0f, 1f)
        alphaAnimator.duration = 400L
        alphaAnimator.interpolator = DecelerateInterpolator()
        alphaAnimator.start()
    }

    companion object {

        private fun sendPlayEvent(game: Game?, data: TopItemData.GameDetailTopVideoData) {
            SensorsAnalytics.trackEvent("gamepage_video_click",
                    mapOf(
                            "game_id" to game?.gameId,
                            "game_name" to game?.showName,
                            "gamebanner_type" to GameBasicInfoView.BannerTypeLabels.labelOf(data.group),
                            "gamevideo_button_type" to "播放"
                    )
            )
        }
    }
}
