/*
 * Loads a user's played games page by page for the fragment and passes each page through
 * unchanged.
 */
package com.gh.zqzs.view.me.personcenter

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game

import io.reactivex.Single

import javax.inject.Inject

class SocialPlayedGameListViewModel @Inject constructor(
        application: Application,
        appExecutor: AppExecutor,
        private val apiService: ApiService
) : ListViewModel<Game, Game>(application, 20) {

    /**
     * Must be set before the first page is requested; the fragment sets it in createViewModel.
     */
    var userId: String = ""

    /**
     * One controller serves the whole list and is shared by every row's download button.
     */
    val apkController: ApkController = ApkController(application, appExecutor)

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getPlayedGame(userId, page, pageSize)
    }

    override fun convert(listData: List<Game>): List<Game> {
        return listData
    }

}
