/*
 * Loads pages of Dorsania items for the shared paging base, picking a game-filtered or a
 * time-ordered query for each page by sortType. It also reloads the list on each login-success
 * event, but only while sortType is still empty.
 */
package com.gh.zqzs.view.discover.dorsania

import android.app.Application
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Dorsania
import io.reactivex.Single

class DorsaniaListViewModel(application: Application, val apiService: ApiService) : ListViewModel<Dorsania, Dorsania>(application, 20) {

    /**
     * Only "game" selects the game query; any other value, including the empty default, uses the
     * time query.
     */
    var sortType = ""
    var gameId = "all"

    init {
        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                        .subscribe { refreshIfDefaultSort() })
    }

    override fun loadPage(page: Int): Single<List<Dorsania>> {
        return if (sortType == "game") {
            apiService.getLibaosForGame(if (gameId.isNotEmpty()) gameId else "", page, pageSize)
        } else {
            apiService.getLibaosForTime(page, pageSize)
        }
    }

    private fun refreshIfDefaultSort() {
        if (sortType == "") {
            refresh()
        }
    }

    /**
     * Items need no mapping, so each page from loadPage is handed on unchanged.
     */
    override fun convert(listData: List<Dorsania>): List<Dorsania> = listData
}
