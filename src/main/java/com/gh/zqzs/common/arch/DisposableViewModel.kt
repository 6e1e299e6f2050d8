/*
 * Gives view models one CompositeDisposable for their subscriptions; onCleared disposes it, so
 * those subscriptions end with the view model.
 */
package com.gh.zqzs.common.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class DisposableViewModel(application: Application) : AndroidViewModel(application) {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
