/*
 * A ViewModel base that collects RxJava subscriptions, added through the addDisposable extension,
 * and disposes them all together when the ViewModel is cleared.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseDelegate(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun Disposable.addDisposable() {
        disposables.add(this)
    }

    fun getDisposables() = disposables
}
