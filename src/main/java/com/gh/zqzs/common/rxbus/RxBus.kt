package com.gh.zqzs.common.rxbus

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app-wide event bus. An event is any object; an action is posted as an [RxEvent] of its
 * type and payload. Subscribers only get what is posted after they subscribe.
 */
object RxBus {

    @JvmField
    val instance = this

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun getDefault() = this

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun post(type: RxEvent.Type) {
        post(type, null)
    }

    fun post(type: RxEvent.Type, data: Any?) {
        bus.onNext(RxEvent(type, data))
    }

    fun send(type: RxEvent.Type, data: Any? = null) = post(type, data)

    fun postData(type: RxEvent.Type, data: Any?) = post(type, data)

    fun postWithData(type: RxEvent.Type, data: Any?) = post(type, data)

    fun postAction(type: RxEvent.Type, data: Any?) = post(type, data)

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    inline fun <reified T> toObservable(): Observable<T> = toObservable(T::class.java)

    /** The actions of [type]; [eventType] is the class the subscriber reads them as. */
    fun <T> toObservable(type: RxEvent.Type, eventType: Class<T>): Observable<T> =
            bus.filter { it is RxEvent<*> && it.type == type }.ofType(eventType)

    fun <T> toFlowable(eventType: Class<T>): Flowable<T> =
            toObservable(eventType).toFlowable(BackpressureStrategy.BUFFER)

    fun <T> observe(eventType: Class<T>): Observable<T> = toObservable(eventType)

    fun <T> observe(type: RxEvent.Type, eventType: Class<T>): Observable<T> = toObservable(type, eventType)

    fun <T> observeAction(type: RxEvent.Type, eventType: Class<T>): Observable<T> = toObservable(type, eventType)
}
