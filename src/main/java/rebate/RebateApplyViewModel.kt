/*
 * Loads a rebate activity's configuration together with the user's default sub-account for a game,
 * checks for a sub-account before applying, and fetches the user's pay count. Each outcome is
 * published through LiveData. refresh and getUserPayCount post loading true before requesting and
 * false on success or error. Preset rebateInfo and subAccount serve only the first refresh; later
 * refreshes call fetchRebateInfo with rebateActiviteId and gameId, so these must be set first.
 * Every RebateApplyResult event on RxBus triggers a refresh.
 */
package rebate

import app.rebate.SubAccount
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.api.AppRepo
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.util.LogUtils
import app.rebate2.RebateApplyResult
import app.model2.NetworkError
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RebateApplyViewModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val payCountResult = MutableLiveData<UserPayCount>()
    val refreshResult = MutableLiveData<Pair<RebateActivityInfo, SubAccount>>()

    val applyResult = MutableLiveData<Pair<RebateActivityInfo, Boolean>>()

    /**
     * The subscription lives in the view model's disposables, so events keep reloading the
     * activity until those are cleared.
     */
    init {
        val disposable = RxBus.toObservable(RebateApplyResult::class.java)
                .subscribe {
                    refresh()
                }
        addDisposable(disposable)
    }

    /**
     * Both default to empty strings and are read by refresh and hasSubAccount; callers set them
     * before requesting.
     */
    var rebateActiviteId = ""
    var gameId = ""

    /**
     * The preset path is taken only when both are non-null; if only one is set, refresh fetches
     * from the server.
     */
    var rebateInfo: RebateActivityInfo? = null
    var subAccount: SubAccount? = null

    companion object RebateRepo {

        /**
         * A failed sub-account lookup becomes SubAccount(null, null), so the config is still
         * requested with an empty sub user id rather than failing. The whole chain subscribes on
         * the io scheduler.
         */
        fun fetchRebateInfo(
                rebateActiviteId: String,
                gameId: String
        ): Single<Pair<RebateActivityInfo, SubAccount>> {
            return AppRepo.getDefaultSubUserId(gameId)
                    .onErrorReturnItem(SubAccount(null, null))
                    .flatMap { subAccount ->
                        val subUserId = subAccount.subUserId
                        ApiManager.appService
                                .getRebateConfig(
                                        rebateActiviteId,
                                        gameId,
                                        if (subUserId.isNullOrEmpty()) "" else subUserId
                                )
                                .map { activite ->
                                    activite.info.rebateStatus = activite.status
                                    // The returned info object is mutated in place with the
                                    // response status and the requested gameId before it is paired
                                    // with the sub-account.
                                    activite.info.gameId = gameId
                                    Pair(activite.info, subAccount)
                                }
                    }
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Yields true only for a non-null, non-empty default sub user id; a lookup error counts as
     * false.
     */
    private fun hasSubAccount(): Single<Boolean> {
        return AppRepo.getDefaultSubUserId(gameId)
                .onErrorReturnItem(SubAccount(null, null))
                .map { t -> !t.subUserId.isNullOrEmpty() }
    }

    /**
     * Posts the given info paired with the sub-account check, for example (info, false) when no
     * sub-account exists. On error it only logs, and nothing is posted to applyResult.
     */
    fun gotoApplyRebate(rebateActiviteInfo: RebateActivityInfo) {
        val disposable = hasSubAccount()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    applyResult.postValue(
                            rebateActiviteInfo to it
                    )
                }, {
                    LogUtils.error(Log.getStackTraceString(it))
                })
        addDisposable(disposable)
    }

    fun refresh() {
        loading.postValue(true)
        // Preset info is used once, then cleared so later refreshes load from the server
        val infoAndSubAccount = if (rebateInfo != null && subAccount != null) {
            // The values are captured into Single.just before doOnSubscribe nulls the fields, so
            // clearing them does not affect this emission.
            Single.just(Pair<RebateActivityInfo, SubAccount>(rebateInfo!!, subAccount!!))
                    .doOnSubscribe {
                        rebateInfo = null
                        subAccount = null
                    }
        } else {
            RebateRepo.fetchRebateInfo(rebateActiviteId, gameId)
        }

        val disposable = infoAndSubAccount.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<Pair<RebateActivityInfo, SubAccount>>() {

                    override fun onSuccess(data: Pair<RebateActivityInfo, SubAccount>) {
                        refreshResult.postValue(data)
                        loading.postValue(false)
                    }

                    // Besides the base error handling, loading is reset so the indicator does not
                    // remain on after a failure.
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        loading.postValue(false)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * There is no observeOn here, so callbacks run on an io thread; postValue hands the values to
     * the main thread.
     */
    fun getUserPayCount(
            rebateId: String,
            gameId: String,
            subAccountId: String
    ) {
        loading.postValue(true)
        val disposable = ApiManager.appService
                .getUserPayCount(rebateId, gameId, subAccountId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<UserPayCount>() {

                    override fun onSuccess(data: UserPayCount) {
                        payCountResult.postValue(data)
                        loading.postValue(false)
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        loading.postValue(false)
                    }
                })
        addDisposable(disposable)
    }

}
