package media

import app.model2.GameVideo

object VideoEventBus {

    /**
     * Each event carries the video it concerns, so subscribers can filter by video.
     */
    private val eventSubject = nh.a_2.create<Pair<VideoPlayerEvent, GameVideo>>()
    val events get() = eventSubject.share()

    fun post(event: VideoPlayerEvent, video: GameVideo) {
        eventSubject.onNext(event to video)
    }

}
