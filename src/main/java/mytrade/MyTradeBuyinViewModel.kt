/*
 * Pages the user's account orders through ListViewModel, 20 per page, and passes the server's list
 * on unchanged. Cancel and delete send the order id as a JSON body and run on the io scheduler. On
 * a successful answer they set actionResult to the caller's action string on the main thread. Each
 * subscription joins the base class's compositeDisposable.
 */
package mytrade

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.MyTradeBuyin
import com.gh.zqzs.common.util.JsonUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import ui.list.ListViewModel

/**
 * My purchases (account orders of every status, newest first), and cancelling or deleting one:
 * the action result carries the action's name once the server has taken it.
 */
class MyTradeBuyinViewModel(application: Application) : ListViewModel<MyTradeBuyin, MyTradeBuyin>(application, 20) {

    private val actionResult = MutableLiveData<String>()

    /**
     * Exposed read-only, so only this view model writes results.
     */
    fun getActionResult(): LiveData<String> = actionResult

    override fun loadPage(page: Int): Single<List<MyTradeBuyin>> {
        return ApiManager.appService.getUserAccountOrders("", page, pageSize)
    }

    override fun transform(list: List<MyTradeBuyin>): List<MyTradeBuyin> = list

    fun cancelOrder(orderId: String, action: String) {
        changeOrder(ApiManager.appService.cancelAccountOrder(orderBody(orderId)), action)
    }

    fun deleteOrder(orderId: String, action: String) {
        changeOrder(ApiManager.appService.removeAccountOrder(orderBody(orderId)), action)
    }

    private fun orderBody(orderId: String): RequestBody {
        // The body is {"order_id": orderId} as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(mapOf("order_id" to orderId)))
    }

    private fun changeOrder(request: Single<ResponseBody>, action: String) {
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // Setting the same action string twice still notifies observers, so each
                        // repeated action reaches the screen.
                        actionResult.value = action
                    }
                }))
    }
}
