/*
 * Supplies award records to the paging list, asking the API for pages of 20 and passing the
 * results through unchanged.
 */
package app.award

import android.app.Application
import app.api.ApiManager
import app.model2.ActivityAwardRecord
import io.reactivex.Single
import ui.list.BasePagingViewModel

class AwardRecordViewModel(application: Application) : BasePagingViewModel<ActivityAwardRecord, ActivityAwardRecord>(application, 20) {

    @Override
    override fun loadPage(page: Int): Single<List<ActivityAwardRecord>> {
        return ApiManager.getInstance().getActivityAwardRecords(page, 20)
    }

    @Override
    override fun transform(listData: List<ActivityAwardRecord>): List<ActivityAwardRecord> {
        return listData
    }

}
