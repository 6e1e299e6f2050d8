/*
 * Backs the search screen by paging search results for the current keyword through the
 * ListViewModel base. It also loads tag and hot-game suggestion lists into LiveData and keeps a
 * comma-separated search history in SPUtils storage. The keyword is set with updateKeyword,
 * loadPage fetches pages for it, and convert shapes each page into rows. loadTags chains into
 * loadGameSearches, so one call fills both suggestion lists.
 */
package com.gh.zqzs.view.search

import android.annotation.SuppressLint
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
import com.gh.zqzs.data.Search
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SearchViewModel(application: Application, private val apiService: ApiService, private val appExecutor: AppExecutor) : ListViewModel<Game, SearchListItemData>(application, 20) {

    /**
     * When true, convert shows the first three games of each list it gets as full rows and the
     * rest as compact rows.
     */
    var mixedMode = false
    var searchType = SearchType.DEFAULT
    var keyword = ""
        private set
    val apkController = ApkController(application, appExecutor)

    val tagList = MutableLiveData<List<Search>>()
    val searchResults = MutableLiveData<List<Search>>()

    override fun loadInitial() {
        // 空实现
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getSearchResult(keyword, page, pageSize)
    }

    override fun convert(listData: List<Game>): List<SearchListItemData> {
        val list = ArrayList<SearchListItemData>()
        if (mixedMode) {
            listData.forEachIndexed { i, game ->
                if (i < 3) {
                    list.add(SearchListItemData(normalGame = game))
                } else {
                    list.add(SearchListItemData(liteGame = game, keyword = keyword))
                }
            }
        } else {
            listData.forEach {
                list.add(SearchListItemData(normalGame = it))
            }
        }
        return list
    }

    /**
     * Runs on the io scheduler and posts the tags, then starts the hot-game fetch only after the
     * tags succeed.
     */
    @SuppressLint("CheckResult")
    fun loadTags() {
        apiService.getSearchs("tag")
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : Response<List<Search>>() {
                override fun onSuccess(data: List<Search>) {
                    tagList.postValue(data)
                    loadGameSearches()
                }
            })
    }

    @SuppressLint("CheckResult")
    // 获取游戏搜索结果
    fun loadGameSearches() {
        apiService.getSearchs("game")
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : Response<List<Search>>() {
                override fun onSuccess(data: List<Search>) {
                    // Keeps only the first 20 entries; 25 results post entries 0 to 19.
                    if (data.size > 20) {
                        searchResults.postValue(data.subList(0, 20))
                    } else {
                        searchResults.postValue(data)
                    }
                }
            })
    }

    fun saveHistory(history: String) {
        if (TextUtils.isEmpty(history)) {
            return
        }
        // History is stored newest first, with each name followed by a comma, e.g. "b,a,".
        val holeHistory = StringBuilder(SPUtils.getString3("search_history"))
        // This check only hints at a match; the loop confirms a whole entry bounded by commas, so
        // saving "ab" leaves "xab," untouched.
        if (holeHistory.contains("$history,")) {
            var index = holeHistory.indexOf(history)
            while (index != -1) {
                // 只删除完整的历史条目，不删除其他条目中的部分文字
                if ((index == 0 || holeHistory[index - 1] == ',') && holeHistory.getOrNull(index + history.length) == ',') {
                    holeHistory.delete(index, index + history.length + 1)
                    break
                }
                index = holeHistory.indexOf(history, ++index)
            }
        }
        // With "b,a," and history "a", the loop leaves "b," and this gives "a,b,".
        holeHistory.insert(0, "$history,")
        val split = holeHistory.split(",")
        // Nine entries split into ten parts, the last one empty. The oldest entry, the
        // second-to-last part, is cut from its last occurrence to the end, so a save that reaches
        // nine entries drops back to eight.
        if (split.size > 9) {
            val delete = split[split.size - 2]
            holeHistory.delete(holeHistory.lastIndexOf(delete), holeHistory.lastIndex + 1)
        }
        SPUtils.putString3("search_history", holeHistory.toString())
    }

    fun updateKeyword(key: String) {
        keyword = key
    }

    fun clearHistory() {
        SPUtils.putString3("search_history", "")
    }
}
