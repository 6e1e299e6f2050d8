/*
 * Loads the selected-games page. Topics come in pages from getTopics, and convert flattens each
 * page into typed rows, starting with a recommend row when recommends exist. loadInitial and
 * refresh start the recommend request alongside the topic paging, and postResult holds rows back
 * until that request ends. Banners, search words, download size and notice state each reach the
 * view through their own LiveData. The last two are pushed by RxBus events subscribed in init.
 */
package com.gh.zqzs.view.game.selected

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.data.Divider
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.Recommend
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Search
import com.gh.zqzs.data.Topic
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SelectedGameListViewModel(application: Application,
                                private val apiService: ApiService,
                                executor: AppExecutor) : ListViewModel<Topic, SelectedGameListItemData>(application,
        10) {

    val apkController = ApkController(application, executor)
    /**
     * Holds at most 10 recommends and stays empty until a load succeeds.
     */
    private var recommendList = emptyList<Recommend>()
    /**
     * Set once the recommend request ends, whether it succeeds or fails, and postResult checks it
     * before letting rows through.
     */
    private var recommendsLoaded = false

    val bannerLive = MutableLiveData<List<Rotation>>()

    val searchWordsLive = MutableLiveData<ArrayList<String>>()
    val downloadSizeLive = MutableLiveData<Boolean>()
    val noticeLive = MutableLiveData<Boolean>()
    var noticeEnabled: Boolean = false
        private set

    init {
        disposables.add(RxBus.instance.toObservable(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java).subscribe {
            notifyDownloadSizeChanged()
        })

        disposables.add(RxBus.instance.toObservable(RxEvent.Type.ACTION_UPDATE_NOTICE_SIZE, RxEvent::class.java).subscribe {
            updateNoticeState(it.data as Pair<Boolean, Boolean>)
        })
    }

    private fun notifyDownloadSizeChanged() {
        downloadSizeLive.postValue(true)
    }

    private fun updateNoticeState(pair: Pair<Boolean, Boolean>) {
        noticeLive.postValue(pair.first)
        noticeEnabled = pair.second
    }

    private fun loadRecommends() {
        disposables.add(apiService.getRecommends()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<Recommend>>() {
                    override fun onSuccess(data: List<Recommend>) {
                        // Keeps only the first 10 recommends: 15 recommends give 10, and 4 give
                        // all 4.
                        recommendList = if (data.size >= 10) data.subList(0, 10) else data
                        recommendsLoaded = true
                        // Topics can already be in repository.list while postResult held their
                        // rows back, so refreshResult runs only in that case.
                        if (repository.list.isNotEmpty()) refreshResult()
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // A failed request still counts as loaded, so the topics are no longer
                        // held back and show without a recommend row.
                        recommendsLoaded = true
                        if (repository.list.isNotEmpty()) refreshResult()
                        // The error shown depends on the state: with no connection it is
                        // networkError, code 7777 becomes CONNECT_TIMEOUT, and any other error
                        // passes on its own message.
                        if (!NetworkUtils.isNetworkConnected(getApplication()))
                            repository.loadingStatus.postValue(LoadingStatus.networkError())
                        else {
                            if (error.code == 7777) {
                                repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, errorType = LoadingStatus.ErrorType.CONNECT_TIMEOUT))
                            } else {
                                repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
                            }
                        }
                    }
                }))
    }

    override fun loadPage(page: Int): Single<List<Topic>> {
        return apiService.getTopics(page, 10)
    }

    /**
     * Builds rows for the topics passed in: an optional recommend row first, then, for each kept
     * topic, a divider (none at index 0) followed by the rows its showType asks for. Example: with
     * recommends loaded, the topics [ranking R, horizontal H with a background] give recommend,
     * rankingTopic R, divider, horizontalBgTopic H.
     */
    override fun convert(listData: List<Topic>): List<SelectedGameListItemData> {
        val result = mutableListOf<SelectedGameListItemData>()
        if (recommendList.isNotEmpty())
            result.add(SelectedGameListItemData(recommendList = recommendList))
        // A topic is kept if its showType is "game" or if it has a non-empty atlas, games or
        // evreVoList, so an icon_wall topic with only iconWall set is dropped.
        for ((index, topic) in listData.withIndex()) {
            // Skip topics that have nothing to show
            if (topic.showType != "game" && topic.atlas.isNullOrEmpty() && topic.games.isNullOrEmpty()
                    && topic.evreVoList.isNullOrEmpty()) continue
            if (index != 0) {
                result.add(SelectedGameListItemData(divider = Divider()))
            }
            when (topic.showType) {
                "bravimex" -> {
                    result.add(SelectedGameListItemData(evreVo = topic.evreVoList))
                }
                "atlas" -> {
                    result.add(SelectedGameListItemData(topic = topic))
                    topic.atlas?.forEach {
                        // Each atlas item takes the topic's titleStatus as a flag, which is true
                        // only when it is "on".
                        it.titleStatus = topic.titleStatus == "on"
                    }
                    result.add(SelectedGameListItemData(atlas = topic))
                }
                "game" -> { // big image game
                    result.add(SelectedGameListItemData(bigImageGame = topic))
                }
                "icon_wall" -> {
                    if (!topic.iconWall.isNullOrEmpty()) {
                        result.add(SelectedGameListItemData(topic = topic))
                        result.add(SelectedGameListItemData(iconWall = topic))
                    }
                }
                "ranking" -> { // ranking
                    result.add(SelectedGameListItemData(rankingTopic = topic))
                }
                "time_axis" -> { // time_axis
                    // 只在有未过时的游戏时显示
                    if (topic.games?.any { TimeUtils.instance.normalizeToMillis(it.onlineTime) >= TimeUtils.instance.getDayStartMillis(com.elnebex.sdk.util.TimeUtils.getTime(App.instance)) } == true) {
                        result.add(SelectedGameListItemData(topic = topic))
                        result.add(SelectedGameListItemData(timeAxis = topic))
                    }
                }
                "horizontal" -> {
                    // A null or blank background gives a title row plus the horizontal row. Any
                    // other background gives a single horizontalBgTopic row with no title row.
                    if (topic.background.isNullOrBlank()) {
                        result.add(SelectedGameListItemData(topic = topic))
                        result.add(SelectedGameListItemData(horizontalTopic = topic))
                    } else
                        result.add(SelectedGameListItemData(horizontalBgTopic = topic))
                }
                else -> { // other show types
                    result.add(SelectedGameListItemData(topic = topic))
                    topic.games?.forEach {
                        // && binds tighter than ||, so a game is skipped when downloadStatus is
                        // "off", or when it is "on" and has no apk url. Games that are kept take
                        // the topic's name.
                        if (it.downloadStatus == "off" || it.downloadStatus == "on" && it.apk?.url.isNullOrEmpty()) return@forEach
                        it.topicName = topic.topicName
                        result.add(SelectedGameListItemData(game = it))
                    }
                }
            }
        }
        return result
    }

    /**
     * Recommends are requested before the base class starts loading topics, so the two requests
     * run at the same time.
     */
    override fun loadInitial() {
        loadRecommends()
        super.loadInitial()
    }

    override fun postResult(listData: List<SelectedGameListItemData>) {
        // Results are held until the recommend request has finished, so the list never shows
        // before its recommend row. If recommends load empty or fail, topics show on their own.
        if (recommendsLoaded || recommendList.isNotEmpty())
            super.postResult(listData)
    }

    /**
     * Refresh reloads the recommends as well, but recommendsLoaded keeps its earlier value, so the
     * refreshed rows are not held back.
     */
    override fun refresh() {
        loadRecommends()
        super.refresh()
    }

    /**
     * Errors are only printed, so bannerLive keeps whatever it held before.
     */
    fun getBannerList() {
        disposables.add(apiService.getBanner()
                .subscribeOn(Schedulers.io())
                .subscribe({ sh ->
                    bannerLive.postValue(sh)
                }, { thr -> thr.printStackTrace() }))
    }

    /**
     * Posts the search names in order, and only when the result is non-empty; an empty result
     * leaves searchWordsLive unchanged.
     */
    fun loadSearchWords() {
        disposables.add(apiService.getSearchs("default")
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<Search>>() {
                    override fun onSuccess(data: List<Search>) {
                        if (data.isNotEmpty()) {
                            val words = ArrayList<String>()
                            data.forEach {
                                words.add(it.name!!)
                            }
                            searchWordsLive.postValue(words)
                        }
                    }
                }))
    }
}
