/*
 * Loads a topic's games 20 per page from ApiService, then removes games that cannot be downloaded
 * before they reach the list.
 */
package com.gh.zqzs.view.game.topic

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game
import io.reactivex.Single

class GameListViewModel(application: Application,
                        private val apiService: ApiService,
                        private val appExecutor: AppExecutor)
    : ListViewModel<Game, Game>(application, 20) {

    var data: String? = null
    val apkController = ApkController(application, appExecutor)
    var topicName = ""
    var topicId = ""

    override fun loadPage(page: Int): Single<List<Game>> {
        // Uses whatever topicId and data hold at call time. The fragment sets both right after it
        // creates this model.
        return apiService.getGamesInTopic(topicId, data, page, pageSize)
    }

    override fun convert(listData: List<Game>): List<Game> {
        val items = mutableListOf<Game>()
        listData.forEach {
            val downloadString = it.downloadStatus
            // A game is dropped when its status is off, or when it is on or demo_download with an
            // apk whose url is empty. A game marked on with no apk at all is kept.
            if (downloadString == "off" || ((downloadString == "on" || downloadString == "demo_download")
                    && it.apk != null && it.apk!!.url.isEmpty())) {
                // 游戏无法下载
            } else {
                items.add(it)
            }
        }
        return  items
    }

    fun setRank(rank: Boolean) {
    }
}
