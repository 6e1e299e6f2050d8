/*
 * Binds a video game entry to a 16:9 card with a selected marker, a discount tag, a player
 * thumbnail and the bound video. Tapping the card releases every video and then opens the game
 * detail. The companion keeps one static playing position, which is set from this holder's
 * listener and from BigImageGameHolder's, and read through getPlayingPosition. Each bind attaches
 * a new status listener and a new mute subscription to the player view.
 */
package com.gh.zqzs.view.game.holder

import androidx.fragment.app.Fragment
import androidx.lifecycle.o_2
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaExo
import cn.jzvd.Jzvd
import cn.jzvd.SimpleOnVideoStatusChangeListener
import com.gh.zqzs.App
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import databinding.VideoGameBinding
import entity.VideoGameEntity
import kf.k_2
import oe.a_2
import videoplayer.JzvdVideoBinder
import videoplayer.VideoEventManager

class VideoGameHolder(private val binding: VideoGameBinding) :
        RecyclerView.ViewHolder(binding.root),
        o_2 {


    private val imageHeight = (ScreenUtils.getScreenWidth(App.instance) -
            ScreenUtils.dp2px(32f)) * 9 / 16

    companion object {
        // Position of the holder whose video is currently playing, -1 if none.
        private var playingPosition: Int = -1

        fun getPlayingPosition(): Int {
            return playingPosition
        }

        fun setPlayingPosition(playingPosition: Int) {
            Companion.playingPosition = playingPosition
        }
    }

    // Re-applies the global mute state to the player on every emitted video event.
    private class GameVideoMuteObserver(private val binding: VideoGameBinding) : (Int?) -> Unit {
        override fun invoke(integer: Int?) {
            if (JZMediaExo.isMute) {
                binding.videoView.setSoundMute()
            }
        }
    }

    private class GameVideoStatusListener(private val game: VideoGameEntity, private val position: Int) : SimpleOnVideoStatusChangeListener() {
        override fun onVideoPause() {
            GameDetailFragment.setVideoPlaying(false)
        }

        override fun onVideoPlaying(isPlaying: Boolean) {
            game.video?.shouldReleaseVideos = false
            GameDetailFragment.setVideoPlaying(true)
            setPlayingPosition(position)
        }
    }

    fun bindGame(fragment: Fragment, game: VideoGameEntity, pageTrack: PageTrack, i: Int) {
        fragment.lifecycle.a(this)
        val layoutParams = binding.layout.layoutParams
        layoutParams.height = imageHeight
        binding.layout.layoutParams = layoutParams
        // The check skips reassigning isSelected when it is already set; either way the view ends
        // up selected.
        if (!binding.selectedView.isSelected) {
            binding.selectedView.isSelected = true
        }
        binding.videoGame = game
        binding.root.setOnClickListener {
            Jzvd.releaseAllVideos()
            GameNavigator.openGameDetail(it.context, game.gameId, pageTrack)
        }
        binding.discountTag.bindTag(game.peculiarityTag?.let { k_2.P(it) })
        Jzvd.setVideoImageDisplayType(1)

        ImageLoader.loadImage(binding.root.context, game.video?.thumbnail, binding.videoView.thumbImageView)
        // Fills the video's gameId from the entry only when it is missing or blank, but always
        // overwrites gameName, before the binder receives the video.
        if (game.video?.gameId.isNullOrBlank()) {
            game.video?.gameId = game.gameId
        }
        game.video?.gameName = game.gameName
        JzvdVideoBinder.bind(binding.videoView, game.video)
        // Only an explicit true triggers the release, so a null video skips it. Once the listener
        // has seen playback, the flag stays false for this entity.
        if (game.video?.shouldReleaseVideos == true) {
            Jzvd.releaseAllVideos()
        }
        binding.videoView.setListener(GameVideoStatusListener(game, i))
        // A new subscription is made on every bind, and each one is passed to autoDispose with
        // this player view.
        VideoEventManager.getInstance().videoEvents().a0(a_2.a())
                .m0(GameVideoMuteObserver(binding))
                .autoDispose(binding.videoView)
    }
}
