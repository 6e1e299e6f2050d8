/*
 * Pages through one game's dorsania list 100 at a time, passing items through unchanged, and
 * refreshes whenever RxBus reports a login success.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Dorsania
import io.reactivex.Single
import javax.inject.Inject

class GameDorsaniaListViewModel @Inject constructor(application: Application, val apiService: ApiService, appExecutor: AppExecutor) : ListViewModel<Dorsania, Dorsania>(application, 100) {

    /**
     * Must be set before the first page loads; the fragment assigns it right after obtaining this
     * view model, and every loadPage call reads it.
     */
    var gameId: String = ""

    override fun loadPage(page: Int): Single<List<Dorsania>> {
        return apiService.getGameLibaos(gameId = gameId, page = page, pageSize = pageSize)
    }

    override fun convert(listData: List<Dorsania>): List<Dorsania> {
        return listData
    }

    init {
        //登录成功，重新刷新
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            refresh()
        })
    }
}
