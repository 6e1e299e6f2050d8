/*
 * Loads one detail item by dorsaniaId, then fans out to its code (when the status is "used") and
 * to its game, publishing each result through LiveData via postValue because the requests run on
 * io threads. Exchanging an item goes through postDorsania, which may first refetch the default
 * sub-account; doPostDorsania then performs the exchange and turns server error codes into status
 * strings or one-shot events. createSubAccount registers a sub-account and then runs the same
 * exchange. Subscriptions are held in compositeDisposable or autoDispose, and every login event
 * reruns the detail load.
 */
package app.dorsania

import app.analytics.SensorsAnalytics
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.api.ApiRepository
import app.api.UserApiImpl
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.OnceLiveData
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.view.game.gamedetail.InstallGuide
import app.error.handleError
import app.error.toErrorInfo
import io.reactivex.schedulers.Schedulers
import app.model2.Game
import app.model2.Dorsania
import app.model2.NetworkError
import io.reactivex.Single
import app.rebate.SubAccount

class DorsaniaDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Empty by default; callers must set it before loadDorsaniaDetail or any login event, because
     * both request with its current value.
     */
    var dorsaniaId: String = ""

    var dorsaniaLiveData = MutableLiveData<Dorsania>()

    /**
     * Receives "used", "complete" or "have_receive", all set by doPostDorsania.
     */
    var statusLiveData = MutableLiveData<String>()

    /**
     * Written by both getDorsaniaCode and a successful exchange, so whichever response arrives
     * last is what observers see.
     */
    var codeLiveData = MutableLiveData<String>()

    var gameDetailLiveData = MutableLiveData<Game>()

    /**
     * Posted only when no default sub-account is found, so the page can reload.
     */
    var refreshLiveData = MutableLiveData<Unit>()

    /**
     * Stays null until checkDefaultSubAccount stores a fetched default; postDorsania reads it to
     * choose between exchanging directly and checking first.
     */
    var subAccount: SubAccount? = null

    /**
     * Keeps the last game that was also posted to gameDetailLiveData.
     */
    var gameDetail: Game? = null

    /**
     * Subscribed for the whole ViewModel lifetime, so every login event refetches the current
     * dorsaniaId, even if no detail was loaded before.
     */
    init {
        //登录成功之后，重新加载礼包信息
        compositeDisposable.add(RxBus.toObservable(BusEvent.LoginEvent::class.java)
                .subscribe {
                    loadDorsaniaDetail()
                })
    }

    /**
     * The game request starts whatever the status is; the code request is added only for "used",
     * and the two follow-ups run independently.
     */
    fun loadDorsaniaDetail() {
        val disposable = ApiManager.getInstance().getDorsaniaDetails(dorsaniaId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<Dorsania>() {
                    override fun onSuccess(data: Dorsania) {
                        dorsaniaLiveData.postValue(data)
                        if (data.dorsaniaStatus.equals("used")) {
                            getDorsaniaCode(data.id)
                        }
                        loadGameDetail(data.gameId)
                    }

                    override fun onFailure(error: NetworkError) {
                        if (shouldShowError())
                            super.onFailure(error)
                    }
                })
        compositeDisposable.add(disposable)
    }

    /** A failure is shown only while the device is online; offline, the page's network state tells why. */
    private fun shouldShowError(): Boolean = isNetworkConnected()

    /**
     * A failure falls back to ApiCallback's own onFailure, with no online check.
     */
    fun getDorsaniaCode(dorsaniaId: String) {
        val disposable = ApiManager.getInstance().getUserDorsania(dorsaniaId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<Dorsania>() {
                    override fun onSuccess(data: Dorsania) {
                        codeLiveData.postValue(data.code)
                    }
                })
        compositeDisposable.add(disposable)
    }

    private fun loadGameDetail(gameId: String) {
        val disposable = ApiManager.getInstance().getGameClient(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<Game>() {
                    override fun onSuccess(data: Game) {
                        gameDetail = data
                        gameDetailLiveData.postValue(data)
                    }

                    override fun onFailure(error: NetworkError) {
                        if (shouldShowError()) {
                            super.onFailure(error)
                        }
                    }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * A null subAccount or an empty subUserId exchanges at once; otherwise the default is fetched
     * again first. Example: subAccount holds "s1" and the server now returns no id, so a toast is
     * shown, refresh is signalled and nothing is exchanged.
     */
    fun postDorsania(dorsania: Dorsania) {
        if (subAccount?.subUserId.isNullOrEmpty()) {
            doPostDorsania(dorsania)
        } else {
            checkDefaultSubAccount(dorsania.gameId)
                    .subscribeOn(Schedulers.io())
                    .subscribe { it ->
                        if (it) {
                            doPostDorsania(dorsania)
                        } else {
                            ToastUtils.showLongToastAsync(getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                            // Both the bus event and refreshLiveData are sent, reaching other
                            // screens as well as this page's observers.
                            RxBus.post(RefreshEvent.Refresh)
                            refreshLiveData.postValue(Unit)
                        }
                    }
                    .apply {
                        autoDispose()
                    }
        }
    }

    //记录默认小号，并返回其是否带有subUserId
    private fun checkDefaultSubAccount(gameId: String): Single<Boolean> {
        // A failed request becomes SubAccount(null, null), which counts as no default. Because map
        // overwrites subAccount, the next postDorsania after such a result skips the check and
        // exchanges directly.
        return ApiRepository.getDefaultSubUserId(gameId)
                .onErrorReturnItem(SubAccount(null, null))
                .map {
                    subAccount = it
                    !it.subUserId.isNullOrEmpty()
                }
    }

    /**
     * On success it records an analytics event, posts the code, marks the item "used" unless the
     * code is "0", and broadcasts a refresh.
     */
    private fun doPostDorsania(dorsania: Dorsania) {
        val single = ApiRepository.exchangeDorsaniaById(dorsania.gameId, dorsania.id)
                .subscribeOn(Schedulers.io())
        val disposable = single
                .subscribe({ code ->
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf(
                            "award_type" to "礼包",
                            "award_name" to dorsania.name,
                            "award_id" to dorsania.id,
                            "game_name" to dorsania.gameName,
                            "game_id" to dorsania.gameId
                    ) + SensorsAnalytics.currentPageProperties)
                    codeLiveData.postValue(code)
                    // A "0" code is still posted to codeLiveData, but the status is left
                    // unchanged.
                    if (code != "0") {
                        statusLiveData.postValue("used")
                    }
                    RxBus.post(RefreshEvent.Refresh)
                }, { e ->
                    when (e.toErrorInfo().code) {
                        4000381 -> {
                            handleError(e)
                            statusLiveData.postValue("complete")
                        }
                        4000168 -> {
                            handleError(e)
                            statusLiveData.postValue("have_receive")
                        }
                        4000658 -> {
                            noStockEvent.postValue(dorsania)
                        }
                        4000526 -> {
                            errorEvent.postValue(dorsania)
                        }
                        else -> {
                            handleError(e)
                        }
                    }
                })
        disposable.autoDispose()
    }

    /**
     * subAccount is not updated here, so a later postDorsania still decides from the older value.
     */
    fun createSubAccount(subAccountName: String, dorsania: Dorsania) {
        val single = UserApiImpl.registerSubAccount(subAccountName, dorsania.gameId)
                .subscribeOn(Schedulers.io())
        val disposable = single
                .subscribe({
                    doPostDorsania(dorsania)
                }, {
                    handleError(it)
                })
        disposable.autoDispose()
    }

    /**
     * Receives the item when the exchange fails with code 4000658.
     */
    private val noStockEvent = OnceLiveData<Dorsania>()

    fun getErrorEvent(): OnceLiveData<Dorsania> {
        return noStockEvent
    }

    /**
     * Receives the item when the exchange fails with code 4000526.
     */
    private val errorEvent = OnceLiveData<Dorsania>()

    fun getNoStockEvent(): OnceLiveData<Dorsania> {
        return errorEvent
    }

    var gameLiveData = MutableLiveData<InstallGuide>()
}
