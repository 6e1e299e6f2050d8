/*
 * Relays download events: post pushes into a hot subject, and getEvents returns its shared stream,
 * so late subscribers miss earlier events.
 */
package app.download2

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object DownloadEventBus {

    private val eventSubject: PublishSubject<DownloadEvent> = PublishSubject.create()

    @JvmStatic
    fun getEvents(): Observable<DownloadEvent> {
        return eventSubject.share()
    }

    fun post(event: DownloadEvent) {
        eventSubject.onNext(event)
    }
}
