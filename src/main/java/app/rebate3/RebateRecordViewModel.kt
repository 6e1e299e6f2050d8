/*
 * Shows one rebate record. When keyword is set, it fetches the application data for that id and
 * converts it. Otherwise it republishes record, which the caller must set before calling.
 * loadingState brackets the work, and recordsLiveData receives the result on the main thread.
 */
package app.rebate3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.base.BaseViewModel
import app.error.handleError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rebate.RebateActivityInfo

/**
 * One rebate application: loaded by its id (keyword) from rebate-apply-data, or shown from the
 * record its caller handed over.
 */
class RebateRecordViewModel(application: Application) : BaseViewModel(application) {

    var keyword: String? = null

    var record: RebateActivityInfo? = null

    val loadingState = MutableLiveData<Boolean>()

    val recordsLiveData = MutableLiveData<RebateActivityInfo>()

    fun loadRecordDetail() {
        val id = keyword
        // isNullOrEmpty treats "" like null, so an empty keyword also takes the record path, which
        // needs a non-null record.
        val source = if (id.isNullOrEmpty()) {
            Single.just(record!!)
        } else {
            ApiManager.appService.getRebateApplyData(id).map { it.toRebateConfig() }
        }
        // This is set before subscribing, and doFinally clears it after both success and error.
        loadingState.value = true
        addDisposable(source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingState.value = false }
                .subscribe({
                    // The fetched record is kept in record, so a later call without a keyword
                    // shows it again.
                    record = it
                    recordsLiveData.value = it
                }, {
                    handleError(it)
                }))
    }
}
