/*
 * Drives the game search screen. It pages search results 20 at a time for the current keyword,
 * maps each page into list items, separately loads the played-games list into LiveData, and keeps
 * a comma-separated search history in SpUtils under "search_history". setKeyword and
 * setGroupFirstThree should be called before pages load, because loadPage and transform read those
 * fields when they run.
 */
package app.bravimex.search

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.model2.Game
import app.search.SearchListItemData
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.subscribeSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel

class GameSearchViewModel(application: Application) : BasePagingViewModel<Game, SearchListItemData>(application, 20) {

    companion object {
    }

    /**
     * This LiveData is filled only by loadRecommendedGames, not by the paged search.
     */
    private val searchResults = MutableLiveData<List<Game>>()

    private var keyword: String = ""

    private var groupFirstThree = false

    override fun loadInitial() {
    }

    /**
     * 清除搜索历史
     */
    fun clearSearchHistory() {
        SpUtils.putString2("search_history", "")
    }

    /**
     * 加载游戏列表
     */
    fun loadRecommendedGames() {
        // The request asks for page 1 with 100 entries. It runs on the io scheduler and is
        // observed on the main thread, so the LiveData value is set on the main thread.
        val single = ApiManager.appService.getPlayedGames(1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription is added to compositeDisposable so that it can be disposed together
        // with the view model's other work.
        compositeDisposable.add(single.subscribeSingle { searchResults.value = it })
    }

    /**
     * @return 搜索结果
     */
    fun getSearchResults(): MutableLiveData<List<Game>> {
        return searchResults
    }

    /**
     * 保存用户搜索历史
     *
     * @param history 关键字
     */
    fun saveSearchHistory(history: String) {
        if (TextUtils.isEmpty(history)) return
        // The stored history is newest first, and every entry is followed by a comma, for example
        // "b,a,".
        val sb = StringBuilder(SpUtils.getString2("search_history"))
        // The trailing comma in the check avoids acting on a bare prefix, but the text can still
        // match in the middle of another entry, which is why the loop below checks the entry
        // boundaries.
        if (sb.contains("$history,")) {
            // indexOf can match inside a longer entry, so a match is removed only when it starts an
            // entry and a comma follows it. E.g. for "abc,bc," and "bc", the first hit at index 1 is followed by 'c'
            // and is skipped; the hit at 4 is removed.
            var existingPos = sb.indexOf(history)
            while (existingPos != -1) {
                if ((existingPos == 0 || sb[existingPos - 1] == ',') && sb[existingPos + history.length] == ',') {
                    sb.delete(existingPos, existingPos + history.length + 1)
                    break
                } else {
                    existingPos = sb.indexOf(history, existingPos + 1)
                }
            }
        }
        // The entry is put first, so a repeated search moves it to the front.
        sb.insert(0, "$history,")
        val group = sb.split(",")
        // With n entries, split gives n+1 parts, the last one empty. So the trim runs once there
        // are 9 entries and cuts the last entry with its comma: "i,…,b,a," loses "a,". At most 8
        // entries are kept.
        if (group.size > 9) {
            sb.delete(sb.lastIndexOf(group[group.size - 2]), sb.lastIndex + 1)
        }
        SpUtils.putString2("search_history", sb.toString())
    }

    /**
     * 设置关键字
     *
     * @param key 关键字
     */
    fun setKeyword(key: String) {
        this.keyword = key
    }

    fun setGroupFirstThree(boolean: Boolean) {
        groupFirstThree = boolean
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        // This page size matches the 20 given to the base class.
        return ApiManager.appService.getSearchResult(keyword, page, 20)
    }

    override fun transform(listData: List<Game>): List<SearchListItemData> {
        val newList = ArrayList<SearchListItemData>()
        // With grouping on, the first three entries of listData get full rows and the rest get
        // compact rows that carry the keyword for highlighting. With grouping off, every entry
        // gets a full row.
        if (groupFirstThree) {
            for ((index, input) in listData.withIndex()) {
                if (index < 3) {
                    newList.add(SearchListItemData(normalGame = input))
                } else {
                    newList.add(SearchListItemData(liteGame = input, keyword = keyword))
                }
            }
        } else {
            for (input in listData) {
                newList.add(SearchListItemData(normalGame = input))
            }
        }

        return newList
    }

}
