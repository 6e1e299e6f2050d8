/*
 * Loads pages of games from the search API, filtered by the keyword and type fields, and passes
 * the results through unchanged.
 */
package app.voucher

import android.app.Application
import app.api.ApiManager
import app.model2.SimpleGame
import io.reactivex.Single
import ui.list.ListViewModel

class VoucherListViewModel(application: Application): ListViewModel<SimpleGame, SimpleGame>(application, 20) {

    var type: String = ""

    var keyword: String = "" //搜索

    override fun loadPage(page: Int): Single<List<SimpleGame>> {
        // The keyword and type values in effect when a page is requested are the ones sent with
        // it.
        return ApiManager.instance.appService.searchGameList(keyword, type, page, pageSize)
    }

    override fun transform(listData: List<SimpleGame>): List<SimpleGame> = listData

}
