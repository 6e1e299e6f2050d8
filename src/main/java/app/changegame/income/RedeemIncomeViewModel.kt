/*
 * Loads income entries from the API in pages of twenty and sends redemption requests for single
 * entries. redeem reports its outcome through resultLiveData: the row position on success and -1
 * on failure, which the fragment's observer tells apart.
 */
package app.changegame.income

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.api.ApiCallback
import app.api.ApiManager
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.ExchangeKind
import app.model2.NetworkError

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.mapToJsonRequestBody

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ui.list.BasePagingViewModel

class RedeemIncomeViewModel(application: Application) :
    BasePagingViewModel<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>(application, 20) {

    val resultLiveData = MutableLiveData<Int>()

    /**
     * The "add" argument is passed through to the list request. Entries with a null or None kind
     * are dropped, so a page can hold fewer than pageSize items.
     */
    override fun loadPage(page: Int): Single<List<ChangeGameIncomeOutlay>> {
        return ApiManager.apiService.getChangeGameIncomeList(page, pageSize, "add")
            .map {
                return@map it.filter { outlay ->
                    outlay.kind != null && outlay.kind != ExchangeKind.None
                }
            }
    }

    override fun transform(listData: List<ChangeGameIncomeOutlay>): List<ChangeGameIncomeOutlay> {
        return listData
    }

    /**
     * The request body holds only the entry's _id. Network work runs on the IO scheduler and the
     * callbacks run on the main thread, where setting LiveData.value directly is allowed.
     */
    fun redeem(incomeOutlay: ChangeGameIncomeOutlay, position: Int) {
        val disposable = ApiManager.apiService
            .redeemChangeGameIncome(mapToJsonRequestBody(mapOf("_id" to incomeOutlay._id)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<Unit>() {
                override fun onSuccess(data: Unit) {
                    // The entry object is changed in place, so the adapter row that holds the same
                    // object shows the new state when it is rebound.
                    incomeOutlay.kind = ExchangeKind.AlreadyRedemption
                    resultLiveData.value = position
                }

                override fun onFailure(error: NetworkError) {
                    // -1 is posted before any toast, so the loading indicator clears on every
                    // failure. Two error codes get their own messages, and all other codes go to
                    // the default ApiCallback handling.
                    resultLiveData.value = -1
                    if (error.code == 4000539) {
                        ToastUtils.showShortToastAsync(getAppString(R.string.fragment_change_game_income_redemption_toast_change_game_point_not_enough))
                    } else if (error.code == 4000540) {
                        ToastUtils.showShortToastAsync(getAppString(R.string.fragment_change_game_income_redemption_toast_sub_account_overdue))
                    } else super.onFailure(error)
                }

            })
        // Storing the disposable in compositeDisposable lets it be disposed together with the
        // others held there.
        compositeDisposable.add(disposable)
    }
}
