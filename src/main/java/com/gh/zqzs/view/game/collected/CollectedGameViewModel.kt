/*
 * Loads pages of the user's collected games from the API, 20 per page, and drops any game whose
 * status is "off". It reloads from the first page on each login-success event, and it owns the
 * ApkController used by the rows' download buttons.
 */
package com.gh.zqzs.view.game.collected

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Game
import io.reactivex.Single

class CollectedGameViewModel(application: Application,
                             private val apiService: ApiService,
                             executor: AppExecutor) : ListViewModel<Game, Game>(application, 20) {

    init {
        // Held in disposables so the subscription is disposed along with the view model's others.
        disposables.add(RxBus.instance.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe {
                    loadInitial()
                })
    }

    val apkController: ApkController = ApkController(application, executor)

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getGameCollections(page, pageSize)
    }

    override fun convert(listData: List<Game>): List<Game> {
        // Works on a copy, leaving the loaded list untouched. For example, 20 games with 3 marked
        // "off" yield 17, so a page can hold fewer than pageSize items.
        return listData.toMutableList()
                .apply {
                    removeAll { it.status == "off" }
                }
    }
}
