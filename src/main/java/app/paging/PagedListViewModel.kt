/*
 * List view model that loads ChangeGameIncomeOutlay records 20 per page. Each page request goes to
 * getChangeGameRecords with the current keyword, and rows pass through unchanged.
 */
package app.paging

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.exchange.ChangeGameIncomeOutlay
import io.reactivex.Single
import ui.list.ListViewModel

class PagedListViewModel(
    application: Application,
) : ListViewModel<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>(application, pageSize = 20) {

    private val pageLiveData = MutableLiveData<Int>()

    /**
     * loadPage reads this on every call, so a new value takes effect on the next page fetched.
     */
    var keyword = ""

    override fun transform(listData: List<ChangeGameIncomeOutlay>): List<ChangeGameIncomeOutlay> {
        return listData
    }

    override fun loadPage(page: Int): Single<List<ChangeGameIncomeOutlay>> {
        return ApiManager.appService
            .getChangeGameRecords(page, pageSize, keyword)
    }

}
