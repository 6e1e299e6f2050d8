/*
 * Backs a paged list of the user's recycled accounts and two actions on one account: fetching its
 * redeem fee details into detail and submitting a redeem request whose result goes to state.
 * Paging comes from the base class, which calls loadPage with a page size of 20 and passes each
 * page through transform unchanged. Both actions run their network call on the IO scheduler,
 * deliver on the main thread and keep the subscription in the inherited compositeDisposable.
 */
package com.gh.zqzs.view.discover.recover.record

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.api.ApiCallback
import app.api.ApiManager

import com.gh.zqzs.common.util.JsonUtils

import org.json.JSONException

import io.reactivex.Single

import ui.list.BasePagingViewModel

import app.model2.NetworkError
import app.model2.RecycleAccount
import app.model2.RedeemInfo

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import app.error.handleError

class RecoverRecordViewModel(application: Application) : BasePagingViewModel<RecycleAccount, RecycleAccount>(application, 20) {

    val detail = MutableLiveData<RedeemInfo>()

    /**
     * Only this class can replace the LiveData object, but callers can observe it and read its
     * value.
     */
    var state = MutableLiveData<RecoverState>()
        private set

    fun loadDetail(recycle_account_id: String) {

        // Observers of detail get a value on success and on failure: a success first sets error to
        // 1, and a failure is passed to handleError and then posted as a RedeemInfo built with 0.
        compositeDisposable.add(
            ApiManager.appService.getRedeemSystemFee(recycle_account_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.error = 1
                    detail.value = it
                }, {
                    handleError(it)
                    detail.value = RedeemInfo(0)
                })
        )
    }

    fun submitRecycle(recycleAccountId: String) {
        val map = hashMapOf<String, String>()
        map["recycle_account_id"] = recycleAccountId

        // The body is the map as JSON, for example {"recycle_account_id":"42"} for id 42.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map))

        compositeDisposable.add(
            ApiManager.appService.redeemRecycleAccounts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {

                    @Throws(JSONException::class)
                    override fun showError(error: NetworkError) {
                        // The base handling runs first, then the error code is posted as Failed so
                        // the screen can react to it.
                        super.showError(error)
                        state.value = RecoverState.Failed(error.code)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        // The response body is not read; any successful reply counts as Success.
                        state.value = RecoverState.Success
                    }


                })
        )
    }

    override fun loadPage(page: Int): Single<List<RecycleAccount>> {

        return ApiManager.appService
            .getUserRecycleAccounts(page, pageSize)
    }

    override fun transform(listData: List<RecycleAccount>): List<RecycleAccount> {
        return listData
    }
}
