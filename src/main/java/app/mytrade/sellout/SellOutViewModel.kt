package app.mytrade.sellout

import android.app.Application
import androidx.lifecycle.x_2
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.TradeSellout
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.mapToJsonRequestBody
import pg.p_2
import ri.b0_2
import ri.d0_2
import ri.v_2
import ui.list.BasePagingViewModel

/**
 * Pages hold 20 items, and loadPage asks for the same size, so both numbers must change together.
 */
class SellOutViewModel(application: Application) : BasePagingViewModel<TradeSellout>(application, 20) {

    val statusLiveData = x_2<String>()

    /**
     * Status filter sent with every page request; it is read on each load, so set it before
     * refreshing.
     */
    var sellStatus: String = ""

    override fun loadPage(page: Int): p_2<List<TradeSellout>> {
        return ApiManager.instance.appService.getSellAccounts(sellStatus, page, 20)
    }

    /**
     * Price is sent as a JSON integer body of the form {"price": 1200}; the passed status is only
     * echoed to observers on success.
     */
    fun changePrice(sellId: String, status: String, price: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["price"] = price
        val body = b0_2.e(v_2.d("application/json; charset=utf-8"), JsonUtils.toJson(map))
        compositeDisposable.a(ApiManager.instance.appService.changeBrileVexPrice(sellId, body)
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    override fun onSuccess(data: d0_2) {
                        // Observers receive the caller's status, not anything from the response
                        // body.
                        statusLiveData.o(status)
                    }
                }))
    }

    fun deleteAccount(sellId: String, status: String) {
        compositeDisposable.a(ApiManager.instance.appService.deleteBrileVex(sellId)
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    override fun onSuccess(data: d0_2) {
                        statusLiveData.o(status)
                    }

                }))
    }

    /**
     * The body carries the new status, and the same value is posted to statusLiveData once the
     * call succeeds.
     */
    fun changeStatus(sellId: String, status: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["status"] = status
        val body = b0_2.e(v_2.d("application/json; charset=utf-8"), JsonUtils.toJson(map))
        compositeDisposable.a(ApiManager.instance.appService.changeBrileVexStatus(sellId, body)
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    override fun onSuccess(data: d0_2) {
                        statusLiveData.o(status)
                    }
                }))
    }

    /**
     * Always sets status to "unavailable", then reloads the list so the cancelled entry shows its
     * new state.
     */
    fun cancelReview(sellId: String) {
        val request = mapToJsonRequestBody(mapOf("status" to "unavailable"))
        val disposable = ApiManager.instance.appService.changeBrileVexStatus(sellId, request)
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    override fun onSuccess(data: d0_2) {
                        statusLiveData.o("unavailable")
                        tapRefresh()
                    }
                })
        // Held through addDisposable, unlike the other calls, so it is released with the view
        // model.
        addDisposable(disposable)
    }

    override fun transform(listData: List<TradeSellout>): List<TradeSellout> {
        return listData
    }
}
