/*
 * Supplies pages of accounts for sale to the paged list, 20 per page. loadPage passes the current
 * type, sort and status, with the page number, to ApiManager.appService.getSellingAccounts.
 * convert returns each page unchanged. The three filter fields are read on each call, so changing
 * them affects only pages loaded afterwards.
 */
package com.gh.zqzs.view.trade.buyaccount

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import app.api.ApiManager
import app.model2.SellingAccountEntity
import io.reactivex.Single

class BuyAccountListViewModel(application: Application,
                              val apiService: ApiService,
                              executor: AppExecutor) : ListViewModel<SellingAccountEntity, SellingAccountEntity>(application, pageSize = 20) {
    var type = "all"
    var sort = "reviewed_time:-1"
    var status = "sale"
    override fun loadPage(page: Int): Single<List<SellingAccountEntity>> {
        return ApiManager.appService.getSellingAccounts(type,
                page,
                pageSize,
                sort,
                status)
    }

    override fun convert(listData: List<SellingAccountEntity>): List<SellingAccountEntity> {
        return listData
    }
}
