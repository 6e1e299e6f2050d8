/*
 * Loads played games from the API, 20 per page, and passes them through unchanged. It also owns
 * the single ApkController that every row's download button shares. A login-success event restarts
 * loading from the first page.
 */
package com.gh.zqzs.view.game.played

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Game
import io.reactivex.Single
import javax.inject.Inject

class PlayedGameViewModel @Inject constructor(application: Application,
                                               private var apiService: ApiService,
                                               private var executor: AppExecutor)
    : ListViewModel<Game, Game>(application, 20) {

    init {
        // The subscription is kept in disposables together with the base class's other
        // subscriptions.
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe {
                    // Restarts from the first page, so the list fills in after the login the
                    // fragment may have opened.
                    loadInitial()
                })
    }

    val apkController = ApkController(application, executor)

    override fun loadPage(page: Int): Single<List<Game>> {
        // pageSize is the 20 passed to the base class.
        return apiService.getPlayedGames(page, pageSize)
    }

    override fun convert(listData: List<Game>): List<Game> {
        return listData
    }

}
