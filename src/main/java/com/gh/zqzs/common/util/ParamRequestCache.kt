/*
 * Shares one running request per parameter among all concurrent subscribers to that parameter.
 * Each request call subscribes to a shared subject and, through an empty side source, counts the
 * subscriber and starts makeRequest if no live request exists for the param. The request's results
 * go into the subject tagged with the param, and each subscriber filters its own events and turns
 * them back into data, an error or completion. When a subscriber ends, disposeRequest lowers the
 * count and, at zero, disposes and forgets the request. Counts and disposables are guarded by a
 * lock on the class object, which every instance shares.
 */
package com.gh.zqzs.common.util

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 允许以接口参数作为名称进行请求缓存，避免接口重复请求。
 */
abstract class ParamRequestCache<PARAM, DATA> private constructor() {
    /**
     * Serialized so that onNext calls coming from request callbacks on different threads never
     * overlap; a PublishSubject sends only to current subscribers and keeps no past events.
     */
    private val subject: Subject<RequestStatus<PARAM>> = PublishSubject.create<RequestStatus<PARAM>>().toSerialized()
    private val disposables: MutableMap<PARAM, Disposable> = HashMap()
    /**
     * Active subscribers per param; the request is torn down only when this reaches zero.
     */
    private val subscriberCounts: MutableMap<PARAM, Int> = HashMap()

    /**
     * Params act as map keys and are compared with == in the filter, so PARAM needs working equals
     * and hashCode.
     */
    fun request(param: PARAM): Observable<DATA> {
        return subject
                .mergeWith(Observable.empty<RequestStatus<PARAM>>().doOnSubscribe {
                    synchronized(ParamRequestCache::class.java) {
                        subscriberCounts[param] = (subscriberCounts[param] ?: 0) + 1
                        val disposable = disposables[param]
                        // A second subscriber for a param whose request is still live only raises
                        // the count, for example from 1 to 2, and starts nothing.
                        if (disposable == null || disposable.isDisposed) {
                            disposables[param] = makeRequest(param).subscribe({ data ->
                                subject.onNext(RequestStatus.OnNext(param, data))
                            }, { error ->
                                subject.onNext(RequestStatus.OnError(param, error))
                            }, {
                                // Every subscriber for this param is completed by takeUntil, and
                                // the next request call starts a new request because doFinally
                                // removed the entry.
                                subject.onNext(RequestStatus.OnComplete(param))
                            })
                        }
                    }
                })
                .filter { status -> status.requestId == param }
                .takeUntil { status -> status is RequestStatus.OnComplete }
                .flatMap { status ->
                    when (status) {
                        is RequestStatus.OnError -> Observable.error(status.error)
                        is RequestStatus.OnComplete -> Observable.empty()
                        else -> Observable.just((status as RequestStatus.OnNext<PARAM, DATA>).data)
                    }
                }
                .doFinally {
                    // The last subscriber to end for a param disposes the shared request for it.
                    disposeRequest(param)
                }
    }

    private fun disposeRequest(param: PARAM) {
        synchronized(ParamRequestCache::class.java) {
            // A missing count is treated as 1, so the result is 0 and cleanup proceeds.
            val count = (subscriberCounts[param] ?: 1) - 1
            if (count > 0) {
                subscriberCounts[param] = count
                return
            }
            subscriberCounts.remove(param)
            if (!subject.hasComplete()) {
                disposables[param]?.apply {
                    if (!isDisposed) {
                        dispose()
                    }
                }
                disposables.remove(param)
            }
        }
    }

    /**
     * May be called again for the same param after an earlier request was disposed.
     */
    protected abstract fun makeRequest(param: PARAM): Observable<DATA>

    /**
     * Each event carries its param so that one subject can serve every param at once.
     */
    private sealed class RequestStatus<PARAM>(open val requestId: PARAM) {
        internal data class OnNext<PARAM, DATA>(
                override val requestId: PARAM,
                val data: DATA
        ) : RequestStatus<PARAM>(requestId)

        internal data class OnError<PARAM>(
                override val requestId: PARAM,
                val error: Throwable
        ) : RequestStatus<PARAM>(requestId)

        internal data class OnComplete<PARAM>(
                override val requestId: PARAM
        ) : RequestStatus<PARAM>(requestId)
    }

    companion object {
        /**
         * 创建一个 ParamRequestCache。
         * 注意: 请求可以多次执行，此方法可以支持多次执行请求并缓存才有效。
         */
        fun <P, D> create(makeRequest: (P) -> Observable<D>): ParamRequestCache<P, D> {
            return DirectRequestCache(makeRequest)
        }

        /**
         * Wraps a blocking function as a one-value request run on the io scheduler; D is non-null
         * because RxJava 2 rejects null in onNext.
         */
        fun <P, D : Any> createIo(makeRequest: (P) -> D): ParamRequestCache<P, D> {
            return create {
                Observable.create<D> { emitter ->
                    emitter.onNext(makeRequest(it))
                    emitter.onComplete()
                }.subscribeOn(Schedulers.io())
            }
        }

        /**
         * 直接把请求转发出去的缓存。
         */
        private class DirectRequestCache<P, D>(
                private val requestFunction: (P) -> Observable<D>
        ) : ParamRequestCache<P, D>() {
            override fun makeRequest(param: P): Observable<D> = requestFunction(param)
        }
    }
}
