package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the view models: every subscription a view model starts is added to its
 * compositeDisposable and disposed when the view model is cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val compositeDisposable = CompositeDisposable()

    fun getCompositeDisposable(): CompositeDisposable = compositeDisposable

    fun autoDispose(): CompositeDisposable = compositeDisposable

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(getApplication())
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
