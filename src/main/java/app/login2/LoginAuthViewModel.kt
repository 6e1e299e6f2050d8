/*
 * Requests an auth code for the game id and client key given at construction, and publishes
 * loading, then either success with the code or an error, through result. Factory passes the
 * constructor values in.
 */
package app.login2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiManager
import com.gh.zqzs.common.util.DelayedAction
import com.gh.zqzs.common.util.mapToJsonRequestBody
import app.resource.Resource
import app.error.handleError
import app.base.BaseViewModel

class LoginAuthViewModel(
    application: Application,
    private val gameId: String,
    private val clientKey: String
) : BaseViewModel(application) {

    val result: MutableLiveData<Resource<String>> = MutableLiveData()

    fun requestLogin() {
        result.value = Resource.loading()

        // Success and error both wait on this DelayedAction through runWhenReady before being
        // posted.
        val action = DelayedAction(500L)

        val map = HashMap<String, String>()
        map["client_id"] = gameId
        map["client_key"] = clientKey

        // Added to compositeDisposable so the request belongs to this ViewModel's disposables; the
        // call runs on the io scheduler, and results arrive on the main thread.
        compositeDisposable.add(ApiManager.sdkService
            .getAuthCode(mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ code ->
                action.runWhenReady {
                    result.value = Resource.success(code)
                }
            }, { ex ->
                handleError(ex)
                action.runWhenReady {
                    // The error carries no payload; the throwable only goes to handleError.
                    result.value = Resource.error(null)
                }
            }))
    }

    class Factory(
        private val application: Application,
        private val gameId: String,
        private val clientKey: String,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds a LoginAuthViewModel, so it is only valid for that
         * class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LoginAuthViewModel(application, gameId, clientKey) as T
        }
    }
}
