/*
 * Backs the game detail screen: each method starts an ApiService request on the io scheduler,
 * posts the result into one of the LiveData fields, and adds the Disposable to disposables so all
 * of them end together. loadGameDetail is the entry point. On success it stores game, then starts
 * the libaos count and, unless comments are hidden, the comment count, so gameId must be set
 * before it is called. The collection, reservation and count requests also read gameId, while the
 * apk methods go through apkController and do nothing until game is set. An RxBus subscription
 * made at construction feeds reserveStatus.
 */
package com.gh.zqzs.view.game.gameinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class GameInfoViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Carries out the apk actions for the loaded game; every method that uses it passes the cached
     * game.
     */
    private val apkController = ApkController(application, appExecutor)
    /**
     * Server id of the game; most requests here read it, so the caller must assign it before the
     * first load.
     */
    var gameId = ""
    /**
     * Receives the Game on each loadGameDetail call, whether it was freshly fetched or cached.
     */
    val gameLiveData = MutableLiveData<Game>()
    private val commentCountLiveData = MutableLiveData<String>()
    private val libaosCountLiveData = MutableLiveData<String>()
    private val collectionStatusLiveData = MutableLiveData<Boolean>()
    private val reservedCountLiveData = MutableLiveData<Int>()
    private val reserveStatusLiveData = MutableLiveData<Boolean>()
    private val h5OrientationLiveData = MutableLiveData<String>()

    /**
     * Cache of the last fetched detail. While it is non-null, loadGameDetail reposts it instead of
     * calling the server, and the apk methods return early while it is null.
     */
    var game: Game? = null //游戏信息

    /**
     * Set on the first 40104 error and never cleared here, so that error is retried at most once
     * per view model instance.
     */
    private var retried = false

    /**
     * These getters return the private MutableLiveData instances themselves, so observers and
     * callers share the same objects.
     */
    val collectionStatus: MutableLiveData<Boolean>
        get() = collectionStatusLiveData

    val commentCount: MutableLiveData<String>
        get() = commentCountLiveData

    val libaosCount: MutableLiveData<String>
        get() = libaosCountLiveData

    val reservedCount: MutableLiveData<Int>
        get() = reservedCountLiveData

    val reserveStatus: MutableLiveData<Boolean>
        get() = reserveStatusLiveData

    val h5Orientation: MutableLiveData<String>
        get() = h5OrientationLiveData

    init {
        // Lives as long as the view model; adding it to disposables ends it together with the
        // pending requests.
        disposables.add(RxBus
                .toObservable(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java)
                .subscribe {
                    notifyDownloadSizeChanged()
                })
    }

    private fun notifyDownloadSizeChanged() {
        reserveStatusLiveData.postValue(true)
    }

    /**
     * A cached game is reposted rather than refetched, so an observer that attaches later still
     * receives it.
     */
    fun loadGameDetail() {
        if (game == null) {
            val gameDetailDisposable = apiService.getGameDetail(gameId)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : Response<Game>() {

                        override fun onError(error: NetworkError) {
                            super.onError(error)
                            // When offline this override posts no status; other errors become an
                            // ERROR status with an empty message.
                            if (isNetworkConnected()) {
                                when {
                                    // Example: the first 40104 sets retried and calls
                                    // loadGameDetail again, which refetches because game is still
                                    // null; a second 40104 falls to the else branch and posts
                                    // UNKNOWN.
                                    error.code == 40104 && !retried -> {
                                        retried = true
                                        loadGameDetail()
                                    }
                                    // 7777 maps to CONNECT_TIMEOUT, which LoadingStatusObserver
                                    // shows as the timeout text.
                                    error.code == 7777 -> loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, "", LoadingStatus.ErrorType.CONNECT_TIMEOUT))
                                    else -> loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, "", LoadingStatus.ErrorType.UNKNOWN))
                                }
                            }

                        }

                        override fun onSuccess(data: Game) {
                            // Assigned before posting so the apk methods and later loadGameDetail
                            // calls see the loaded game.
                            game = data
                            gameLiveData.postValue(game)
                            loadLibaosCount()
                            // The comment count is skipped when comments are set to "hide". The
                            // dorsania count is always loaded.
                            if ("hide" != data.comment?.status) {
                                loadCommentCount()
                            }
                        }
                    })
            disposables.add(gameDetailDisposable)
        } else {
            gameLiveData.postValue(game)
        }
    }

    /**
     * 判断游戏是否已收藏
     */
    fun checkGameCollected(gameId: String) {
        // Uses the gameId argument rather than the field; any non-empty list in the reply counts
        // as collected.
        val validateGameCollectionStatusDisposable = apiService.checkGameCollection(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<Game>>() {
                    override fun onSuccess(data: List<Game>) {
                        collectionStatusLiveData.postValue(data.isNotEmpty())
                    }
                })
        disposables.add(validateGameCollectionStatusDisposable)
    }

    //收藏游戏
    fun collectGame() {
        // Body is the JSON object {"game_id": gameId}; cancelCollectGame sends the same shape to a
        // different endpoint.
        val map = HashMap<String, String>()
        map["game_id"] = gameId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject(map as Map<Any, Any>?).toString())

        val collectGameDisposable = apiService.gameCollection(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // Only a successful reply flips the status; on failure collectionStatus
                        // keeps its old value.
                        collectionStatusLiveData.postValue(true)
                        ToastUtils.showLocalizedToast("收藏成功")
                    }
                })
        disposables.add(collectGameDisposable)
    }

    fun postH5GameInfo() {
        // Nothing is done with a successful reply, and onError is not overridden here.
        val postH5GameDisposable = apiService.postH5GameInfo()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // 无需处理返回结果
                    }
                })
        disposables.add(postH5GameDisposable)
    }

    //取消收藏游戏
    fun cancelCollectGame() {
        val map = HashMap<String, String>()
        map["game_id"] = gameId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject(map as Map<Any, Any>?).toString())

        val cancelCollectGameDisposable = apiService.cancelCollection(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        collectionStatusLiveData.postValue(false)
                        ToastUtils.showLocalizedToast("取消收藏")
                    }
                })
        disposables.add(cancelCollectGameDisposable)
    }

    /**
     * autoInstall and pageTrack go straight to startDownload; nothing happens before
     * loadGameDetail has succeeded.
     */
    fun installGameWithTrack(autoInstall: Boolean, pageTrack: PageTrack) {
        if (game == null) return
        apkController.startDownload(game!!, pageTrack, autoInstall)
    }

    fun downloadGame() {
        if (game == null) return
        apkController.uninstall(game!!)
    }

    fun pauseGame() {
        if (game == null) return
        apkController.install(game!!)
    }

    fun reserveGame() {
        // Besides game_id, the body carries the installed app's version name from PackageUtils.
        val map = HashMap<String, String>()
        map["game_id"] = gameId
        map["version"] = PackageUtils.getVersionName(getApplication())
        val requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject(map as Map<Any, Any>?).toString())
        val reserveGameDisposable = apiService.gameReservation(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : JSONObjectResponse() {

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        ToastUtils.showLocalizedToast("预约失败")
                    }

                    override fun handleJson(data: JSONObject) {
                        // Posts the server's new total from reserved_count as an Int.
                        reservedCountLiveData.postValue(data.getInt("reserved_count"))
                    }
                })
        disposables.add(reserveGameDisposable)
    }

    /**
     * Only the X-Total-Count response header is read; the body is not parsed.
     */
    fun loadCommentCount() {
        val getGameCommentsDisposable = apiService.getGameComments(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<retrofit2.Response<ResponseBody>>() {
                    override fun onSuccess(data: retrofit2.Response<ResponseBody>) {
                        val commentCountStr = data.headers().get("X-Total-Count")
                        if (commentCountStr != null) {
                            val commentCount = commentCountStr.toInt()
                            // Counts above 999 are capped for display: 1500 posts "999+", 42 posts
                            // "42", and a missing header posts "0".
                            if (commentCount > 999) {
                                commentCountLiveData.postValue("999+")
                            } else {
                                commentCountLiveData.postValue(commentCount.toString())
                            }
                        } else {
                            commentCountLiveData.postValue("0")
                        }
                    }
                })
        disposables.add(getGameCommentsDisposable)
    }

    fun loadH5Orientation() {
        val h5OrientationDisposable = apiService.getH5GameOrientation(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : JSONObjectResponse() {
                    override fun handleJson(data: JSONObject) {
                        // optString does not throw when h5_display is absent.
                        h5OrientationLiveData.postValue(data.optString("h5_display"))
                    }
                })
        disposables.add(h5OrientationDisposable)
    }

    /**
     * Uses the same header count and 999 cap as loadCommentCount, posted into libaosCount;
     * loadGameDetail calls it after every successful fetch.
     */
    fun loadLibaosCount() {
        val gameLibaosDisposable = apiService.getGameLibaos(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<retrofit2.Response<ResponseBody>>() {
                    override fun onSuccess(data: retrofit2.Response<ResponseBody>) {
                        val dorsaniaCountStr = data.headers().get("X-Total-Count")
                        if (dorsaniaCountStr != null) {
                            val dorsaniaCount = dorsaniaCountStr.toInt()
                            if (dorsaniaCount > 999) {
                                libaosCountLiveData.postValue("999+")
                            } else {
                                libaosCountLiveData.postValue(dorsaniaCount.toString())
                            }
                        } else {
                            libaosCountLiveData.postValue("0")
                        }
                    }
                })
        disposables.add(gameLibaosDisposable)
    }
}
