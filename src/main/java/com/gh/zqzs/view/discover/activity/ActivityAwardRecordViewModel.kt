/*
 * Supplies award records to the generic list view model, 20 per page, passing each loaded page
 * through unchanged.
 */
package com.gh.zqzs.view.discover.activity

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.ActivityAwardRecord
import io.reactivex.Single

class ActivityAwardRecordViewModel(
        application: Application,
        private val apiService: ApiService,
        executor: AppExecutor
) : ListViewModel<ActivityAwardRecord>(application, 20) {

    override fun loadPage(page: Int): Single<List<ActivityAwardRecord>> {
        // The 20 here is written separately from the 20 given to the base constructor, so both
        // must change together.
        return apiService.getActivityAwardRecord(page, 20)
    }

    override fun convert(listData: List<ActivityAwardRecord>): List<ActivityAwardRecord> {
        return listData
    }
}
