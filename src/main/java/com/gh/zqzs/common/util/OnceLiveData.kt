package com.gh.zqzs.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class OnceLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // Each value set through setValue reaches only one observer, one time; later observers and
            // re-subscriptions get nothing until a new value is set.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is set before delivery so that the wrapped observer sees it as pending.
        pending.set(true)
        super.setValue(value)
    }

    fun clearValue() {
        setValue(null)
    }

}
