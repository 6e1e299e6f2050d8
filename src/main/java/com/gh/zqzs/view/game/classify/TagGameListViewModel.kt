/*
 * Loads pages of 20 games for tagId from the API, passing a mutable filter map with each request.
 * convert then drops rows whose download can't start. The fragment sets tagId before any load and
 * calls setSortOrder or setSizeRange before each refresh. The apkController is shared with every
 * row's download button through the adapter.
 */
package com.gh.zqzs.view.game.classify

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game
import io.reactivex.Single

class TagGameListViewModel(
        application: Application,
        private val apiService: ApiService,
        private val executor: AppExecutor
) : ListViewModel<Game, Game>(application, 20) {

    var tagId: String = ""

    /**
     * Holds the keys "sort", "size:start" and "size:end". It is read on every loadPage, so a
     * change applies from the next page request.
     */
    private val filterParams: HashMap<String, String> = HashMap()

    val apkController = ApkController(application, executor)

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getTagGames(tagId, page, pageSize, filterParams)
    }

    override fun convert(listData: List<Game>): List<Game> {
        val list = ArrayList<Game>()
        // Skip games that are off, or downloadable but whose apk has an empty url
        for (game in listData) {
            // For example, a game with status "on" and an apk whose url is "" is dropped. A
            // "demo_download" game with a null apk is kept, and any status other than off, on or
            // demo_download is kept whatever its apk.
            if (game.downloadStatus != "off" &&
                    (game.downloadStatus != "on" && game.downloadStatus != "demo_download" ||
                            game.apk == null ||
                            game.apk.url.isNotEmpty())) {
                list.add(game)
            }
        }
        return list
    }

    fun setSortOrder(isHot: Boolean) {
        if (isHot) filterParams["sort"] = "download:-1"
        else filterParams["sort"] = "online_time:-1"
    }

    fun setSizeRange(start: String, end: String) {
        filterParams["size:start"] = start
        // An empty end removes the key, so no stale upper bound remains. For example, going from
        // 20M–50M to "more" leaves only size:start=500M.
        if ("" == end) {
            filterParams.remove("size:end")
        } else {
            filterParams["size:end"] = end
        }
    }
}
