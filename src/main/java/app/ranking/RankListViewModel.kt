/*
 * Loads the ranking for keyword twenty games at a time and turns each loaded list into rows. A
 * header row carrying headerTitle goes first when headerTitle is not blank.
 */
package app.ranking

import android.app.Application
import app.api.ApiManager
import app.model2.Game
import io.reactivex.Single
import ui.list.BasePagingViewModel

class RankListViewModel(application: Application) : BasePagingViewModel<Game, RankGameListItemData>(
        application, 20) {

    var keyword: String = ""
    var headerTitle: String = ""
    var topicTab: String = ""

    override fun loadPage(page: Int): Single<List<Game>> {
        // The page size of 20 matches the one given to the base class, and the second query
        // argument is always null.
        return ApiManager.appService.getRankGameList(keyword, null,
                page, 20)
    }

    override fun transform(listData: List<Game>): List<RankGameListItemData> {
        val result = mutableListOf<RankGameListItemData>()
        if (headerTitle.isNotBlank()) {
            // The header row carries headerTitle in its image field and has no game. For example,
            // two games give three rows, header first.
            result.add(RankGameListItemData(image = headerTitle))
        }
        listData.forEach { result.add(RankGameListItemData(game = it)) }
        return result
    }

    override fun refresh() {
        super.refresh()
        // After a refresh, the data flag is set to true whatever the new page returns.
        hasDataFlag.postValue(true)
    }
}
