/*
 * Loads pages of exchange items and performs voucher exchanges and user info refreshes for the
 * fragment. Each exchange posts a JSON body with game_id and voucher_id, does its network work on
 * the IO scheduler and handles the result on the main thread. Each outcome is reported through
 * exchangeState, notEnoughEvent or only a toast. loadUserInfo stores the fetched info in
 * UserManager before emitting it, which the fragment relies on.
 */
package com.gh.zqzs.view.game.changeGame.v8exchange

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import app.error.showErrorToast
import app.error.toErrorInfo
import exchange.ExchangeItem
import exchange.VoucherInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel
import app.model2.Game
import app.model2.UserInfo
import app.model2.Voucher
import app.account3.UserManager

class V8ExchangeViewModel(application: Application)
    : BasePagingViewModel<ExchangeItem, ExchangeItem>(application, 20) {

    /**
     * Set only by exchangeVoucher: Success with the game, the voucher info and the returned
     * voucher, or a Failure with no data.
     */
    val exchangeState = MutableLiveData<ExchangeState>()

    /**
     * Unit signal; as LiveData it keeps its last value, so an observer that attaches later
     * receives it again.
     */
    val notEnoughEvent = MutableLiveData<Unit>()

    val userInfo = MutableLiveData<UserInfo>()

    override fun loadPage(page: Int): Single<List<ExchangeItem>> {
        // Items are passed through unchanged by transform.
        return ApiManager.appService.getVoucherList(page, pageSize)
    }

    override fun transform(listData: List<ExchangeItem>): List<ExchangeItem> {
        return listData
    }

    fun exchangeVoucher(game: Game, voucher: VoucherInfo) {
        ApiManager.appService.exchangeVoucher(
            mapToJsonRequestBody(
                mapOf(
                    "game_id" to game.gameId,
                    "voucher_id" to voucher.voucherId
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first returned voucher is used; an empty list is treated as a failure
                // with a toast.
                val exchangeVoucher = it.firstOrNull()
                if (exchangeVoucher != null) {
                    // 兑换成功
                    exchangeState.value =
                        ExchangeState.Success(game, voucher, exchangeVoucher)
                } else {
                    // 兑换失败
                    ToastUtils.showShortToastAsync(
                        getAppString(R.string.fragment_change_game_v8_exchange_toast_exchange_failed)
                    )
                    exchangeState.value = ExchangeState.Failure()
                }
            }, {
                // Errors are handled by code.
                val errorInfo = it.toErrorInfo()
                when (errorInfo.errorCode) {
                    // These codes show the server message, or a fallback string when it is blank,
                    // and set no state.
                    4000492, 4000652 -> {
                        // VIP等级不足
                        val message = errorInfo.errorMessage
                        ToastUtils.showShortToastAsync(
                            if (message.isBlank()) {
                                getAppString(R.string.fragment_change_game_v8_exchange_toast_vip_level_low)
                            } else {
                                message
                            }
                        )
                    }
                    // Signals the fragment's point dialog only; no exchange state is posted.
                    4000539 -> {
                        // 游戏点不足
                        notEnoughEvent.value = Unit
                    }
                    else -> {
                        // Any other error shows a generic error toast and posts Failure, which
                        // makes the fragment reload the list.
                        showErrorToast(errorInfo)
                        exchangeState.value = ExchangeState.Failure()
                    }
                }
            })
            .addDisposable()
    }

    fun loadUserInfo() {
        compositeDisposable.add(
            ApiManager.appService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Saved before emitting, so observers that read UserManager see the new
                    // balance; on error both steps are skipped and the old value stays.
                    UserManager.saveUserInfo(it)
                    userInfo.value = it
                }, {
                    // ignore
                })
        )
    }

    sealed class ExchangeState {
        data class Success(
            val game: Game,
            val voucherInfo: VoucherInfo,
            val voucher: Voucher
        ) : ExchangeState()

        class Failure : ExchangeState()
    }
}
