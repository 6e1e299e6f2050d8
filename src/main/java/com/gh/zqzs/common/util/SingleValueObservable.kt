package com.gh.zqzs.common.util

import io.reactivex.Observable
import io.reactivex.Observer

internal abstract class SingleValueObservable<T> : Observable<T>() {
    /**
     * Subscribes before the current value is emitted, so the observer gets the cached value after
     * source emissions that arrive during subscription.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        // Subscribe to underlying source
        subscribeToSource(observer)

        // Emit current value if available
        val value = getCurrentValue()
        // A null current value means nothing is emitted, so null can never be delivered as a
        // value.
        if (value != null) {
            observer.onNext(value)
        }
    }

    /**
     * Returns the current value to emit to new subscribers.
     * Should return null if there's no value to emit.
     */
    protected abstract fun getCurrentValue(): T?

    /**
     * Subscribes the given observer to the underlying source.
     */
    protected abstract fun subscribeToSource(observer: Observer<in T>)
}
