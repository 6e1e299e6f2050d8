/*
 * Fetches the ranking topic list on an IO thread. On success it posts the list to topics; on
 * failure it posts a generic error. Every wifi-status event on the bus starts a fetch, but only
 * while the network is available and no fetch has yet succeeded. The loaded flag therefore stops
 * repeat loads, and a failed fetch leaves it false, so the next network event retries. Both
 * subscriptions live in compositeDisposable and end with it.
 */
package app.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.NetworkError
import app.model2.Topic
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import io.reactivex.schedulers.Schedulers
import app.base.BaseViewModel
import ui.list.ErrorResponse

class RankTopicViewModel(application: Application) : BaseViewModel(application) {

    var loaded = false
    private val topicsLiveData = MutableLiveData<List<Topic>>()
    val topics: MutableLiveData<List<Topic>>
        get() = topicsLiveData
    val error = MutableLiveData<ErrorResponse>()

    init {
        // load the topics once the network is back and they were not loaded yet
        compositeDisposable.add(RxBus.toObservable(ActionConstants.ConnectionAction.ACTION_WIFI_STATUS, ActionConstants::class.java)
                .subscribe {
                    if (NetworkUtils.isNetworkAvailable(application) && !loaded) {
                        loadTopics()
                    }
                })
    }

    /**
     * Calling this while a request is still running starts a second request, because loaded
     * changes only on success.
     */
    fun loadTopics() {
        compositeDisposable.add(ApiManager.appService.getRankTopicList()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<List<Topic>>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // postValue is used because the callback may run off the main thread. The
                        // error always has an empty message and the UNKNOWN reason.
                        this@RankTopicViewModel.error.postValue(ErrorResponse(ErrorResponse.Status.ERROR, "", ErrorResponse.ErrorReason.UNKNOWN))
                    }

                    override fun onSuccess(data: List<Topic>) {
                        // Setting this first means a later network event will not fetch the list
                        // again.
                        loaded = true
                        topics.postValue(data)
                    }
                })
        )
    }

}
