/*
 * Supplies a ranked game list: each page of games is fetched for topicId, and convert turns the
 * games into display items, with an optional header item first. topicId and headerTitle are read
 * when a page loads and when it converts, so callers must set them before loading starts.
 */
package com.gh.zqzs.view.game.rank

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game

import io.reactivex.Single

/**
 * Items are either a title-only header or a game entry.
 */
class RankGameListViewModel(application: Application,
                            private var apiService: ApiService,
                            private var appExecutor: AppExecutor) :
        ListViewModel<Game, RankGameListItemData>(application, 20) {

    val apkController = ApkController(application, appExecutor)
    var topicId = ""
    var headerTitle = ""
    var rankType = ""

    override fun loadPage(page: Int): Single<List<Game>> {
        // The second argument is always null; page and pageSize come from the paging base class.
        return apiService.getGamesInTopic(topicId, null, page, pageSize)
    }

    override fun convert(listData: List<Game>): List<RankGameListItemData> {
        val list = ArrayList<RankGameListItemData>()
        // Each convert call puts the header item first, but only when headerTitle holds
        // non-whitespace text.
        if (headerTitle.isNotBlank()) {
            list.add(RankGameListItemData(headerTitle))
        }
        for (game in listData) {
            // Games whose status is "off" are dropped. Any status other than "on" or
            // "demo_download" keeps the game without looking at its apk.
            if (game.downloadStatus == "off") continue
            if (game.downloadStatus != "on" && game.downloadStatus != "demo_download") {
                list.add(RankGameListItemData(game = game))
                continue
            }
            // downloadable games are listed unless their apk has an empty url
            val apk = game.apk
            if (apk == null || apk.url.isNotEmpty()) {
                list.add(RankGameListItemData(game = game))
            }
        }
        return list
    }
}
