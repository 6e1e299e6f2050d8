/*
 * Pages through the user's buy-in orders and sends cancel or delete requests for single orders.
 * Both actions post a JSON body holding only order_id and run the call on the io scheduler. They
 * then report on the main thread through changeStatusLiveData: the caller's type on success, or
 * CHANGE_STATUS_ERROR on failure.
 */
package com.gh.zqzs.view.trade.mytrade.buyin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.MyTradeBuyin
import com.gh.zqzs.data.NetworkError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Both actions post this on failure, so observers must tell it apart from the type values they
 * pass in.
 */
private const val CHANGE_STATUS_ERROR = "change_status_error"

class BuyinViewModel(
    application: Application,
    private val apiService: ApiService,
    mAppExecutor: AppExecutor
) : ListViewModel<MyTradeBuyin, MyTradeBuyin>(application, 20) {

    /**
     * Starts empty and is sent as is by loadPage, so it must be set before pages load.
     */
    var userId = ""

    var changeStatusLiveData = MutableLiveData<String>()


    override fun loadPage(page: Int): Single<List<MyTradeBuyin>> {
        return apiService.getUserAccountOrders(userId, page, pageSize)
    }

    /**
     * Items are used as received, with no filtering or mapping.
     */
    override fun convert(listData: List<MyTradeBuyin>): List<MyTradeBuyin> {
        return listData
    }

    fun cancelOrder(order_id: String, type: String) {
        val map = LinkedHashMap<String, Any>()
        map["order_id"] = order_id
        // For order_id "42" the body is {"order_id":"42"}.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(map).toString())
        disposables.add(apiService.postCancelOrder(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    // Setting value directly is allowed here only because observeOn moves this
                    // callback to the main thread.
                    changeStatusLiveData.value = type
                }

                override fun onError(error: NetworkError) {
                    super.onError(error)
                    changeStatusLiveData.value = CHANGE_STATUS_ERROR
                }
            }))
    }

    fun deleteOrder(order_id: String, type: String) {
        val map = LinkedHashMap<String, Any>()
        map["order_id"] = order_id
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(map).toString())
        // Same request shape and reporting as cancelOrder, with a different endpoint, so observers
        // get the same values from either call.
        disposables.add(apiService.postDeleteOrder(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    changeStatusLiveData.value = type
                }

                override fun onError(error: NetworkError) {
                    super.onError(error)
                    changeStatusLiveData.value = CHANGE_STATUS_ERROR
                }
            }))
    }
}
