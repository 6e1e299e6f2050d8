/*
 * Pages the user's rebate history twenty at a time, sorted by creation time, and loads again from
 * the first page after each successful login.
 */
package com.gh.zqzs.view.rebate

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Rebate
import io.reactivex.Single

class RebateListViewModel(
        application: Application,
        private val apiService: ApiService,
        appExecutor: AppExecutor
) : ListViewModel<Rebate, Rebate>(application, 20) {

    /**
     * Read through sortOrder on each page request, so a change affects later loads but does not
     * reload the list by itself.
     */
    var descending = true

    private val sortOrder: String
        get() = if (descending) "created_time:-1" else "created_time:1"

    init {
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            loadInitial()
        })
    }

    override fun loadPage(offset: Int): Single<List<Rebate>> {
        return apiService.getRebateHistory(offset, pageSize, sortOrder)
    }

    override fun convert(listData: List<Rebate>): List<Rebate> {
        return listData
    }
}
