package com.gh.zqzs.common.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import pg.n_2
import qg.a_2

/**
 * Emits a TextView's text on each change. getCurrentValue supplies the text at subscription time.
 */
internal class TextViewTextObservable(private val view: TextView) : SingleValueObservable<CharSequence>() {

    override fun getCurrentValue(): CharSequence {
        return view.text
    }

    override fun subscribeToSource(observer: n_2<in CharSequence>) {
        val listener = TextWatcherListener(view, observer)
        // The listener is handed to the observer before it is attached to the view, so disposal
        // can already remove it.
        observer.c(listener)
        view.addTextChangedListener(listener)
    }

    private class TextWatcherListener(
        private val view: TextView,
        private val observer: n_2<in CharSequence>
    ) :
        a_2(), TextWatcher {
        /**
         * Runs on disposal and detaches the watcher, so the view stops holding the observer.
         */
        override fun a() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Changes that arrive after disposal are not forwarded.
            if (!g()) {
                observer.d(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
