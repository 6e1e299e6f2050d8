/*
 * Holds the state behind a game's dorsania list screen and the sub-account that receiving items
 * relies on. loadDatas posts LOADING to requestState, starts refreshDefaultSubAccount, and
 * flattens the grouped list into dataList. At the same time the default sub-account and account
 * list come back through updateDefaultSubAccount, which publishes to the LiveData watched through
 * observeDefaultSubAccount. receiveDorsania exchanges one item, shows its code on success, and on
 * failure picks a recovery by error code. Some recoveries call createSubAccount, which reloads the
 * list and then retries. gamePackageName must be set before loading, because the list, sub-account
 * and exchange requests all read it.
 */
package app.dorsania

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.SensorsAnalytics
import app.api.ApiCallback
import app.api.ApiManager
import app.api.ApiRepository
import app.api.UserApiImpl
import app.base.BaseViewModel
import app.error.handleError
import app.error.toErrorInfo
import app.model2.Dorsania
import app.model2.NetworkError
import app.rebate.SubAccount
import app.rebate.SubAccountSelector
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.withLifecycle
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ui.list.ErrorResponse

class DorsaniaViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null means there is no default. It is only assigned in updateDefaultSubAccount, which turns
     * an account with an empty subUserId into null.
     */
    var defaultSubAccount: SubAccount? = null
        private set

    /**
     * The last list given to updateDefaultSubAccount. It also serves as the default for that
     * method's second parameter, so a call that passes only a new default keeps this list.
     */
    var subAccounts: List<SubAccount>? = null
        private set

    /**
     * Only updateDefaultSubAccount posts here; outside code can only observe it through
     * observeDefaultSubAccount.
     */
    private val subAccountLiveData = MutableLiveData<SubAccount?>()

    /**
     * Set to LOADING when loadDatas starts, then to SUCCESS, or to ERROR with the network error's
     * description.
     */
    val requestState = MutableLiveData<ErrorResponse>()

    var gamePackageName = ""

    /**
     * Mixes DorsaniaType header keys and Dorsania rows in server group order.
     */
    val dataList = MutableLiveData<List<Any>>()

    val subAccountCreatedEvent = MutableLiveData<Unit>()

    /**
     * Posted when receiveDorsania is given an item with status "more" in "normal" audit mode; no
     * exchange request is sent in that case.
     */
    val dorsaniaNoMoreEvent = MutableLiveData<Unit>()

    /**
     * Does nothing once a default is known. Each request turns its own failure into a placeholder,
     * SubAccount(null, null) or an empty list, so the zip still emits. updateDefaultSubAccount
     * then turns the placeholder into a null default.
     */
    private fun refreshDefaultSubAccount() {
        if (defaultSubAccount == null) {
            val defaultSubAccountRequest = ApiRepository.getDefaultSubUserId(gamePackageName)
                .onErrorReturnItem(SubAccount(null, null))
                .subscribeOn(Schedulers.io())
            val list = ApiManager.instance.appService.getMySubAccounts(gamePackageName)
                .onErrorReturnItem(emptyList())
                .subscribeOn(Schedulers.io())
            // Both requests run in parallel on the io scheduler, and the pair is handled inside
            // map off the main thread, which is why updateDefaultSubAccount uses postValue. Both
            // subscribe handlers are empty, so a failure there leaves the state unchanged.
            addDisposable(
                Single.zip(defaultSubAccountRequest, list, BiFunction<SubAccount, List<SubAccount>, Pair<SubAccount, List<SubAccount>>> { defaultAccount, accountList ->
                    return@BiFunction defaultAccount to accountList
                })
                    .map {
                        updateDefaultSubAccount(it.first, it.second)
                        return@map it.first
                    }
                    .subscribe({

                    }, {

                    })
            )
        }
    }

    fun observeDefaultSubAccount(owner: LifecycleOwner, observer: Observer<SubAccount?>) {
        subAccountLiveData.observe(owner, observer)
    }

    /**
     * The sub-account refresh and the dorsania list load start together; the list callback does not
     * wait for the default sub-account to arrive.
     */
    fun loadDatas(onResult: ((Boolean) -> Unit)? = null) {
        // The sub-account refresh runs on its own chain, so a failure there never turns
        // requestState into ERROR.
        requestState.postValue(ErrorResponse(ErrorResponse.Status.LOADING))
        // 先加载默认小号
        refreshDefaultSubAccount()
        // 再加载礼包列表
        addDisposable(
            ApiManager.instance.appService.getGamesLibaos(gamePackageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<Map<DorsaniaType, List<Dorsania>>>() {
                    // Only the list request reaches this handler. It reports ERROR and gives
                    // onResult false, and dataList keeps its previous value.
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        requestState.postValue(ErrorResponse(ErrorResponse.Status.ERROR, error.description))
                        onResult?.invoke(false)
                    }

                    override fun onSuccess(data: Map<DorsaniaType, List<Dorsania>>) {
                        val result = mutableListOf<Any>()
                        // Each non-empty group adds its DorsaniaType key as a header followed by its
                        // items, so the list mixes headers and Dorsania rows; empty groups add
                        // nothing. For example {A:[x,y], B:[]} gives [A, x, y].
                        data.entries.forEach {
                            if (!it.value.isNullOrEmpty()) {
                                result.add(it.key)
                                result.addAll(it.value)
                            }
                        }
                        dataList.postValue(result)
                        requestState.postValue(ErrorResponse(ErrorResponse.Status.SUCCESS))
                        // Runs only after dataList has been posted. createSubAccount uses this
                        // callback to continue once the reload has finished.
                        onResult?.invoke(true)
                    }
                })
        )
    }

    /**
     * Always stores subAccounts but posts only when newDefault differs from the current default.
     * For example, with default A, a call with A posts nothing. A call with an account whose
     * subUserId is "" sets the default to null and posts null.
     */
    fun updateDefaultSubAccount(
        newDefault: SubAccount?,
        subAccounts: List<SubAccount>? = this.subAccounts
    ) {
        this.subAccounts = subAccounts
        if (defaultSubAccount != newDefault) {
            // 小号 id 为空时视为没有默认小号
            defaultSubAccount = newDefault.takeIf { !(it?.subUserId.isNullOrEmpty()) }
            subAccountLiveData.postValue(defaultSubAccount)
        }
    }

    fun createSubAccount(
        subAccountName: String,
        callback: (() -> Unit)? = null
    ) {
        // The subscription has no observeOn, so the success handler runs on an io thread and
        // everything it touches is posted. A new account becomes the default, with itself as the
        // whole list, only when there was no default before.
        addDisposable(
            UserApiImpl.instance.registerSubAccount(subAccountName, gamePackageName)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (defaultSubAccount == null) {
                        updateDefaultSubAccount(it, listOf(it))
                    }
                    subAccountCreatedEvent.postValue(Unit)
                    // The trailing lambda ignores loadDatas' Boolean, so callback runs after the
                    // reload whether it succeeded or failed.
                    loadDatas() {
                        callback?.invoke()
                    }
                }, {
                    // On failure, no event is posted and nothing is reloaded.
                    it.handleError()
                })
        )
    }

    /**
     * Both tracking events fire on every call, before the status check. The exchange request uses
     * this.gamePackageName, while the parameter is only passed on to the code dialogs and retries.
     * The exchange runs under the fragment's lifecycle through withLifecycle and autoDispose, and
     * its results go to codeReceived or onReceiveError.
     */
    fun receiveDorsania(dorsaniaBtn: TextView, fragment: GameDorsaniaListFragment, dorsania: Dorsania, gamePackageName: String) {

        EventTracker.instance.trackEvent(
            "game_detail_coupons",
            "type", "礼包",
            "game_id", dorsania.gameId,
            "game_name", (dorsania.game?.gameName ?: ""),
            "gift_id", dorsania.id,
            "gift_name", dorsania.name
        )

        EventTracker.instance.trackEvent(
            "app_get_gift",
            "source_page", "游戏详情",
            "game_id", dorsania.gameId,
            "game_name", (dorsania.game?.gameName ?: ""),
            "gift_id", dorsania.id,
            "gift_name", dorsania.name
        )

        if (dorsania.dorsaniaStatus == "more" && dorsania.auditMode == "normal") {
            dorsaniaNoMoreEvent.postValue(Unit)
            return
        }

        // This local function and onReceivedClick are installed as the button's click listener
        // once the item is shown as finished, so later taps only show a toast.
        fun onNoMoreClick() {
            ToastUtils.showShortToastAsync(R.string.the_gift_bag_no_more.getAppString())
        }

        fun onReceivedClick() {
            ToastUtils.showShortToastAsync(R.string.already_receive.getAppString())
        }

        // Logs a failed-receive event first, then picks a recovery from the error code in
        // toErrorInfo. Codes that are not listed only go through handleError.
        fun onReceiveError(e: Throwable) {
            SensorsAnalytics.instance.trackEvent(
                "gamepage_gift_receive_click",
                mapOf(
                    "game_id" to dorsania.gameId,
                    "game_name" to (dorsania.game?.gameName ?: ""),
                    "dorsania_id" to dorsania.id,
                    "dorsania_name" to dorsania.name,
                    "dorsania_receive_type" to "失败"
                )
            )
            when (e.toErrorInfo().code) {
                4000168 -> {
                    e.handleError()
                    // Marking the item "complete" and pushing it back through fragment.updateDorsania
                    // keeps the list row in step with the button restyled below, so a rebind of
                    // the row does not bring back the receive action.
                    dorsania.dorsaniaStatus = "complete"
                    fragment.updateDorsania(dorsania)
                    dorsaniaBtn.text = R.string.item_dorsania_for_game_detail_status_have_receive.getAppString()
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener { onReceivedClick() }
                }
                // Handled like 4000168, except for the "without" label and the no-more toast on
                // later taps.
                4000381 -> {
                    e.handleError()
                    dorsania.dorsaniaStatus = "complete"
                    fragment.updateDorsania(dorsania)
                    dorsaniaBtn.text = R.string.item_dorsania_for_game_detail_status_without.getAppString()
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener { onNoMoreClick() }
                }
                4000526 -> {
                    val context = dorsaniaBtn.context ?: return
                    // The first callback creates a sub-account under the default name and, once
                    // the reload finishes, calls receiveDorsania again. The second callback makes
                    // the value it receives the default and scrolls the fragment to the top,
                    // without retrying the exchange.
                    SubAccountDialog.showCreateDialog(context, dorsania.gameId, null, {
                        createSubAccount(getContextString(App.instance, R.string.common_label_default_sub_account_name)) {
                            receiveDorsania(dorsaniaBtn, fragment, dorsania, gamePackageName)
                        }
                    }, {
                        updateDefaultSubAccount(it)
                        fragment.scrollToTop()
                    })
                }
                4000534 -> {
                    ToastUtils.showLongToastAsync(R.string.dialog_select_sub_account_toast_no_default_sub_account.getAppString())
                    // Clearing the default first matters, because refreshDefaultSubAccount only
                    // fetches when the default is null. The reload therefore fetches the server's
                    // current default again.
                    updateDefaultSubAccount(null)
                    loadDatas()
                }
                4000658 -> {
                    // Without an Activity context, nothing is shown and the view event is not
                    // tracked.
                    val activity = dorsaniaBtn.context as? Activity ?: return

                    SensorsAnalytics.instance.trackEvent(
                        "gamepage_gift_guide_downloadpop_view",
                        mapOf(
                            "game_id" to dorsania.gameId,
                            "game_name" to (dorsania.game?.gameName ?: "")
                        )
                    )

                    // The confirm path tracks its click only after the account is created and the
                    // reload completes, just after the retry starts. The cancel path only tracks.
                    SubAccountSelector.show(activity, {
                        createSubAccount(getContextString(App.instance, R.string.common_label_default_sub_account_name)) {
                            receiveDorsania(dorsaniaBtn, fragment, dorsania, gamePackageName)

                            SensorsAnalytics.instance.trackEvent(
                                "gamepage_gift_guide_downloadpop_click",
                                mapOf(
                                    "game_id" to dorsania.gameId,
                                    "game_name" to (dorsania.game?.gameName ?: ""),
                                    "guide_down_type" to "确认"
                                )
                            )
                        }
                    }, {
                        SensorsAnalytics.instance.trackEvent(
                            "gamepage_gift_guide_downloadpop_click",
                            mapOf(
                                "game_id" to dorsania.gameId,
                                "game_name" to (dorsania.game?.gameName ?: ""),
                                "guide_down_type" to "取消"
                            )
                        )
                    })
                }
                else -> e.handleError()
            }
        }

        // The success path. It logs the award and a successful receive, then shows the code dialog
        // with the fragment's page tracking.
        fun codeReceived(code: String) {

            SensorsAnalytics.instance.trackEvent(
                "app_receive_award",
                mapOf(
                    "award_type" to "礼包",
                    "award_name" to dorsania.name,
                    "award_id" to dorsania.id,
                    "game_name" to (dorsania.game?.gameName ?: ""),
                    "game_id" to dorsania.gameId
                ) + SensorsAnalytics.instance.commonProperties()
            )
            SensorsAnalytics.instance.trackEvent(
                "gamepage_gift_receive_click",
                mapOf(
                    "game_id" to dorsania.gameId,
                    "game_name" to (dorsania.game?.gameName ?: ""),
                    "dorsania_id" to dorsania.id,
                    "dorsania_name" to dorsania.name,
                    "dorsania_receive_type" to "成功"
                )
            )
            // Assumes the button is still attached to a context when the exchange returns.
            val context = dorsaniaBtn.context!!
            DialogHelper.showDorsaniaCodeDialog(
                context,
                code,
                dorsania.exchangeContent,
                dorsania.name,
                gamePackageName,
                dorsania.gameId,
                fragment.pageTrack
            )
            // For items that repeat daily, the button becomes a copy action. Each tap fetches the
            // user's code for this item again and shows it, with the request disposed with the
            // fragment.
            if (dorsania.repeatRule == "once_a_day") {
                dorsaniaBtn.text = R.string.dialog_copy_copy.getAppString()
                dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                dorsaniaBtn.setOnClickListener {
                    ApiManager.instance.appService.getUserDorsania(dorsania.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ApiCallback<Dorsania>() {
                            override fun onSuccess(data: Dorsania) {
                                DialogHelper.showDorsaniaCodeDialog(
                                    dorsaniaBtn.context!!,
                                    data.code,
                                    dorsania.exchangeContent,
                                    dorsania.name,
                                    gamePackageName,
                                    dorsania.gameId,
                                    fragment.pageTrack
                                )
                            }
                        })
                        .autoDispose(fragment)
                }
            } else {
                // Fetches the item again by game and pushes it to the fragment so the row shows
                // its new state. This subscription is held by the ViewModel rather than the
                // fragment.
                addDisposable(
                    ApiManager.instance.appService.getUserDorsaniaByGame(dorsania.gameId, dorsania.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ApiCallback<Dorsania>() {
                            override fun onSuccess(response: Dorsania) {
                                fragment.updateDorsania(response)
                            }
                        })
                )
            }
        }

        (ApiRepository.exchangeDorsaniaById(this.gamePackageName, dorsania.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())).withLifecycle(fragment)
            .subscribe(::codeReceived, ::onReceiveError)
            .autoDispose(fragment)
    }
}
