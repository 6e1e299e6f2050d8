/*
 * Loads the user's sell-out trade listings page by page, and changes the status of, reprices or
 * deletes one listing by id. loadPage and convert override ListViewModel hooks, and convert
 * returns the list unchanged. The three edit calls share messageLiveData: on success each one
 * posts back the status argument it was given, and on failure it posts a fixed text. An observer
 * must therefore tell status values apart from "Sell Account Lock", "Edit Account Lock" and
 * "change_status_error".
 */
package com.gh.zqzs.view.trade.mytrade.sellout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.MyTradeSellout
import com.gh.zqzs.data.NetworkError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class SelloutViewModel(application: Application, private val mApiService: ApiService,
                       mAppExecutor: AppExecutor) : ListViewModel<MyTradeSellout, MyTradeSellout>(application, 20) {
    /**
     * The filter is sent with every page request; nothing here reloads the list when it changes,
     * so it must be set before loading.
     */
    var listKey: String = ""
    val messageLiveData = MutableLiveData<String>()
    override fun loadPage(page: Int): Single<List<MyTradeSellout>> {
        // Requests pages filtered by listKey.
        return mApiService.getMyTradeSelloutList(listKey, page, pageSize)

    }

    /**
     * Server items are already the display type, so the same list is returned.
     */
    override fun convert(listData: List<MyTradeSellout>): List<MyTradeSellout> {
        return listData
    }

    /**
     * Sends {"price": price}, for example {"price":150}; on success it posts status rather than
     * the price, so the observer reacts as it does after changeStatus.
     */
    fun changePrice(sellId: String, status: String, price: Int) {
        val map = mutableMapOf<String, Any>()
        map["price"] = price
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSONObject(map).toString())

        disposables.add(mApiService.changePrice(sellId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        messageLiveData.value = status
                    }

                    override fun onError(error: NetworkError) {
                        // Only the two lock messages pass through verbatim; any other failure
                        // becomes change_status_error, the same text changeStatus uses.
                        when (error.message) {
                            "Sell Account Lock" -> messageLiveData.value = "Sell Account Lock"
                            "Edit Account Lock" -> messageLiveData.value = "Edit Account Lock"
                            else -> {
                                messageLiveData.value = "change_status_error"
                            }
                        }
                    }

                }))

    }

    /**
     * The body is {"status": status}, and the same status string is echoed to messageLiveData on
     * success.
     */
    fun changeStatus(sellId: String, status: String) {
        val map = mutableMapOf<String, Any?>()
        map["status"] = status
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSONObject(map).toString())
        disposables.add(mApiService.changeStatus(sellId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        messageLiveData.value = status
                    }

                    override fun onError(error: NetworkError) {
                        when (error.message) {
                            "Sell Account Lock" -> messageLiveData.value = "Sell Account Lock"
                            "Edit Account Lock" -> messageLiveData.value = "Edit Account Lock"
                            else -> {
                                messageLiveData.value = "change_status_error"
                            }
                        }
                    }
                }))
    }

    /**
     * Calls deleteAccount; unlike the other two methods, it maps every failure to
     * change_status_error without checking for lock messages, and on success it echoes status.
     */
    fun deleteBrileVex(sellId: String, status: String) {
        disposables.add(mApiService.deleteAccount(sellId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        messageLiveData.value = status
                    }

                    override fun onError(error: NetworkError) {
                        messageLiveData.value = "change_status_error"
                    }
                }))
    }
}
