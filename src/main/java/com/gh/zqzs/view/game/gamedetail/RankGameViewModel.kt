/*
 * Fetches the ranked game topics through the API service and exposes them, along with a loading
 * flag, as LiveData for a view to observe. Two RxBus subscriptions made at construction drive it:
 * a download-size update posts the loading flag, and a Wi-Fi status event retries the load while
 * the device is connected and no load has yet succeeded. Every subscription and request is added
 * to the inherited disposables.
 */
package com.gh.zqzs.view.game.gamedetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.Topic
import io.reactivex.schedulers.Schedulers

class RankGameViewModel(
    application: Application,
    apiService: ApiService,
    appExecutor: AppExecutor
) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Set only on a successful load, which stops later Wi-Fi events from reloading.
     */
    var loaded: Boolean = false

    init {
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java)
            .subscribe {
                showLoading()
            }
        )

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_WIFI_STATUS, RxEvent::class.java)
            .subscribe {
                // A failed or skipped first load is retried on the next Wi-Fi event that finds a
                // connection.
                if (NetworkUtils.isNetworkConnected(application) && !loaded) {
                    loadRankGames()
                }
            }
        )
    }


    val rankGamesLiveData = MutableLiveData<List<Topic>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    private fun showLoading() {
        loadingLiveData.postValue(true)
    }

    fun loadRankGames() {
        // Runs on the io scheduler, so results are published with postValue, which accepts values
        // from background threads.
        val disposable = apiService.getRankGames()
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : Response<List<Topic>>() {
                override fun onSuccess(data: List<Topic>) {
                    loaded = true
                    rankGamesLiveData.postValue(data)
                }

                override fun onError(error: NetworkError) {
                    super.onError(error)
                    // Whatever error arrives, the status posted has an empty message and UNKNOWN
                    // type.
                    loadingStatus.postValue(
                        LoadingStatus(
                            LoadingStatus.Status.ERROR,
                            "",
                            LoadingStatus.ErrorType.UNKNOWN
                        )
                    )
                }
            })
        // Tracked together with the bus subscriptions.
        disposables.add(disposable)
    }
}
