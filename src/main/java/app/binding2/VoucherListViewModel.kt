/*
 * Pages the voucher list from the API 20 items at a time, filtered by filterKey and filterValue.
 * Separately, it loads one user voucher into voucherDetail. loadPage reads both filter fields on
 * every call, so the setters must run before the page that should use them loads.
 */
package app.binding2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.model2.Voucher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel

class VoucherListViewModel(application: Application) : BasePagingViewModel<Voucher, Voucher>(
    application,
    20
) {
    val voucherDetail = MutableLiveData<Voucher?>()
    var filterKey = ""
    var filterValue = ""

    fun setVoucherType(type: String) {
        filterKey = type
    }

    fun setSortKey(sortKey: String) {
        filterValue = sortKey
    }

    override fun loadPage(page: Int): Single<List<Voucher>> {
        // filterKey goes as the first filter argument and filterValue as the second. The page size
        // matches the 20 given to the base class.
        return ApiManager.appService.getVoucherList(filterKey, filterValue, page, 20)
    }

    /**
     * Pages are used unchanged.
     */
    override fun transform(listData: List<Voucher>): List<Voucher> {
        return listData
    }

    fun loadVoucherDetail(voucherId: String) {
        // The request runs on io and the result is delivered on the main thread, where setting
        // LiveData.value is allowed.
        val single = ApiManager.appService.getUserVoucher(voucherId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.subscribe({
                voucherDetail.value = it
            }, {
                // Any failure posts null, so observers must read null as a failed load.
                voucherDetail.value = null
            })
        )
    }
}
