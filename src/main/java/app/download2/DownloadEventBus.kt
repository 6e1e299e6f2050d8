package app.download2

import nh.a_2
import pg.i_2

/**
 * Single shared stream of download events; posting with no subscriber drops the event.
 */
object DownloadEventBus {

    private val eventSubject: a_2<DownloadEvent> = a_2.create()

    @JvmStatic
    fun getEvents(): i_2<DownloadEvent> {
        // share() lets all subscribers use one upstream subscription to the subject.
        return eventSubject.share()
    }

    fun post(event: DownloadEvent) {
        eventSubject.onNext(event)
    }
}
