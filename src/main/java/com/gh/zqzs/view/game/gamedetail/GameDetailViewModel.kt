/*
 * Backs a game detail screen: it loads one game merged with two remote settings, starts its
 * download with search analytics, and runs the collect, reserve and update-request calls. Callers
 * set gameId first. loadGameDetail fills game, which download and submitComment then read. Results
 * reach the UI through the LiveData fields. Most are posted from IO threads with postValue, but
 * submitComment sets its value on the main thread. Every subscription is registered with the base
 * class's disposable tracking.
 */
package com.gh.zqzs.view.game.gamedetail

import app.analytics.SensorsAnalytics
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.RetrofitHelper
import app.base.BaseViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.subscribeOnSuccess
import com.gh.zqzs.data.PageTrack
import app.download.InstallGuideHelper
import app.download3.DownloadManager2
import app.error.showErrorToast
import app.error.toErrorInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.ErrorResponse
import app.model2.Game
import app.model2.NetworkError
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import app.popup.RemoteRepo

class GameDetailViewModel(application: Application) : BaseViewModel(application) {

    val gameLiveData = MutableLiveData<Game>()
    val collectedLiveData = MutableLiveData<Boolean>()
    val reservationLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()
    val tradeLiveData = MutableLiveData<InstallGuide>()
    val submitLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<ErrorResponse>()

    /**
     * Sent as-is by loadGameDetail, addCollection, postReservation and cancelCollection, so it
     * must be set before any of them runs.
     */
    var gameId = ""
    private var gameTitle = ""
    /**
     * Only set here and never cleared, so the install guide list is requested at most once per
     * ViewModel instance.
     */
    private var downloading = false
    /**
     * Cache of the loaded game: once set, loadGameDetail does nothing more.
     */
    var game: Game? = null
    /**
     * A non-empty map marks a download started from search results; its search_type and search_key
     * entries feed the analytics below.
     */
    var searchParams = mapOf<String, String>()

    /**
     * 下载
     */
    fun download(waitWiFi: Boolean, pageTrack: PageTrack, disableCheckInstallGuide: Boolean) {
        // If the device cannot install APKs, the matching guide is fetched and posted to
        // tradeLiveData, and fetch errors are ignored. The download below still starts without
        // waiting for this result.
        if (!disableCheckInstallGuide && !PackageUtils.canInstallApk()) {
            // and hasn't been called
            if (!downloading) {
                downloading = true
                val disposable =
                    RetrofitHelper.appService.getInstallGuideList()
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // findInstallGuide may return null, in which case no guide is posted.
                            InstallGuideHelper.findInstallGuide(it)?.let {
                                tradeLiveData.postValue(it)
                            }
                        }, {

                        })
                addDisposable(disposable)
            }
        }
        // With no loaded game, neither tracking nor download happens.
        game?.let {
            if (!disableCheckInstallGuide) {
                // 判断是否从搜索列表点击的下载
                if (searchParams.isNotEmpty()) {
                    // The map `+` lets searchParams entries replace download_id if they share a
                    // key.
                    EventTracker.getInstance().trackEvent(
                        "search_list_click_download",
                        mapOf("download_id" to EventTracker.getDownloadId()) + searchParams
                    )

                    val searchType = searchParams["search_type"]
                    val searchKey = searchParams["search_key"]
                    // A missing search_type or search_key is sent as an empty string rather than
                    // null.
                    SensorsAnalytics.trackEvent(
                        "search_game_download",
                        mapOf(
                            "search_type" to (searchType ?: ""),
                            "key_words" to (searchKey ?: ""),
                            "game_name" to it.gameName,
                            "game_id" to it.gameId
                        )
                    )
                }
            }

            // True queues the download to wait for Wi-Fi; false starts it at once.
            if (waitWiFi) {
                DownloadManager2.enqueueGame(game!!, pageTrack)
            } else {
                DownloadManager2.downloadGame(game!!, pageTrack)
            }
        }
    }

    fun loadGameDetail() {
        if (game != null) {
            return
        }

        // The three sources are subscribed in parallel on IO threads and combined by the zip
        // below.
        val clientDetailGame = RetrofitHelper.appService.getGameClient(gameId)
            .subscribeOn(Schedulers.io())
        // first(false) and onErrorReturnItem(false) both fall back to false, so an empty or
        // failing settings stream hides the trade tab.
        val showTradeTab = RemoteRepo.observeSetting()
            .map { it.isSubUserTradeEnabled }
            .first(false)
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
        // A failure here becomes an empty label, so only a failure of the game request reaches the
        // error branch.
        val relievedPlayLabel = RetrofitHelper.appService.getCommonSetting()
            .map { it.relievedPlayDesc }
            .onErrorReturnItem("")
            .subscribeOn(Schedulers.io())

        // Runs once all three results arrive. For example, a false setting forces isShowTradeTab
        // to "off", while true keeps whatever value the server sent.
        val disposable = Single.zip(clientDetailGame, showTradeTab, relievedPlayLabel) { gameData: Game, isShowTradeTab: Boolean, relievedPlayLabel: String ->
            if (!isShowTradeTab) {
                gameData.isShowTradeTab = "off"
            }
            gameData.relievedPlayLabel = relievedPlayLabel

            gameData
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    game = it
                    gameLiveData.postValue(game)
                },
                {
                    val errorInfo = it.toErrorInfo()
                    showErrorToast(errorInfo)
                    // The toast is always shown, but an ErrorResponse is posted only while a
                    // screen observes errorLiveData.
                    if (errorLiveData.hasActiveObservers()) {
                        // 7777: connection timeout
                        if (errorInfo.errorCode == 7777) {
                            errorLiveData.postValue(
                                ErrorResponse(
                                    ErrorResponse.Status.ERROR,
                                    "",
                                    ErrorResponse.ErrorReason.CONNECT_TIMEOUT
                                )
                            )
                        } else {
                            // Any other error code is reported as an unknown error.
                            errorLiveData.postValue(
                                ErrorResponse(
                                    ErrorResponse.Status.ERROR,
                                    "",
                                    ErrorResponse.ErrorReason.UNKNOWN
                                )
                            )
                        }
                    }
                }
            )

        addDisposable(disposable)
    }

    /**
     * Marks gameId as collected; on success, collectedLiveData becomes true and a success toast is
     * shown.
     */
    fun addCollection() {
        val map = HashMap<String, String>()
        map["game_id"] = gameId

        val body =
            RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
        val disposable =
            RetrofitHelper.appService.addGameCollection(body)
                .subscribeOn(Schedulers.io())
                .subscribeOnSuccess {
                    collectedLiveData.postValue(true)
                    ToastUtils.showShortToastAsync(getAppString(R.string.collection_success))
                }
        addDisposable(disposable)
    }

    /**
     * Sends gameId with this app's version name; the server's integer result goes to
     * reservationLiveData, and a failure only shows a toast.
     */
    fun postReservation() {
        val map = HashMap<String, String>()
        map["game_id"] = gameId
        val version = PackageUtils.getVersionName(getApplication())
        map["version"] = version

        val body =
            RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
        val disposable =
            RetrofitHelper.appService.reserveGame(body)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    reservationLiveData.postValue(it)
                }, {
                    ToastUtils.showShortToastAsync(getAppString(R.string.subscribe_fail))
                })
        addDisposable(disposable)
    }

    /**
     * game_id comes from the loaded game, not gameId; if game is still null, org.json drops the
     * key from the body.
     */
    fun submitComment(version: String, from: String) {
        val json = JSONObject()
        json.put("game_id", game?.gameId)
        json.put("version", version)
        json.put("from", from)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), json.toString()
        )

        // Observing on the main thread lets the callbacks assign submitLiveData.value directly.
        compositeDisposable.add(
            RetrofitHelper.appService.requestSuggestUpdate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody) {
                        submitLiveData.value = true
                        ToastUtils.showShortToastAsync(getApplication<App>().getString(R.string.submit_success))
                    }

                    override fun onError(error: NetworkError) {
                        submitLiveData.value = false
                        // The failure flag is set first, then the error goes to ApiCallback's
                        // default handling.
                        super.onError(error)
                    }
                })
        )
    }

    /**
     * The opposite of addCollection: on success, collectedLiveData becomes false and a toast is
     * shown.
     */
    fun cancelCollection() {
        val map = HashMap<String, String>()
        map["game_id"] = gameId

        val body =
            RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
        val disposable =
            RetrofitHelper.appService.cancelGameCollections(body)
                .subscribeOn(Schedulers.io())
                .subscribeOnSuccess {
                    collectedLiveData.postValue(false)

                    ToastUtils.showShortToastAsync("取消收藏")
                }
        addDisposable(disposable)
    }

    /**
     * Uses its parameter rather than the gameId field; a non-empty collection list for that id
     * means the game is collected.
     */
    fun checkCollection(gameId: String) {
        val disposable =
            RetrofitHelper.appService.getUserGameCollections(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeOnSuccess {
                    collectedLiveData.postValue(it.isNotEmpty())
                }
        addDisposable(disposable)
    }
}
