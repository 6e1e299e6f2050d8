/*
 * Runs the network work done at app start: a member status check whose result is dropped, and a
 * launch screen config load that tries the remote source first and falls back to the channel's own
 * launch screen. Whichever way the config load ends, appInitDone is posted once so the caller can
 * move on, and channelConfig holds the channel launch screen if that branch produced a usable one.
 */
package app.popup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import app.api.RetrofitHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single
import app.base.BaseViewModel
import app.home.HomeChannelRepository
import launchscreen.LaunchScreenData
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AppInitViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Written only by the channel branch, and only when the loaded launch screen has a non-blank
     * title; left untouched when the remote source emits first.
     */
    var channelConfig: LaunchScreenData? = null
    val appInitDone = MutableLiveData<Unit>()

    fun loadAppInit() {
        val observable = RetrofitHelper.appService.checkMemberStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Both handlers are empty, so the response is never read and failures are swallowed.
        autoDispose().add(observable.subscribe(
            { },
            { }))
    }

    // 启动页：远程配置
    fun loadAppInitConfig() {
        val remoteObservable = RemoteRepo.loadRemoteAppInit()

        val channelObservable = HomeChannelRepository.loadChannelInfo()
            .flatMap { channelInfo ->
                val launchId = channelInfo.launchScreenId
                // A missing or empty launch screen id becomes an error, which ends the whole chain
                // through the error handler below and still posts appInitDone.
                if (launchId.isNullOrEmpty()) {
                    Single.error<LaunchScreenData>(Exception())
                } else {
                    ApiRepository.launchScreen(launchId)
                        .subscribeOn(Schedulers.io())
                        .timeout(3, TimeUnit.SECONDS)
                        .doOnSuccess {
                            if (!it.title.isBlank()) {
                                channelConfig = it
                            }
                        }
                }
            }
            .toObservable()

        // concat subscribes to channelObservable only after remoteObservable completes, and
        // firstElement stops at the first item, so the channel requests run only when the remote
        // source completes without emitting; if remote emits a config, the channel is never
        // queried.
        val completable = Observable.concat(remoteObservable, channelObservable).firstElement()

        val disposable = completable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appInitDone.postValue(Unit) }, { appInitDone.postValue(Unit) })

        addDisposable(disposable)
    }

}
