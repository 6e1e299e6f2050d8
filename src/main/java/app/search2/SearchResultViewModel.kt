/*
 * Loads pages of games for a topic, or the hot-search list when the keyword is blank. The page
 * size of 20 is passed to the base class and to getTopicGames.
 */
package app.search2

import android.app.Application
import app.api.ApiManager
import app.home.HomeChannelRepository
import app.model2.Game
import io.reactivex.Single
import ui.list.BasePagingViewModel

class SearchResultViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        // A blank keyword returns the hot list on page 1 and an empty list for later pages.
        return if (keyword.isBlank()) {
            if (page == 1) {
                // Looks up the channel's search group ("" when null) and maps each entry to a
                // Game, replacing null text fields with "".
                HomeChannelRepository.loadChannelInfo()
                        .flatMap { ApiManager.appService.getHomepageSearchs(it.searchGroupId ?: "", "game") }
                        .map { list -> list.map { Game(it.name ?: "", it.showName ?: "", icon = it.icon ?: "", id = it.gameId ?: "", versionSuffix = it.versionSuffix ?: "", cornerMark = it.cornerMark, originalIcon = it.originalIcon) } }
            } else {
                Single.just(emptyList())
            }
        } else {
            ApiManager.appService.getTopicGames(keyword, null, page, 20)
        }
    }

    /**
     * Returns the list unchanged, because pages already arrive as Game items.
     */
    override fun transform(listData: List<Game>): List<Game> {
        return listData
    }
}
