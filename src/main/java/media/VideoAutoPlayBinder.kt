/*
 * Binds a game video to a video view and keeps an optional auto-play driver pointing at whichever
 * view last began preparing or resumed.
 */
package media

import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.common.view.NormalVideoView
import app.model2.GameVideo
import listener.VideoLogger

object VideoAutoPlayBinder {

    fun NormalVideoView.bindAutoPlay(gameVideo: GameVideo,
                                     driver: VideoAutoPlayDriver?){
        // Both overrides call the base logger first, and with a null driver they add nothing
        // further.
        bindGameVideo(gameVideo, true, object : VideoLogger(){
            override fun onStartPrepared(name: String?, vararg objects: Any) {
                super.onStartPrepared(name, *objects)
                driver?.playingView = this@bindAutoPlay
            }

            override fun onResume(name: String?, vararg objects: Any) {
                super.onResume(name, *objects)
                driver?.playingView = this@bindAutoPlay
            }
        })
    }
}
