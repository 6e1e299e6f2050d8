/*
 * Binds one game to a wide card whose height follows a 16:9 ratio of the screen width less a
 * margin. When the game's video has a URL, the card shows a player thumbnail bound through
 * JzvdVideoBinder; otherwise it shows the game's still image. Tapping the card releases every
 * video and opens the game detail, labelled in the page track with the page name and game name.
 * Playback callbacks write into static state on GameDetailFragment and VideoGameHolder, so this
 * holder and VideoGameHolder share one playing-position slot.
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
import databinding.BigImageGameBinding
import entity.GameEntity
import kf.k_2
import oe.a_2
import videoplayer.JzvdVideoBinder
import videoplayer.VideoEventManager

class BigImageGameHolder(private val binding: BigImageGameBinding) : RecyclerView.ViewHolder(binding.root),
        o_2 {

    /**
     * Computed once per holder as the screen width less 32dp, scaled by 9/16 with integer
     * division; for example, a width of 1080 and a margin of 96 give 984 * 9 / 16 = 553.
     */
    private val imageHeight = (ScreenUtils.getScreenWidth(App.instance) -
            ScreenUtils.dp2px(32f)) * 9 / 16

    // Re-applies the global mute state to the player on every emitted video event.
    private class VideoMuteObserver(private val binding: BigImageGameBinding) : (Int?) -> Unit {
        override fun invoke(integer: Int?) {
            if (JZMediaExo.isMute) {
                binding.videoView.setSoundMute()
            }
        }
    }

    /**
     * Writes playback into static state. A pause clears the detail flag. Playing sets that flag,
     * clears shouldReleaseVideos so a later bind of the same entity skips releaseAllVideos, and
     * records this adapter position.
     */
    private class VideoStatusListener(private val gameEntity: GameEntity, private val position: Int) : SimpleOnVideoStatusChangeListener() {
        override fun onVideoPause() {
            GameDetailFragment.setVideoPlaying(false)
        }

        override fun onVideoPlaying(isPlaying: Boolean) {
            gameEntity.video?.shouldReleaseVideos = false
            GameDetailFragment.setVideoPlaying(true)
            VideoGameHolder.setPlayingPosition(position)
        }
    }

    fun bindGame(fragment: Fragment, gameEntity: GameEntity?, mPageTrack: PageTrack, mPageName: String, i: Int) {


        fragment.lifecycle.a(this)

        val layoutParams = binding.layout.layoutParams
        layoutParams.height = imageHeight
        binding.layout.layoutParams = layoutParams

        binding.game = gameEntity
        binding.discountTag.bindTag(gameEntity?.tags?.let { k_2.P(it) })
        binding.root.setOnClickListener {
            Jzvd.releaseAllVideos()
            GameNavigator.openGameDetail(binding.root.context, gameEntity?.id, mPageTrack.append("$mPageName-游戏大图[${gameEntity?.name}]"))
        }
        // A null game, a null video or a blank URL all take the image branch; only a non-blank URL
        // sets up the player.
        if (gameEntity?.video?.url.isNullOrBlank()) {
            ImageLoader.loadImage(binding.root.context, gameEntity?.image, binding.imageView)
        } else {
            ImageLoader.loadImage(binding.root.context, gameEntity?.video?.thumbnail, binding.videoView.thumbImageView)

            gameEntity?.video?.gameName = gameEntity.name
            JzvdVideoBinder.bind(binding.videoView, gameEntity?.video)
            if (gameEntity?.video!!.shouldReleaseVideos) {
                Jzvd.releaseAllVideos()
            }
            binding.videoView.setListener(VideoStatusListener(gameEntity, i))
            Jzvd.setVideoImageDisplayType(1)

            VideoEventManager.getInstance().videoEvents().a0(a_2.a())
                    .m0(VideoMuteObserver(binding))
                    .autoDispose(binding.videoView)
        }
    }
}
