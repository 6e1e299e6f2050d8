package app.homepage

import android.app.Application
import app.api.ApiManager
import app.model2.Game
import pg.p_2
import ui.list.BasePagingViewModel

class GameViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {

    var filterKey : String = ""

    override fun loadPage(page: Int): p_2<List<Game>> {
        // Uses the base pageSize, which is the 20 passed to the constructor.
        return ApiManager.getAppService().getUserPlayedGames(filterKey, page, pageSize)
    }

    override fun transform(listData: List<Game>): List<Game> = listData
}
