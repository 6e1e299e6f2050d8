/*
 * Exposes a TextView's text as an RxJava Observable by filling the two hooks of
 * SingleValueObservable: getCurrentValue reads the view, and subscribeToSource attaches a
 * TextWatcher that is also the subscription's Disposable.
 */
package com.gh.zqzs.common.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/** The view's text now and on each change. */
fun TextView.textChanges(): Observable<CharSequence> = TextViewTextObservable(this)

internal class TextViewTextObservable(private val view: TextView) : SingleValueObservable<CharSequence>() {

    override fun getCurrentValue(): CharSequence {
        return view.text
    }

    override fun subscribeToSource(observer: Observer<in CharSequence>) {
        val listener = TextWatcherListener(view, observer)
        // onSubscribe comes before the watcher is added, so the observer holds the Disposable
        // before any onNext.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    private class TextWatcherListener(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) :
        MainThreadDisposable(), TextWatcher {
        /**
         * MainThreadDisposable calls this once on the main thread, detaching the watcher.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
