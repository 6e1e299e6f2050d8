/*
 * Loads a topic's games page by page, 20 per page, and removes games that cannot be downloaded.
 * loadPage sends topicId as it stands, so the fragment sets it before any request. apkController
 * is created once per view model, and the adapter shares it for its download buttons.
 */
package com.gh.zqzs.view.game

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game

import io.reactivex.Single

class GameListViewModel(application: Application, private var apiService: ApiService, private
        var appExecutor: AppExecutor) : ListViewModel<Game, Game>(application, 20) {
    var topicId = ""
    var topicName = ""
    private var switchOn = false
    val apkController = ApkController(application, appExecutor)

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getGamesInTopic(topicId, page, pageSize)
    }

    override fun filterList(listData: List<Game>): List<Game> {
        // The incoming list is copied so it is not changed, and removal goes through the iterator
        // to avoid ConcurrentModificationException.
        val list = ArrayList(listData)
        val it = list.iterator()
        while (it.hasNext()) {
            val game = it.next()
            // "off" is always removed. "on" is removed only when apk exists with an empty url, so
            // "on" with a null apk stays, and so does any other status.
            if (game.downloadStatus == "off" || (game.downloadStatus == "on" && game.apk != null && game.apk!!.url.length == 0)) {
                it.remove()
            } else {
                // Kept games are changed in place, so the same Game objects carry this pageName
                // wherever else they are used.
                game.pageName = "专题全部游戏-游戏列表"
            }
        }
        return list
    }

    fun setSwitchOn(switchOn: Boolean) {
        this.switchOn = switchOn
    }

}
