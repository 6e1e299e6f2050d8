/*
 * Loads notifications in pages through the API, passing 20 to the base list view model, and
 * returns each page unchanged. NotifyListAdapter also reads this view model's apiService for
 * rebate lookups.
 */
package com.gh.zqzs.view.me.message.notice

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Notification

import io.reactivex.Single

import javax.inject.Inject

/**
 * apiService is public because the adapter calls it directly.
 */
class NotifyListViewModel @Inject constructor(
        application: Application,
        val apiService: ApiService,
        executor: AppExecutor
) : ListViewModel<Notification, Notification>(application, 20) {

    /**
     * page is supplied by the base list view model, and pageSize is inherited from it.
     */
    override fun loadPage(page: Int): Single<List<Notification>> {
        return apiService.getNotifys(page, pageSize)
    }

    override fun convert(listData: List<Notification>): List<Notification> {
        return listData
    }
}
