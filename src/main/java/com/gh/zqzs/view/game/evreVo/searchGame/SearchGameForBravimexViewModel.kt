/*
 * Backs the game search screen. It pages search results for the current key from apiService and
 * turns each page into SearchListItemData rows. It also loads the user's played games into
 * LiveData and keeps a comma-separated search history through SPUtils. setSearchKey and
 * setHighlightKeyword should be called before a page loads, because loadPage and convert read
 * those fields.
 */
package com.gh.zqzs.view.game.evreVo.searchGame

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.view.search.SearchListItemData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchGameForBravimexViewModel(application: Application, private val apiService: ApiService, private val appExecutor: AppExecutor) : ListViewModel<Game, SearchListItemData>(application, 20) {

    init {
        ApkController(application, appExecutor)
    }

    private var searchKey = ""
    private var highlightKeyword = false
    private val liveGames = MutableLiveData<List<Game>>()

    /**
     * This does nothing; result pages come from loadPage.
     */
    override fun loadInitial() {}

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getSearchResult(searchKey, page, pageSize)
    }

    override fun convert(listData: List<Game>): List<SearchListItemData> {
        val tmpList = mutableListOf<SearchListItemData>()
        // With highlighting on, the first three games of the list passed in become normal rows and
        // the rest become compact rows carrying searchKey. For five games, indices 0 to 2 are
        // normal and 3 to 4 are lite. With highlighting off, every row is normal.
        if (highlightKeyword) {
            listData.forEachIndexed { index, game ->
                if (index < 3) {
                    tmpList.add(SearchListItemData(normalGame = game))
                } else {
                    tmpList.add(SearchListItemData(liteGame = game, keyword = searchKey))
                }
            }
        } else {
            listData.forEach {
                tmpList.add(SearchListItemData(normalGame = it))
            }
        }

        return tmpList
    }

    fun clearHistory() {
        // Writing the empty string clears the stored history.
        SPUtils.putString3("search_history", "")
    }

    fun loadPlayedGames() {
        // This requests page 1 with up to 100 games, runs on the io scheduler and delivers on the
        // main thread, so setting liveGames.value directly is allowed. Only onSuccess is
        // overridden here, so a failed request never changes liveGames.
        val disposable = apiService.getPlayedGames(1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<Game>>() {
                    override fun onSuccess(data: List<Game>) {
                        liveGames.value = data
                    }
                })
        // The subscription is tracked in disposables so it can be disposed along with the others.
        disposables.add(disposable)
    }

    fun getGamesLiveData(): MutableLiveData<List<Game>> {
        return liveGames
    }

    fun saveSearchHistory(history: String) {
        // Empty names are ignored. The stored format is newest first, with each entry followed by
        // a comma, for example "b,a,".
        if (TextUtils.isEmpty(history)) return
        val searchHistory = StringBuilder(SPUtils.getString3("search_history"))
        // Removes an existing copy so the entry moves to the front instead of duplicating; it
        // matches only where the name starts an entry and is immediately followed by a comma.
        if (searchHistory.contains("$history,")) {
            var searchedIndex = searchHistory.indexOf(history)
            while (searchedIndex != -1) {
                // The boundary checks skip matches inside longer names, such as "War" within "Star
                // War,". Reading the character after the name stays in range because every history
                // written here ends with a comma.
                if ((searchedIndex == 0 || searchHistory[searchedIndex - 1] == ',') && searchHistory[searchedIndex + history.length] == ',') {
                    searchHistory.delete(searchedIndex, searchedIndex + history.length + 1)
                    break
                }
                searchedIndex = searchHistory.indexOf(history, searchedIndex + 1)
            }
        }
        searchHistory.insert(0, "$history,")
        // Splitting "n,a,b," gives n, a, b and a trailing empty string, so the size is the entry
        // count plus one.
        val searchHistorys = searchHistory.split(",")
        if (searchHistorys.size > 9) {
            // This cuts from the last entry to the end, which caps the history at eight names.
            // With eight stored names, saving a new one gives nine entries and a split size of 10,
            // so the oldest name and its comma are removed.
            searchHistory.delete(searchHistory.lastIndexOf(searchHistorys[searchHistorys.size - 2]), searchHistory.lastIndex + 1)
        }
        SPUtils.putString3("search_history", searchHistory.toString())
    }

    fun setSearchKey(key: String) {
        searchKey = key
    }

    fun setHighlightKeyword(highlight: Boolean) {
        highlightKeyword = highlight
    }
}
