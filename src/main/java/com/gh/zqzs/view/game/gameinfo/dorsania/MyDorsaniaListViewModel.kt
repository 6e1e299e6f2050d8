/*
 * Pages the current user's dorsania list 20 at a time, with items passed through unchanged.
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

class MyDorsaniaListViewModel @Inject constructor(application: Application, private val apiService: ApiService, appExecutor: AppExecutor) : ListViewModel<Dorsania, Dorsania>(application, 20) {

    override fun loadPage(page: Int): Single<List<Dorsania>> {
        return apiService.getMyLibaos(page = page, pageSize = pageSize)
    }

    override fun convert(listData: List<Dorsania>): List<Dorsania> {
        return listData
    }

    init {
        // On a login success this calls loadInitial, whereas GameDorsaniaListViewModel calls
        // refresh for the same event.
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe {
            //登录成功，重新刷新
            loadInitial()
        })
    }
}
