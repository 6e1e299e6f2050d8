package com.gh.zqzs.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.x_2
import java.util.concurrent.atomic.AtomicBoolean

class OnceLiveData<T> : x_2<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // Each value set through o reaches only one observer, one time; later observers and
            // re-subscriptions get nothing until a new value is set.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun o(value: T?) {
        // The flag is set before delivery so that the wrapped observer sees it as pending.
        pending.set(true)
        super.o(value)
    }

    fun clearValue() {
        o(null)
    }

}
