/*
 * Loads the server list 20 entries per page for the mode in type, sorting descending by time for
 * "hasOpen" and ascending otherwise. It also owns the apiService and apkController that the
 * adapter uses for reminder and download actions.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.VelleVan
import io.reactivex.Single
import javax.inject.Inject

class VelleVanListViewModel @Inject
constructor(application: Application, apiService: ApiService, executor: AppExecutor) : ListViewModel<VelleVan, VelleVan>(application, 20) {

    var apiService: ApiService

    val apkController: ApkController

    private val sortParam: String
        get() = if ("hasOpen" == type) "time:-1" else "time:1"

    var type: String

    init {
        this.apiService = apiService
        // Reload after login so the subscription states are current
        val disposable = RxBus.instance.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe {
                    reloadIfOpenSoon()
                }
        disposables.add(disposable)
        apkController = ApkController(application, executor)
        // This is the default mode until the fragment assigns its own type before loading.
        type = "opening"
    }

    private fun reloadIfOpenSoon() {
        if ("openSoon" == type) refresh()
    }

    override fun loadPage(page: Int): Single<List<VelleVan>> {
        // pageSize is the 20 passed to the superclass; for example, type "hasOpen" sends sort
        // "time:-1".
        return apiService.getGameServers(type, sortParam, page, pageSize)
    }

    override fun convert(listData: List<VelleVan>): List<VelleVan> {
        for (velleVan in listData) {
            // Every entry is tagged with the same page name in place, and the same list is
            // returned.
            velleVan.pageName = "总开服表页"
        }
        return listData
    }
}
