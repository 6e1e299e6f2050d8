/*
 * Pages category games from the API, 20 per page, combining category and sort parameters with a
 * replaceable set of filters. The defaults are "all" categories, hot sort and the filters from
 * initFilterMap. buildGameList flattens a classification into list items.
 */
package app.solremex

import android.app.Application
import app.api.ApiService
import app.model2.Game
import app.model2.NewClassify
import io.reactivex.Single
import ui.list.BasePagingViewModel

class GameListViewModel(
    application: Application,
    private var apiService: ApiService
) : BasePagingViewModel<Game, Game>(application, 20) {

    private var queryParams: HashMap<String, Any> = HashMap()
    private var filterMap: HashMap<String, Any> = HashMap()

    init {
        queryParams["category_ids"] = "all"
        queryParams["sort"] = "hot:-1"
        initFilterMap()
    }

    var categoryIds: String
        get(): String {
            val ids = queryParams["category_ids"]
            // A missing or non-string entry reads as "all", and setting an empty string stores
            // "all".
            return if (ids is String) ids else "all"
        }
        set(value) {
            queryParams["category_ids"] = if (value.isEmpty()) "all" else value
        }

    fun buildGameList(classify: NewClassify?): ArrayList<CategoryNameListItemData> {
        val items = ArrayList<CategoryNameListItemData>()
        classify?.firstCategory?.forEach {
            // Entries with id "0" or "1" are left out, along with their second categories. Every
            // other first category is followed by one item per second category.
            if (it.id == "0" || it.id == "1") {
                return@forEach
            }
            items.add(CategoryNameListItemData(it))
            it.secondCategory?.forEach { subCategory ->
                items.add(CategoryNameListItemData(name = subCategory))
            }
        }
        return items
    }

    fun setFilterMap(filterMap: HashMap<String, Any>) {
        // Keeps the caller's map itself, so a later initFilterMap call writes into that map.
        this.filterMap = filterMap
    }

    fun setSortType(sortType: String) {
        queryParams["sort"] = sortType
    }

    fun initFilterMap() {
        filterMap["download_status"] = "all"
        filterMap["class"] = "all"
        filterMap["original_tags"] = "all"
        filterMap["size"] = "all"
        filterMap["official_score_float:start"] = 0
        filterMap["official_score_float:end"] = 10
        filterMap["publish_time"] = "all"
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        val map = HashMap<String, Any>()
        // filterMap is added last, so its value wins for a key present in both maps.
        map.putAll(queryParams)
        map.putAll(filterMap)
        return apiService.getCategoryGames(map, page, 20)
    }

    override fun transform(listData: List<Game>) = listData
}
