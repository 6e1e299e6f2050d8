/*
 * Loads the home screen tabs. It first gets the channel info, then requests the tabs for that
 * channel's tab group id. The list goes to tabsLiveData, or an error state goes to stateLiveData.
 * Refresh and reload bus events only set needsRefresh; they start no load themselves. Every
 * subscription is kept in compositeDisposable, and nothing new starts once that is disposed.
 */
package app.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.HomeTabs
import app.model2.NetworkError
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import ui.list.ErrorResponse

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val tabsLiveData = MutableLiveData<List<HomeTabs>>()

    val stateLiveData = MutableLiveData<ErrorResponse>()

    /** False once the model is cleared: no load starts and no state is posted after that. */
    private fun canLoad() = !compositeDisposable.isDisposed

    init {
        // Both event types are merged into one stream, so either one leads to the same refreshTabs
        // call.
        compositeDisposable.add(
                Observable.merge(RxBus.toObservable(BusEvent.RefreshEvent::class.java),
                        RxBus.toObservable(BusEvent.ReloadEvent::class.java))
                        .subscribe { event ->
                            refreshTabs()
                        }
        )
    }


    val needsRefresh = MutableLiveData<Boolean>()

    private fun refreshTabs() {
        needsRefresh.postValue(true)
    }


    fun loadTabs() {
        if (canLoad()) {
            compositeDisposable.add(HomeChannelRepository.loadChannelInfo()
                    .flatMap {
                        // The tab request waits for the channel info, and a null group id is sent
                        // as an empty string.
                        ApiManager.appService.getHomepageTabs(it.homepageTabGroupId
                                ?: "")
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ApiCallback<List<HomeTabs>>() {
                        override fun onSuccess(data: List<HomeTabs>) {
                            // Setting the value directly works here because observeOn delivers
                            // this callback on the main thread.
                            tabsLiveData.value = data
                        }

                        @Throws(JSONException::class)
                        override fun onFailure(error: NetworkError) {
                            super.onFailure(error)
                            // Checked again because the failure can arrive after the model has
                            // been cleared.
                            if (canLoad())
                                // Error code 7777 is reported as a connect timeout, and every
                                // other code as unknown.
                                if (error.code == 7777) {
                                    stateLiveData.postValue(ErrorResponse(
                                            ErrorResponse.Status.ERROR, "", ErrorResponse.ErrorReason.CONNECT_TIMEOUT))
                                } else {
                                    stateLiveData.postValue(ErrorResponse(
                                            ErrorResponse.Status.ERROR, "", ErrorResponse.ErrorReason.UNKNOWN))
                                }
                        }
                    }))
        }
    }
}
