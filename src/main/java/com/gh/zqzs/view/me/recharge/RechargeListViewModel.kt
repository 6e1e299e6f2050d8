/*
 * Pages through the user's recharge orders, 20 per page, limited to a time window in seconds. The
 * window's end is set to the current time at creation, and a login-success event reloads the list
 * from its first page. Each page is passed on to the list unchanged.
 */
package com.gh.zqzs.view.me.recharge

import android.app.Application
import app.api.ApiManager
import com.gh.zqzs.common.AppExecutor
import ui.list.BasePagingViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.model2.Recharge
import io.reactivex.Single

class RechargeListViewModel(application: Application)
    : BasePagingViewModel<Recharge, Recharge>(application, 20) {

    /** The form the graph's module builds it in; the orders come from the app's API service. */
    constructor(application: Application, apiService: ApiService, appExecutor: AppExecutor) : this(application)

    /**
     * Default lower bound of the window, compared in the same seconds unit as endTime.
     */
    private var startTime: Long = 1420070400
    private var endTime: Long

    init {
        // Milliseconds are divided by 1000 so both bounds are in seconds.
        endTime = System.currentTimeMillis() / 1000

        // Kept in compositeDisposable so the subscription ends with the view model.
        val disposable = RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            loadInitial()
        }
        compositeDisposable.add(disposable)
    }

    override fun loadPage(page: Int): Single<List<Recharge>> {
        return ApiManager.appService.getOrders(page, pageSize, startTime, endTime)
    }

    /**
     * The setters only change what the next loadPage sends; they do not reload the list
     * themselves.
     */
    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    override fun transform(listData: List<Recharge>): List<Recharge> {
        return listData
    }
}
