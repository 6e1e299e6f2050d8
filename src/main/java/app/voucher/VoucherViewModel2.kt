/*
 * Claims a voucher for a game through ApiRepository.redeemVoucher and reports the outcome to the
 * UI through LiveData fields. On success it changes the passed Voucher in place, publishes it on
 * updatedVouchers and posts a refresh on RxBus. On failure it maps the error code either to a
 * status change or to one of the other signal fields. createSubAccount registers a sub-account and
 * then calls lingVoucher again, forming a register-then-claim chain.
 */
package app.voucher

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import app.api.UserApiImpl
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.OnceLiveData
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.showLongToastAsync
import com.gh.zqzs.common.util.showShortToastAsync
import com.gh.zqzs.common.rxbus.RxBus
import app.base.BaseViewModel
import app.analytics.SensorsAnalytics
import app.model2.Voucher
import app.error.handleError
import app.error.toErrorInfo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class VoucherViewModel2(application: Application) : BaseViewModel(application) {

    var enabled = true

    val updatedVouchers = MutableLiveData<Voucher>()

    val lockedVouchers = MutableLiveData<Voucher>()

    val voucherEvents = OnceLiveData<Voucher>()

    val loading = MutableLiveData<Boolean>()

    val subAccountRequired = MutableLiveData<Unit>()

    val defaultSubAccountRequired = MutableLiveData<Unit>()

    fun lingVoucher(gameId: String, voucher: Voucher) {
        // The subscription is registered through addDisposable. loading is posted true on
        // subscribe and false in doFinally, which runs on success and on error alike.
        addDisposable(
            ApiRepository.redeemVoucher(gameId, voucher.id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { loading.postValue(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.postValue(false) }
                .subscribe({
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf(
                            "award_type" to "代金券",
                            "award_name" to voucher.name,
                            "award_id" to voucher.id,
                            "game_name" to (voucher.game?.gameName ?: voucher.range),
                            "game_id" to voucher.game?.gameId
                    ) + SensorsAnalytics.getCurrentPageProperties())
                    R.string.dialog_dorsania_receive_received_successfully.getAppString().showShortToastAsync()
                    // The caller's Voucher instance is changed in place: status becomes "unused"
                    // and getCount drops by one. Expiry and effective times are overwritten only
                    // when the response has positive values, so a zero keeps the earlier ones.
                    voucher.apply {
                        status = "unused"
                        getCount -= 1
                        if (it.expiryTime > 0) {
                            expiryTime = it.expiryTime
                            invalidTime = it.expiryTime
                        }
                        if (it.effectiveTime > 0) {
                            effectiveTime = it.effectiveTime
                        }
                    }
                    updatedVouchers.postValue(voucher)
                    RxBus.post(RefreshType.Refresh)
                }, {
                    // The error code drives two decisions: whether the generic handleError runs,
                    // and which branch below handles the error.
                    val code = it.toErrorInfo().code
                    // the missing default sub-account case shows its own toast instead
                    if (code != 4000534) {
                        it.handleError()
                    }
                    // A code not listed here gets only the generic handleError, and the voucher is
                    // left unchanged.
                    when (code) {
                        4000541 -> {
                            // These three codes change only the status and republish the voucher,
                            // so observers redraw its button.
                            voucher.status = "claimed"
                            updatedVouchers.postValue(voucher)
                        }
                        4000473 -> {
                            voucher.status = "unable"
                            updatedVouchers.postValue(voucher)
                        }
                        4000353 -> {
                            voucher.status = "expired"
                            updatedVouchers.postValue(voucher)
                        }
                        // The remaining codes send no status change; each one only signals its own
                        // LiveData for the UI to react to.
                        4000526 -> lockedVouchers.postValue(voucher)
                        4000658 -> voucherEvents.postValue(voucher)
                        4000474 -> subAccountRequired.postValue(Unit)
                        4000534 -> {
                            R.string.dialog_select_sub_account_toast_no_default_sub_account
                                    .getAppString().showLongToastAsync()
                            RxBus.post(RefreshType.Refresh)
                            defaultSubAccountRequired.postValue(Unit)
                        }
                    }
                })
        )
    }

    /**
     * On success it posts a refresh, sets enabled to true and calls lingVoucher with the same
     * gameId and voucher. On failure only handleError runs, and the claim is not retried.
     */
    fun createSubAccount(gameId: String, subAccountName: String, voucher: Voucher) {
        addDisposable(
                UserApiImpl.instance.registerSubAccount(subAccountName, gameId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            RxBus.post(RefreshType.Refresh)
                            enabled = true
                            lingVoucher(gameId, voucher)
                        }, { it.handleError() })
        )
    }

}
