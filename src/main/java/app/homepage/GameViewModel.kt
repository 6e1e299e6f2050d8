/*
 * Loads a user's played games page by page, 20 per page, and passes them through unchanged.
 */
package app.homepage

import android.app.Application
import app.api.ApiManager
import app.model2.Game
import io.reactivex.Single
import ui.list.BasePagingViewModel

class GameViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {

    var filterKey : String = ""

    override fun loadPage(page: Int): Single<List<Game>> {
        // pageSize is inherited from BasePagingViewModel rather than set in this class.
        return ApiManager.appService.getUserPlayedGames(filterKey, page, pageSize)
    }

    override fun transform(listData: List<Game>): List<Game> = listData
}
