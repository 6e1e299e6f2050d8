package app.voucher

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account3.UserManager
import app.api.ApiManager
import app.api.ApiRepository
import app.api.UserApiImpl
import app.error.handleError
import app.error.toErrorInfo
import app.model2.NetworkError
import app.model2.Voucher
import app.rebate.SubAccount
import app.resource.Resource
import com.beieryouxi.zqyxh.R
import com.elnebex.sdk.util.TimeUtils
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.OnceLiveData
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.showLongToastAsync
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel
import java.util.concurrent.TimeUnit

/**
 * A game's vouchers (the game page's voucher list): the list, the default sub-account they are
 * claimed for, a voucher's detail and the claim with the answers that need a sub-account first.
 */
class VoucherViewModel(application: Application) : BasePagingViewModel<Voucher, Voucher>(application, 20) {

    var gameId = ""
    var gameName = ""

    /** The game's package name, started after a claim. */
    var filter = ""

    var defaultSubAccount: SubAccount? = null
        private set
    var subAccounts: List<SubAccount>? = null
        private set

    /** The default sub-account under the name the voucher rows read. */
    val sub: SubAccount?
        get() = defaultSubAccount

    private val subAccountLiveData = MutableLiveData<SubAccount?>()

    val voucherResource = MutableLiveData<Resource<Voucher>>()
    val refreshTrigger = MutableLiveData<Any>()
    val noVoucherEvent = OnceLiveData<Unit>()
    val claimedEvent = OnceLiveData<Voucher>()
    val overEvent = OnceLiveData<Voucher>()
    val expiredEvent = OnceLiveData<Voucher>()
    val subAccountCreated = OnceLiveData<Unit>()

    private val expiryTimers = CompositeDisposable()

    init {
        // After a login the first page asks for the sub-accounts again, so the account row shows them.
        compositeDisposable.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            refresh()
        })
    }

    override fun loadPage(page: Int): Single<List<Voucher>> {
        val vouchers = ApiManager.appService.getCurrencyManualVouchers(gameId, page, pageSize)
        if (page > 1 || !UserManager.isLoggedIn()) {
            return vouchers
        }
        // The first page also asks which sub-account the vouchers are claimed for, and the user's
        // sub-accounts of the game to pick from when there is no default.
        val subAccounts = ApiManager.appService.getMySubAccounts(gameId)
                .onErrorReturnItem(emptyList())
        return Single.zip(ApiRepository.getDefaultSubUserId(gameId).onErrorReturnItem(SubAccount(null, null)), subAccounts,
                BiFunction<SubAccount, List<SubAccount>, Unit> { account, list ->
                    updateSubAccounts(account.takeIf { !it.id.isNullOrEmpty() }, list)
                })
                .flatMap { vouchers }
    }

    override fun transform(listData: List<Voucher>): List<Voucher> {
        cancelExpiryTimers()
        // A voucher that can still be claimed today redraws the list when its time is up.
        val now = TimeUtils.getTime()
        listData.filter { it.endTime > now && it.endTime - now < 24 * 3600 }.forEach {
            expiryTimers.add(Single.timer(it.endTime - now, TimeUnit.SECONDS)
                    .subscribe { _ -> refreshTrigger.postValue(it) })
        }
        return listData
    }

    fun cancelExpiryTimers() {
        expiryTimers.clear()
    }

    fun refreshList() {
        refresh()
    }

    fun updateSubAccounts(newDefault: SubAccount?, subAccounts: List<SubAccount>? = this.subAccounts) {
        // A new list redraws the account row too: with no default it offers a pick or a create.
        val listChanged = this.subAccounts != subAccounts
        this.subAccounts = subAccounts
        if (defaultSubAccount != newDefault || listChanged) {
            defaultSubAccount = newDefault
            subAccountLiveData.postValue(newDefault)
        }
    }

    fun observeDefaultSubAccount(owner: LifecycleOwner, observer: Observer<SubAccount?>) {
        subAccountLiveData.observe(owner, observer)
    }

    fun loadVoucher(voucherId: String) {
        voucherResource.value = Resource.loading()
        compositeDisposable.add(ApiManager.appService.getVoucherInfo(voucherId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    voucherResource.value = Resource.success(it)
                }, {
                    val info = it.toErrorInfo()
                    voucherResource.value = Resource.error(NetworkError(info.code, info.errorMessage))
                }))
    }

    fun receiveVoucher(voucher: Voucher) {
        compositeDisposable.add(ApiRepository.redeemVoucher(gameId, voucher.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    voucher.status = "claimed"
                    voucher.getCount -= 1
                    refreshTrigger.value = voucher
                    claimedEvent.value = voucher
                }, {
                    when (it.toErrorInfo().code) {
                        // no sub-account to claim for: create one, then claim again
                        4000526 -> overEvent.value = voucher
                        // the sub-account chosen before is gone: create the default one
                        4000658 -> expiredEvent.value = voucher
                        // the game has no role yet
                        4000474 -> noVoucherEvent.value = Unit
                        4000534 -> {
                            getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account).showLongToastAsync()
                            updateSubAccounts(null)
                            refresh()
                        }
                        else -> handleError(it)
                    }
                }))
    }

    /** Creates a sub-account for the game; with a voucher given, that voucher is claimed for it. */
    fun createSubAccount(name: String, voucher: Voucher?) {
        compositeDisposable.add(UserApiImpl.registerSubAccount(name, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (defaultSubAccount == null) {
                        updateSubAccounts(it, listOf(it))
                    }
                    subAccountCreated.value = Unit
                    if (voucher != null) receiveVoucher(voucher) else refresh()
                }, {
                    handleError(it)
                }))
    }

    override fun onCleared() {
        cancelExpiryTimers()
        super.onCleared()
    }
}
