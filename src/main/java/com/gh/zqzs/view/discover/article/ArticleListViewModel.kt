/*
 * Pages articles for either a game or an app. loadPage picks the game endpoint whenever gameId is
 * non-empty, and the app endpoint otherwise, so set the matching id before the first page loads.
 */
package com.gh.zqzs.view.discover.article

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Article
import io.reactivex.Single

class ArticleListViewModel(
        application: Application,
        private val apiService: ApiService,
        appExecutor: AppExecutor
) : ListViewModel<Article, Article>(application, 20) {
    private var gameId = ""
    private var appId = ""

    override fun loadPage(page: Int): Single<List<Article>> {
        // When both ids are set, gameId wins and appId is ignored.
        return if (gameId.isNotEmpty()) {
            apiService.getGameArticles(gameId, page, pageSize)
        } else {
            apiService.getAppArticles(appId, page, pageSize)
        }
    }

    fun setGameId(gameId: String) {
        this.gameId = gameId
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    /**
     * Pages are passed through unchanged, since the item and display types are both Article.
     */
    override fun convert(listData: List<Article>): List<Article> {
        return listData
    }
}
