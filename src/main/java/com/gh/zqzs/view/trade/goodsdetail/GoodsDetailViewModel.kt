/*
 * Backs the goods detail screen with four network calls whose results land in LiveData.
 * loadSellingAccountDetail fills detailLiveData and loadSellingAccounts fills listLiveData.
 * placeOrder and changeStatus both write outcome strings into the shared statusLiveData. Every
 * request runs on the io scheduler, delivers on the main thread and is added to the disposables
 * held by NetworkViewModel. Because both actions write the same status field, an observer tells
 * their results apart only by the string it receives.
 */
package com.gh.zqzs.view.trade.goodsdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.SellingAccountDetail
import com.gh.zqzs.data.SellingAccountEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class GoodsDetailViewModel(application: Application, mApiService: ApiService, mAppExecutor: AppExecutor) : NetworkViewModel(application, mAppExecutor, mApiService) {
    val detailLiveData = MutableLiveData<SellingAccountDetail>()
    val listLiveData = MutableLiveData<List<SellingAccountEntity>>()
    var statusLiveData = MutableLiveData<String>()

    fun placeOrder(sell_account_id: String, price: String) {
        val map = mutableMapOf<String, String>()
        map["sell_account_id"] = sell_account_id
        map["price"] = price
        // Both fields are sent as JSON strings, for example {"sell_account_id":"12","price":"30"},
        // so price is not converted to a number.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(map).toString())
        disposables.add(apiService.placeOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // On success the raw response body text becomes the status. string() reads
                        // the whole body, which OkHttp allows only once.
                        statusLiveData.value = data.string()
                    }

                    override fun onError(error: NetworkError) {
                        // Only the listed server messages are forwarded as-is; any other error
                        // collapses into a single code.
                        when (error.message) {
                            "Account Order Not Pay" -> statusLiveData.value = "Account Order Not Pay"
                            "Sell Account Price Error" -> statusLiveData.value = "Sell Account Price Error"
                            "Account Not Sale" -> statusLiveData.value = "Account Not Sale"
                            "Bad Sell Account Id" -> statusLiveData.value = "Bad Sell Account Id"
                            "Sub User Limit" -> statusLiveData.value = "Sub User Limit"
                            "Account Status Error" -> statusLiveData.value = "Account Status Error"
                            "Sell Account Lock" -> statusLiveData.value = "Sell Account Lock"
                            else -> statusLiveData.value = "place_order_error"
                        }
                    }
                })
        )
    }

    fun changeStatus(sellId: String, status: String) {
        val map = mutableMapOf<String, String>()
        map["status"] = status
        // Only the new status goes in the body; the account is identified by sellId in the call.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(map).toString())
        disposables.add(apiService.changeStatus(sellId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // Success reports the requested status itself rather than the server's
                        // reply, so observers compare against the value they asked for.
                        statusLiveData.value = status
                    }

                    override fun onError(error: NetworkError) {
                        // Two lock messages are passed through; every other failure becomes
                        // "change_status_error".
                        if (error.message == "Sell Account Lock") {
                            statusLiveData.value = "Sell Account Lock"
                        } else if (error.message == "Edit Account Lock") {
                            statusLiveData.value = "Edit Account Lock"
                        } else {
                            statusLiveData.value = "change_status_error"
                        }
                    }
                }))
    }

    fun loadSellingAccountDetail(sellId: String) {
        disposables.add(apiService.getSellingAccountDetail(sellId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SellingAccountDetail>() {
                    override fun onSuccess(data: SellingAccountDetail) {
                        detailLiveData.value = data
                    }

                    override fun onError(error: NetworkError) {
                        // The base handling runs first. loadingStatus is then set to an error only
                        // while a network connection exists: code 7777 is reported as
                        // CONNECT_TIMEOUT and any other code as UNKNOWN.
                        super.onError(error)
                        if (isNetworkConnected()) {
                            if (error.code == 7777) {
                                loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, "", LoadingStatus.ErrorType.CONNECT_TIMEOUT))
                            } else {
                                loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, "", LoadingStatus.ErrorType.UNKNOWN))
                            }
                        }
                    }
                })
        )
    }

    fun loadSellingAccounts(gameId: String, goodsId: String) {
        // Requests page 1 with a page size of 3, filtered to status "sale" for this game and
        // sorted by "created_time:-1", with goodsId passed as id.
        disposables.add(apiService.getSellingAccount(gameId = gameId, page = 1, page_size = 3, sort = "created_time:-1", status = "sale", id = goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<SellingAccountEntity>>() {
                    // Only success is handled here, so listLiveData keeps its previous value when
                    // the request fails.
                    override fun onSuccess(data: List<SellingAccountEntity>) {
                        listLiveData.value = data
                    }
                })

        )
    }
}
