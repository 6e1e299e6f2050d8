/*
 * Holds the rebate screen's state for one game: the selected sub-account, the loading state, the
 * grouped rebate list and the result of an apply check. loadDatas resolves a sub-account from the
 * cached selection or else the server's default. It then fetches that account's rebate activities
 * and flattens the groups into header strings, each followed by its activities. gotoApplyRebate
 * only asks whether the game has a default sub-account and publishes that flag together with the
 * chosen activity. Every request reads gameId, so it must be set before either call.
 */
package app.rebate

import android.app.Application
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.ApiCallback
import app.api.ApiManager
import app.api.AppRepo
import app.base.BaseViewModel
import app.model2.NetworkError
import com.gh.zqzs.common.util.LogUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rebate.RebateActivityInfo
import ui.list.ErrorResponse

class SubAccountViewModel(application: Application) : BaseViewModel(application) {

    var gameId: String = ""

    var note: String = ""

    var selectedSubAccount: SubAccount? = null
        set(value) {
            // An account with a null or empty id is stored as null, so the error fallback never
            // becomes the selection; observers still receive the post, null included.
            field = value?.takeIf { !it.id.isNullOrEmpty() }
            // postValue is used because getDefaultSubAccount assigns this property inside map,
            // after subscribeOn has moved the work off the main thread.
            subAccountLiveData.postValue(field)
        }

    private val subAccountLiveData = MutableLiveData<SubAccount>()

    val loadState = MutableLiveData<ErrorResponse>()
    val listLiveData = MutableLiveData<List<Any>>()
    val rebateResultLiveData = MutableLiveData<Pair<RebateActivityInfo, Boolean>>()

    private fun hasSubAccount(): Single<Boolean> {
        // A failed lookup counts as having no sub-account, not as an error, so the apply flow
        // still publishes false.
        return AppRepo.getDefaultSubUserId(gameId)
            .onErrorReturnItem(SubAccount(null, null))
            .map { !it.id.isNullOrEmpty() }
    }

    /**
     * 获取当前游戏的默认子账户。当本地已经存储了默认子账户时，直接返回本地数据；否则调用接口查询。
     */
    private fun getDefaultSubAccount(): Single<SubAccount> {
        // A cached selection skips the network; since empty ids are stored as null, an empty
        // earlier lookup means the next load queries again.
        selectedSubAccount?.let {
            return Single.just(it)
        }
        // On failure the fallback has a null id, the setter clears the selection, and the rebate
        // request then sends an empty sub-user id.
        return AppRepo.getDefaultSubUserId(gameId)
            .onErrorReturnItem(SubAccount(null, null))
            .map {
                selectedSubAccount = it
                it
            }
    }

    fun observeSubAccount(owner: LifecycleOwner, observer: Observer<SubAccount>) {
        subAccountLiveData.observe(owner, observer)
    }

    fun gotoApplyRebate(rebateActiviteInfo: RebateActivityInfo) {
        // The lookup runs on the io thread; the result is set on the main thread.
        val disposable = hasSubAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasSubAccount ->
                rebateResultLiveData.value = rebateActiviteInfo to hasSubAccount
            }, { throwable ->
                LogUtils.log(Log.getStackTraceString(throwable))
            })
        addDisposable(disposable)
    }

    /**
     * 加载游戏返利列表
     */
    fun loadDatas() {
        // This sets the value directly before the request starts, so loadDatas must be called on
        // the main thread.
        loadState.value = ErrorResponse(ErrorResponse.Status.LOADING)
        val disposable = getDefaultSubAccount()
            .flatMap { defaultSubAccount ->
                ApiManager.instance.appService.getRebateActivities(gameId, defaultSubAccount.id ?: "")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<LinkedHashMap<String, List<RebateActivite>>>() {
                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    loadState.value = ErrorResponse(ErrorResponse.Status.ERROR, error.description)
                }

                override fun onSuccess(data: LinkedHashMap<String, List<RebateActivite>>) {
                    val listData = mutableListOf<Any>()

                    // LinkedHashMap keeps the server's group order, so the headers appear in that
                    // order.
                    data.forEach {
                        val typeName = it.key
                        val activities = it.value
                        // A group with no activities adds neither a header nor any rows.
                        if (activities.isNotEmpty()) {
                            // This copies status, game id and type name into each nested info
                            // object, changing the parsed activities in place.
                            activities.forEach { activity ->
                                activity.info.rebateStatus = activity.status
                                activity.info.gameId = gameId
                                activity.info.typeName = activity.typeName
                            }
                            // The header is the first activity's type name, falling back to the
                            // map key; for example, {"k": [a with null typeName, b]} gives ["k",
                            // a, b].
                            listData.add(activities.first().typeName ?: typeName)
                            listData.addAll(activities)
                        }
                    }
                    listLiveData.value = listData
                    loadState.value = ErrorResponse(ErrorResponse.Status.SUCCESS)
                }
            })
        addDisposable(disposable)
    }

}
