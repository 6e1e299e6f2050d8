/*
 * Pages the user's rebate plans ten at a time and loads again from the first page after each
 * successful login. apiService is public because RebatePlanListAdapter calls it directly for
 * recharge plans and submissions.
 */
package com.gh.zqzs.view.rebate

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.RebatePlan
import io.reactivex.Single

class RebatePlanListViewModel(
        application: Application,
        val apiService: ApiService,
        appExecutor: AppExecutor
) : ListViewModel<RebatePlan, RebatePlan>(application, 10) {

    init {
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            loadInitial()
        })
    }

    override fun loadPage(offset: Int): Single<List<RebatePlan>> {
        return apiService.getRebatePlans(offset, pageSize)
    }

    /**
     * Items pass through unchanged because the server type is already the row type.
     */
    override fun convert(listData: List<RebatePlan>): List<RebatePlan> {
        return listData
    }
}
