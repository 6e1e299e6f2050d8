/*
 * Supplies the icon-wall rows: the topic detail is fetched first, and once it arrives the paged
 * games of that topic are loaded and turned into rows headed by a topic row. loadInitial and
 * refresh both go through fetchTopicDetail, whose success path calls the base loadInitial through
 * reloadList, so no games load while the topic request is failing.
 */
package com.gh.zqzs.view.game.topic

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.IconWallItemListData
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.Topic

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameIconWallListViewModel(application: Application,
                                private val apiService: ApiService,
                                private val appExecutor: AppExecutor
) : ListViewModel<Game, IconWallItemListData>(application, 20){


    val apkController = ApkController(application, appExecutor)
    /**
     * Set by fetchTopicDetail; while it is null, convert emits no header row.
     */
    var topic: Topic? = null
    var topicId = ""

    override fun loadGames(page: Int): Single<List<Game>> {
        return apiService.getGamesInTopic(topicId, null, page, pageSize)
    }

    /**
     * Example: a loaded topic plus a page of [off, on with apk url "", on with url "a"] gives two
     * rows, the topic and then the last game. A game whose apk is null is kept, because the length
     * check yields null, not 0.
     */
    override fun convert(listData: List<Game>): MutableList<IconWallItemListData> {
        val result = ArrayList<IconWallItemListData>()
        topic?.let { result.add(IconWallItemListData(topic = it)) }
        listData.forEach {
            if (it.downloadStatus == "off") {
                return@forEach
            }
            // Downloadable games with an empty apk url are left out
            if (it.downloadStatus == "on" || it.downloadStatus == "demo_download") {
                if (it.apk?.url?.length == 0) {
                    return@forEach
                }
            }
            result.add(IconWallItemListData(game = it))
        }
        return result
    }

    override fun loadInitial() {
        fetchTopicDetail()
    }

    /**
     * The base refresh runs first, then the topic is fetched again, and its success reloads the
     * list from the start.
     */
    override fun refresh() {
        super.refresh()
        fetchTopicDetail()
    }

    private fun fetchTopicDetail() {
        disposables.c(apiService.getTopicDetail(topicId)
                .n(Schedulers.b())
                .j(AndroidSchedulers.mainThread())
                .k(object : Response<Topic>() {
                    override fun onSuccess(data: Topic) {
                        topic = data
                        reloadList()
                    }

                    override fun onError(error: NetworkError) {
                        // With no connection the status becomes a network error; otherwise the
                        // status carries the error's message.
                        if (!NetworkUtils.isNetworkConnected(getApplication<Application>())) {
                            repository.loadingStatus.postValue(LoadingStatus.networkError())
                        } else {
                            repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
                        }
                    }
                }))
    }

    private fun reloadList() {
        // Calls the base implementation directly, because this class's own loadInitial only starts
        // the topic request.
        super.loadInitial()
    }

    // The topic name is not kept by this model
    public fun setTopicName(topicName: String) {
    }
}
