/*
 * Pages through the game change logs from the app service, 20 items per page, and hands each page
 * to the paging base class unchanged.
 */
package app.data

import android.app.Application
import app.api.ApiManager
import io.reactivex.Single
import ui.list.BasePagingViewModel

class GameListDataSource(application: Application) : BasePagingViewModel<Any, Any>(application, 20) {

    override fun loadPage(page: Int): Single<List<Any>> {
        return ApiManager.appService
                .getChangeGameLogs(page, 20)
                .map { it.toList<Any>() }
    }

    override fun transform(listData: List<Any>): MutableList<Any> {
        // This casts the list instead of copying it, so it relies on loadPage returning a list
        // that is already mutable.
        return listData as MutableList<Any>
    }

}
