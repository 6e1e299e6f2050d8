package media

import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.common.view.NormalVideoView
import app.model2.GameVideo
import uf.b_2

object VideoAutoPlayBinder {

    /**
     * Binds with autoplay enabled; the driver may be null, in which case only the base callbacks
     * run.
     */
    fun NormalVideoView.bindAutoPlay(gameVideo: GameVideo,
                                     driver: VideoAutoPlayDriver?){
        bindGameVideo(gameVideo, true, object : b_2(){
            // Both callbacks call super first, then report this view as the playing one to the
            // driver.
            override fun C(name: String?, vararg objects: Any) {
                super.C(name, *objects)
                driver?.setPlayingView(this@bindAutoPlay)
            }

            override fun I(name: String?, vararg objects: Any) {
                super.I(name, *objects)
                driver?.setPlayingView(this@bindAutoPlay)
            }
        })
    }
}
