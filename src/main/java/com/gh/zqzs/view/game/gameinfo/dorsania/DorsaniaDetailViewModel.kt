/*
 * Drives a dorsania detail screen. It fetches the game and the dorsania through ApiService on the
 * io scheduler and posts the results to LiveData fields that the view observes. Download and
 * install actions for the fetched game go to an ApkController. The game field is filled only by
 * loadGameDetail, so the game actions do nothing until that call succeeds. loadDorsaniaDetail may
 * chain into loadDorsaniaCode, and exchangeDorsania posts the issued code and then chains into
 * loadDorsania. Every subscription is added to disposables.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import javax.inject.Inject

/**
 * Holds one dorsania detail screen; dorsaniaId and gameId must be set before any load call, as every
 * request uses them.
 */
class DorsaniaDetailViewModel @Inject constructor(application: Application, apiService: ApiService, appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Whole dorsania, posted only by loadDorsaniaDetail.
     */
    val dorsaniaLiveData = MutableLiveData<Dorsania>()
    /**
     * Status text, posted only by loadDorsania; loadDorsaniaDetail never writes it, so observers
     * of the full dorsania see status changes only after a new detail load.
     */
    val statusLiveData = MutableLiveData<String>()
    /**
     * Written by both loadDorsaniaCode and exchangeDorsania, so whichever response posts last is
     * what observers see.
     */
    val codeLiveData = MutableLiveData<String>()
    val gameLiveData = MutableLiveData<Game>()
    /**
     * Assigned only in loadGameDetail's onSuccess; it stays null until then, and downloadGame,
     * installGame and openGame all check it first.
     */
    var game: Game? = null
    var dorsaniaId: String = ""
    var gameId: String = ""
    private val apkController = ApkController(application, appExecutor)

    /**
     * With game still null this returns without starting anything; otherwise the page track and
     * autoInstall flag are passed to the controller unchanged.
     */
    fun downloadGame(autoInstall: Boolean, pageTrack: PageTrack) {

        game?.let {
            apkController.startDownload(game!!, pageTrack, autoInstall)
        }
    }

    /**
     * Runs after the detail shows the dorsania as already taken, to show the code that was issued.
     */
    fun loadDorsaniaCode(dorsaniaId: String) {

        // Failures only show a toast and skip super.onError, unlike the loaders below.
        apiService.getDorsaniaCode(dorsaniaId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<Dorsania>() {

                    override fun onSuccess(data: Dorsania) {
                        codeLiveData.postValue(data.code)
                    }

                    override fun onError(error: NetworkError) {
                        ToastUtils.showLocalizedToast(error.message)
                    }

                }).let { disposables.add(it) }
    }

    /**
     * Refreshes only the status text and leaves dorsaniaLiveData as it was, used after a successful
     * exchange.
     */
    fun loadDorsania() {

        apiService.getGameDorsania(gameId, dorsaniaId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<Dorsania>() {

                    override fun onSuccess(data: Dorsania) {
                        statusLiveData.postValue(data.dorsaniaStatus)
                    }

                    override fun onError(error: NetworkError) {
                        // Offline failures are dropped silently; only when connected does the base
                        // Response error handling run, and the same rule holds in loadGameDetail
                        // and loadDorsaniaDetail.
                        if (isNetworkConnected()) {
                            super.onError(error)
                        }
                    }
                }).let {
                    disposables.add(it)
                }
    }

    fun installGame() {

        game?.let {
            apkController.install(game!!)
        }
    }

    fun openGame() {

        game?.let {
            apkController.uninstall(game!!)
        }
    }

    fun loadGameDetail() {

        apiService.getGameDetail(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<Game>() {

                    override fun onSuccess(data: Game) {
                        // game is assigned before the post so the apk actions can already use it
                        // once observers receive gameLiveData.
                        game = data
                        gameLiveData.postValue((data))
                    }

                    override fun onError(error: NetworkError) {

                        if (isNetworkConnected()) {
                            super.onError(error)
                        }
                    }

                }).let {
                    disposables.add(it)
                }
    }

    /**
     * Posts the full dorsania first, then loads its code only when the status contains "used"; a
     * status of "unused" does not match.
     */
    fun loadDorsaniaDetail() {

        apiService.getGameDorsania(gameId, dorsaniaId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<Dorsania>() {

                    override fun onSuccess(data: Dorsania) {
                        dorsaniaLiveData.postValue(data)

                        //已领取，则需要获取激活码
                        if (data.dorsaniaStatus!!.contains("used") && !data.dorsaniaStatus!!.contains("unused")) {
                            loadDorsaniaCode(data.id)
                        }
                    }

                    override fun onError(error: NetworkError) {
                        if (isNetworkConnected()) {
                            super.onError(error)
                        }
                    }
                }).let {
                    disposables.add(it)
                }
    }

    /**
     * Takes the id as a parameter instead of reading the dorsaniaId field, so callers must pass
     * it.
     */
    fun exchangeDorsania(dorsaniaId: String) {

        apiService.postDorsania(dorsaniaId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : JSONObjectResponse() {

                    override fun handleJson(data: JSONObject) {

                        // org.json getString throws JSONException when the "code" key is absent or
                        // null.
                        val code = data.getString("code")
                        codeLiveData.postValue(code)

                        //领取成功，刷新礼包状态
                        loadDorsania()
                    }

                    override fun onError(error: NetworkError) {
                        ToastUtils.showLocalizedToast(error.message)
                    }
                }).let {
                    disposables.add(it)
                }
    }

    /**
     * Registered at construction, so any login while this view model lives re-runs
     * loadDorsaniaDetail with the gameId and dorsaniaId set at that moment.
     */
    init {
        //登录成功，重新刷新
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            loadDorsaniaDetail()
        })
    }
}
