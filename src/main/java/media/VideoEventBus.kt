/*
 * Broadcasts player events paired with their video; subscribers receive only pairs posted after
 * they subscribe.
 */
package media

import app.model2.GameVideo
import io.reactivex.subjects.PublishSubject

object VideoEventBus {

    private val eventSubject = PublishSubject.create<Pair<VideoPlayerEvent, GameVideo>>()
    val events get() = eventSubject.share()

    fun post(event: VideoPlayerEvent, video: GameVideo) {
        eventSubject.onNext(event to video)
    }

}
