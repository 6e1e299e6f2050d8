/*
 * Supplies the change-game records to the list in pages of 20, fetched from the app service with
 * the "reduce" argument. Each page is filtered after download, and transform returns the filtered
 * data unchanged.
 */
package app.exchange.changegame

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.RetrofitHelper
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.ExchangeKind
import io.reactivex.Single
import ui.list.BasePagingViewModel

class ChangeGameViewModel(application: Application) :
        BasePagingViewModel<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>(application, 20) {

    /**
     * The fragment observes this to refresh one row; nothing in this class sets it.
     */
    val positionLiveData = MutableLiveData<Int>()

    override fun loadPage(page: Int): Single<List<ChangeGameIncomeOutlay>> {
        return RetrofitHelper.appService
                .getChangeGameIncomeOutlayList(page, pageSize, "reduce")
                .map { list ->
                    // keep only entries whose exchange kind is known
                    val result = mutableListOf<ChangeGameIncomeOutlay>()
                    list.forEach {
                        // Entries with a null or None kind are dropped, so a page can be shorter
                        // than pageSize: 20 fetched with 3 of kind None yields 17.
                        if (it.kind != null && it.kind != ExchangeKind.None) {
                            result.add(it)
                        }
                    }
                    result
                }
    }

    override fun transform(listData: List<ChangeGameIncomeOutlay>): List<ChangeGameIncomeOutlay> {
        // The list is passed through as is.
        return listData
    }

}
