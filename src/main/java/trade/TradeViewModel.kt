/*
 * Backs a trade account detail screen: loading the listing, up to three recommended listings,
 * creating a purchase order and changing a listing's status. Results go out only through LiveData:
 * the detail, its load error, the recommended list, and messageLiveData, which carries string
 * events. buyAccount reads the loaded detail to build orderPayload, so the detail should be loaded
 * first. Every subscription is registered with autoDispose.
 */
package trade

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import app.error.showErrorToast
import app.error.toErrorInfo
import app.model2.NetworkError
import app.model2.SellingAccountDetail
import app.model2.SellingAccountEntity
import app.account3.UserManager
import com.gh.zqzs.common.util.JsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import ui.list.ErrorResponse

class TradeViewModel(application: Application) : BaseViewModel(application) {

    val goodsDetailLiveData = MutableLiveData<SellingAccountDetail>()

    /** The detail's load failures, while no detail is shown yet. */
    val loadStateLiveData = MutableLiveData<ErrorResponse>()

    /**
     * True once a detail has been stored; the detail failure handler uses it to keep an error
     * state off a screen that already shows data.
     */
    private fun hasData(): Boolean = goodsDetailLiveData.value != null
    /**
     * Filled only after an order is created, just before "placeOrder" is posted, so an observer
     * reacting to that event can read it.
     */
    var orderPayload: String = ""
    //是否正在加载推荐
    private var isRequesting = false
    private fun clearRequesting() {
        isRequesting = false
    }

    private val recommendGoodsLiveData = MutableLiveData<List<SellingAccountEntity>>()
    val recommendGoods2
        get() = recommendGoodsLiveData


    /**
     * While a request is in flight, further calls return at once and are dropped rather than
     * queued, even with different ids.
     */
    fun loadRecommendGoods(gameId: String, goodsId: String) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // Requests page 1 with 3 items, sorted by "created_time:-1" with status "sale". doFinally
        // clears the flag after success or error. Errors are swallowed, so the previous list
        // stays.
        ApiManager.appService.getSellingAccounts(gameId, 1, 3, "created_time:-1", "sale", goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearRequesting)
                //ignore error
                .subscribe({ recommendGoods2.postValue(it) }, {})
                .autoDispose()
    }

    /**
     * One channel for several events: "placeOrder", the status string from changeStatus, or an
     * error code as text.
     */
    var messageLiveData = MutableLiveData<String>()
    /**
     * Sends sell_account_id and price as a JSON body, both as strings.
     */
    fun buyAccount(sell_account_id: String, price: String) {
        val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(mapOf("sell_account_id" to sell_account_id, "price" to price)))
        //先生成订单
        ApiManager.appService.createAccountOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The order response is stored as orderId, alongside the current username and
                    // the loaded detail's title and price.
                    val jsonObject = JSONObject()
                    jsonObject.put("orderId", it)
                    jsonObject.put("account", UserManager.user.username)
                    jsonObject.put("goodsName", goodsDetailLiveData.value?.title)
                    // With no detail loaded, the safe call yields null and toString() turns it
                    // into the text "null".
                    jsonObject.put("price", goodsDetailLiveData.value?.price.toString())
                    orderPayload = jsonObject.toString()
                    messageLiveData.postValue("placeOrder")
                }, { error ->
                    val errorInfo = error.toErrorInfo()
                    showErrorToast(errorInfo)
                    // The numeric error code is posted as text, so observers tell it apart from
                    // "placeOrder" by value.
                    messageLiveData.postValue(errorInfo.errorCode.toString())
                }).autoDispose()
    }

    fun changeStatus(sellId: String, status: String) {
        val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(mapOf("status" to status)))
        // On success, the same status string that was sent is posted back as the event.
        ApiManager.appService.changeBrileVexStatus(sellId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // Runs after the base handler, then posts the error code as text.
                        messageLiveData.postValue(error.code.toString())
                    }

                    override fun onSuccess(data: ResponseBody) {
                        //更改状态成功
                        messageLiveData.postValue(status)
                    }
                })
                .autoDispose()
    }

    /**
     * 获取商品详情
     */
    fun loadGoodsDetail(sellId: String) {
        ApiManager.appService.getSellingAccount(sellId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<SellingAccountDetail>() {

                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // The error state is set only when no data is shown yet; code 7777 is
                        // mapped to a connect timeout.
                        if (!hasData()) {
                            if (error.code == 7777) {
                                // Set directly rather than posted because observeOn delivers on
                                // the main thread.
                                loadStateLiveData.value = ErrorResponse(ErrorResponse.Status.ERROR, "", ErrorResponse.ErrorReason.CONNECT_TIMEOUT)
                            } else {
                                loadStateLiveData.value = ErrorResponse(ErrorResponse.Status.ERROR, "", ErrorResponse.ErrorReason.UNKNOWN)
                            }
                        }
                    }

                    override fun onSuccess(data: SellingAccountDetail) {
                        // A later failure no longer changes loadStateLiveData once this value is
                        // present.
                        goodsDetailLiveData.postValue(data)
                    }

                })
                .autoDispose()
    }
}
