package app.search

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.home.HomeChannelRepository
import app.model2.Game
import app.model2.Search
import com.gh.zqzs.common.util.SpUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel

/**
 * Search results come 20 per page; hot tags come from the home channel's search group.
 */
class SearchViewModel(application: Application) : BasePagingViewModel<Game, SearchListItemData>(application, 20) {

    var mixedMode = false
    var searchType = SearchType.DEFAULT
    var keyword = ""
        private set

    val hotTags = MutableLiveData<List<Search>>()

    /**
     * Nothing is listed until a keyword is searched.
     */
    override fun loadInitial() {
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService.getSearchResult(keyword, page, 20)
    }

    override fun transform(listData: List<Game>): List<SearchListItemData> {
        // In mixed mode the first three results use the full game row and the rest the lite row
        // with the keyword highlighted.
        return listData.mapIndexed { i, game ->
            if (!mixedMode || i < 3) SearchListItemData(normalGame = game)
            else SearchListItemData(liteGame = game, keyword = keyword)
        }
    }

    fun search(key: String, type: SearchType) {
        keyword = key
        searchType = type
        mixedMode = true
        saveHistory(key)
        refresh()
    }

    fun loadHotTags() {
        compositeDisposable.add(HomeChannelRepository.loadChannelInfo()
                .flatMap { ApiManager.appService.getHomeSearches(it.searchGroupId ?: "", "tag") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hotTags.value = it }, { it.printStackTrace() }))
    }

    /**
     * The name of the game the user opened goes into the history like a searched keyword.
     */
    fun setGameName(name: String) {
        saveHistory(name)
    }

    fun getHistory(): List<String> {
        return SpUtils.getString2("search_history").split(",").filter { it.isNotBlank() }
    }

    fun saveHistory(history: String) {
        if (TextUtils.isEmpty(history)) return
        // History is one comma-terminated string, newest first, e.g. "b,a,"; a repeated entry
        // moves to the front, and only the 8 newest are kept.
        val entries = getHistory().filter { it != history }
        SpUtils.putString2("search_history", (listOf(history) + entries).take(8).joinToString("") { "$it," })
    }

    fun clearHistory() {
        SpUtils.putString2("search_history", "")
    }
}
