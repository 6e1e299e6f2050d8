/*
 * Loads the user's listed accounts 20 per page, filtered by sellStatus, and sends price, status
 * and delete requests for a single listing. Each request runs on the io scheduler and delivers its
 * result on the main thread. Only on success does it post a status to statusLiveData so the screen
 * can react, and a failure leaves that value unchanged. Subscriptions are added to
 * compositeDisposable alongside those of the base class.
 */
package app.mytrade.sellout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.TradeSellout
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.mapToJsonRequestBody
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType
import ui.list.BasePagingViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SellOutViewModel(application: Application) : BasePagingViewModel<TradeSellout, TradeSellout>(application, 20) {

    val statusLiveData = MutableLiveData<String>()

    /**
     * loadPage reads this on every page request, so set it before refreshing to load the list for
     * another status.
     */
    var sellStatus: String = ""

    override fun loadPage(page: Int): Single<List<TradeSellout>> {
        return ApiManager.instance.appService.getSellAccounts(sellStatus, page, 20)
    }

    /**
     * Sends only {"price": price} as JSON. The status is not sent and is only posted to
     * statusLiveData on success.
     */
    fun changePrice(sellId: String, status: String, price: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["price"] = price
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map))
        compositeDisposable.add(ApiManager.instance.appService.changeBrileVexPrice(sellId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        statusLiveData.value = status
                    }
                }))
    }

    /**
     * The status is not sent. It is only posted to statusLiveData once the delete succeeds.
     */
    fun deleteAccount(sellId: String, status: String) {
        compositeDisposable.add(ApiManager.instance.appService.deleteBrileVex(sellId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        statusLiveData.value = status
                    }

                }))
    }

    fun changeStatus(sellId: String, status: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["status"] = status
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map))
        compositeDisposable.add(ApiManager.instance.appService.changeBrileVexStatus(sellId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        statusLiveData.value = status
                    }
                }))
    }

    /**
     * Unlike changeStatus, this always posts "unavailable" and also calls tapRefresh after success
     * so the list reloads.
     */
    fun cancelReview(sellId: String) {
        val request = mapToJsonRequestBody(mapOf("status" to "unavailable"))
        val disposable = ApiManager.instance.appService.changeBrileVexStatus(sellId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        statusLiveData.value = "unavailable"
                        tapRefresh()
                    }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Items are shown as received, with no mapping.
     */
    override fun transform(listData: List<TradeSellout>): List<TradeSellout> {
        return listData
    }
}
