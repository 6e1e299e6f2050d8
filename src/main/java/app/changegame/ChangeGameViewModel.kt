/*
 * Drives the change-game screen. Pages of games with their sub-accounts come from `loadPage`
 * through the paging base class. Separate one-shot requests send selected sub-accounts to the
 * point exchange, load a tip text and refresh user info. Each request runs on the IO scheduler and
 * is delivered on the main thread. Results go out through the LiveData fields, and the
 * subscriptions are added to the shared `compositeDisposable` so the base class can dispose them.
 */
package app.changegame

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.RetrofitHelper
import app.model2.CopyWritingType
import app.model2.NetworkError
import app.model2.UserInfo
import app.account3.UserManager
import com.gh.zqzs.common.util.mapToJsonRequestBody
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BasePagingViewModel

class ChangeGameViewModel(application: Application) : BasePagingViewModel<ChangeGameSubAccounts, ChangeGameSubAccounts>(application, 5) {

    val tips = MutableLiveData<String>()
    var userInfo = MutableLiveData<UserInfo>()
    val exchangeResult = MutableLiveData<ExchangeChangeGamePointResult>()
    val errorEvent = MutableLiveData<Unit>()

    /**
     * Search text for `loadPage`. It is read on each page request, so a change only affects pages
     * loaded afterwards.
     */
    var keyword = ""

    /**
     * Trims the keyword and sends null instead of a blank string. For example, "  " goes out as
     * null and " abc " goes out as "abc". `pageSize` comes from the base class.
     */
    override fun loadPage(page: Int): Single<List<ChangeGameSubAccounts>> {
        return RetrofitHelper.appService
            .getSubUsersV2(keyword.trim().ifBlank { null }, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes the server list through unchanged, because the list item type and the server type are
     * the same.
     */
    override fun transform(listData: List<ChangeGameSubAccounts>): List<ChangeGameSubAccounts> {
        return listData
    }

    /**
     * Sends the `_id` values of the chosen sub-accounts, not their `sub_user_id`, together with
     * the verify code as a JSON body. An empty selection still sends an empty `ids` list.
     */
    fun exchangeChangeGamePoint(selectedSubAccounts: List<ChangeGameSubAccount>, verifyCode: String) {
        compositeDisposable.add(RetrofitHelper.appService
            .exchangeSubUserGames(mapToJsonRequestBody(mapOf(
                "ids" to selectedSubAccounts.map { it._id },
                "code" to verifyCode
            )))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<ExchangeChangeGamePointResult>() {
                override fun onSuccess(data: ExchangeChangeGamePointResult) {
                    exchangeResult.setValue(data)
                }

                override fun onError(error: NetworkError) {
                    // Only error code 4000063 is routed to `errorEvent`. Every other error falls
                    // back to the default `ApiCallback` handling.
                    if (error.code == 4000063) {
                        errorEvent.setValue(Unit)
                    } else {
                        super.onError(error)
                    }
                }
            }))
    }

    fun loadTips() {
        compositeDisposable.add(RetrofitHelper.appService
            .getCopywritings("change-game")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ copyWritings ->
                val content = copyWritings.find {
                    it.type == CopyWritingType.CHANGE_GAME_EXCHANGE
                }?.content ?: ""
                tips.setValue(content)
            }, {
            }))
    }

    fun loadUserInfo() {
        compositeDisposable.add(RetrofitHelper.appService
            .getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<UserInfo>() {
                override fun onSuccess(data: UserInfo) {
                    // Updates the shared user state before posting, so anything the observer reads
                    // from `UserManager` is already current. Failures are ignored.
                    UserManager.updateUserInfo(data)
                    userInfo.setValue(data)
                }

                override fun onError(error: NetworkError) {

                }
            })
        )
    }
}
