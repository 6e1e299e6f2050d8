/*
 * Pages games for a tag keyword with a fixed page size of 20. The sort and filter options are sent
 * as extra query parameters on every page request.
 */
package app.tag

import android.app.Application
import app.api.ApiManager
import app.model2.Game
import io.reactivex.Single
import ui.list.BasePagingViewModel

class TagGameListViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {
    var keyword = ""
    private val sortParams = HashMap<String, Any>()
    private var filterParams = HashMap<String, Any>()

    /**
     * The map is held by reference and not copied, so later changes the caller makes to it show up
     * in later page requests.
     */
    fun setFilterMap(filterMap: HashMap<String, Any>) {
        this.filterParams = filterMap
    }

    /**
     * Both choices sort in descending order and overwrite the same "sort" key. Until this is
     * called, no sort key is sent.
     */
    fun setSortByDownload(sortByDownload: Boolean) {
        if (sortByDownload) {
            sortParams["sort"] = "download:-1"
        } else {
            sortParams["sort"] = "online_time:-1"
        }
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        val paramMap = HashMap<String, Any>()
        paramMap.putAll(sortParams)
        // Filter entries are added after sort entries, so a filter key named "sort" would replace
        // the sort choice.
        paramMap.putAll(filterParams)
        return ApiManager.appService.getGamesByTag(keyword, page, 20, paramMap)
    }

    override fun transform(listData: List<Game>): List<Game> {
        return listData
    }
}
