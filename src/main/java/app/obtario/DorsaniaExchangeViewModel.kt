/*
 * Lists the items that can be exchanged for the game held in `game`, and exchanges one item for a
 * code. `loadPage` asks for items by the game's id, and `isLastPage` ends paging after one
 * request. `exchangeDorsania` posts the game id and item id as a JSON body. On success it writes
 * the returned code into the item and publishes that item through `exchangeResult`. The error code
 * 4000539 fires `dialogEvent` instead of the default failure handling, and success and failure
 * both send the same analytics event with a different result label. `loadUserInfo` saves the
 * fetched user info, then publishes it through `userInfo`. Every request is added to
 * `compositeDisposable`.
 */
package app.obtario

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.SensorsAnalytics
import app.api.ApiCallback
import app.api.ApiManager
import app.data.GameInfo
import app.model2.NetworkError
import app.model2.UserInfo
import app.account3.UserManager
import com.gh.zqzs.common.util.mapToJsonRequestBody
import io.reactivex.Single
import ui.list.BasePagingViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DorsaniaExchangeViewModel(application: Application)
    : BasePagingViewModel<ExchangeDorsania, ExchangeDorsania>(application, 20) {

    /**
     * Must be set before loading or exchanging. While it is null, `loadPage` asks for id "" and
     * `exchangeDorsania` does nothing.
     */
    var game: GameInfo? = null

    val exchangeResult: MutableLiveData<ExchangeDorsania> = MutableLiveData()
    val dialogEvent: MutableLiveData<Unit> = MutableLiveData()
    val userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    /**
     * Asks for the page with the base class's `pageSize`, which is set to 20 in the constructor
     * call.
     */
    override fun loadPage(page: Int): Single<List<ExchangeDorsania>> {
        return ApiManager.appService
                .getExchangeLibaos(game?.id ?: "", page, pageSize)
    }

    override fun transform(listData: List<ExchangeDorsania>): List<ExchangeDorsania> {
        return listData
    }

    /**
     * Every page is reported as the last one, so paging stops after the first request.
     */
    override fun isLastPage(page: Int): Boolean {
        return true
    }

    fun exchangeDorsania(dorsania: ExchangeDorsania) {
        // When `game` or its id is null, no request is made and no LiveData is updated.
        game?.id?.let { gameId ->
            val map = mapOf(
                    "game_id" to gameId,
                    "dorsania_id" to dorsania._id
            )
            compositeDisposable.add(ApiManager.appService
                    .exchangeDorsania(map.mapToJsonRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ApiCallback<String>() {
                        override fun onFailure(error: NetworkError) {
                            SensorsAnalytics.trackEvent(
                                    "findgame_gameicon_look_exchange_click",
                                    mapOf(
                                            "exchange_results_type" to "失败",
                                            "game_id" to game?.id,
                                            "game_name" to game?.showName
                                    )
                            )
                            // Only this error code goes to `dialogEvent`. Any other code falls
                            // back to the base `ApiCallback` handling.
                            if (error.code == 4000539) {
                                dialogEvent.setValue(Unit)
                            } else {
                                super.onFailure(error)
                            }
                        }

                        override fun onSuccess(dorsaniaCode: String) {
                            SensorsAnalytics.trackEvent(
                                    "findgame_gameicon_look_exchange_click",
                                    mapOf(
                                            "exchange_results_type" to "成功",
                                            "game_id" to game?.id,
                                            "game_name" to game?.showName
                                    )
                            )
                            // Mutates the same object the caller passed in, so any list holding it
                            // also sees the code before observers of `exchangeResult` are
                            // notified.
                            dorsania.dorsaniaCode = dorsaniaCode
                            exchangeResult.setValue(dorsania)
                        }
                    }))
        }
    }

    fun loadUserInfo() {
        compositeDisposable.add(ApiManager.appService
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<UserInfo>() {
                    override fun onSuccess(data: UserInfo) {
                        // The info is saved through `UserManager` before observers receive it.
                        UserManager.saveUserInfo(data)
                        userInfo.setValue(data)
                    }

                    // A failed request leaves `userInfo` with whatever value it already had.
                    override fun onFailure(error: NetworkError) {
                        // 失败时不做处理
                    }
                })
        )
    }
}
