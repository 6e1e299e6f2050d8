/*
 * Turns a paged list of blocks into flat display rows. loadPage fetches ten blocks per page for
 * bankuaiType, and convert maps each block to zero or more rows by its content type and show type.
 * With topicMode set, loadMore instead fetches twenty games per page of topicId under filterType,
 * using its own page counter and collecting them in games, which convert appends after the block
 * rows. refresh leaves topic mode and clears that state, and reloadByType restarts game paging
 * under a new filter.
 */
package com.gh.zqzs.view.game.bankuai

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
import com.gh.zqzs.data.Bankuai
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.Topic

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BankuaiListViewModel(application: Application, private val apiService: ApiService, executor: AppExecutor)
    : ListViewModel<BankuaiListItemData, Bankuai>(application, 10) {

    /**
     * Posted true on every download size update event; nothing here posts false.
     */
    val refreshState = MutableLiveData<Boolean>()
    /**
     * When false, loadMore pages blocks through the base class; when true, it pages topic games.
     * refresh sets it back to false.
     */
    var topicMode = false
    var topicId = ""
    var bankuaiType = ""
    var filterType = ""
    val apkController = ApkController(application, executor)
    /**
     * Topic games gathered across pages; refresh and reloadByType clear it so a new run starts
     * empty.
     */
    val games = ArrayList<Game>()
    /**
     * Used only for topic requests; block paging takes its page from loadPage's parameter, which
     * shadows this field.
     */
    private var page = 1
    /**
     * The topic request in flight, cleared when it finishes, so reloadByType can dispose it.
     */
    private var topicRequest: Disposable? = null

    init {
        disposables.c(RxBus.toObservable(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java)
                .subscribe {
                    postRefreshState()
                })
    }

    override fun loadPage(page: Int): Single<List<Bankuai>> {
        return apiService.getBankuai(bankuaiType, page, 10)
    }

    /**
     * Rows come out in block order; a block gives no row, one row, or a header row plus a content
     * row, and an unknown content type gives nothing.
     */
    override fun convert(listData: MutableList<Bankuai>): MutableList<BankuaiListItemData> {
        val result = ArrayList<BankuaiListItemData>()
        loop@ for (data in listData) {
            when (data.contentType) {

                "rotation" -> {
                    if (data.data1.isNullOrEmpty()) continue@loop
                    result.add(BankuaiListItemData(rotationList = data.data1))
                }

                "recommendation" -> {
                    // Only a non-null empty list is dropped; when data2 is null the comparison is
                    // false and a row with a null recommendList is still added.
                    if (data.data2?.size == 0) continue@loop
                    result.add(BankuaiListItemData(recommendList = data.data2))
                }

                "bottom_list" -> {
                    // Only id, count and sort type are copied, and no header row is added.
                    val topic = Topic()
                    topic.topicId = data.topicId
                    topic.count = data.count
                    topic.sortType = data.sortType
                    result.add(BankuaiListItemData(topic = null, bottomTopic = topic))
                }

                "list" -> {
                    // A block with showType "game" is kept even without atlas or games; any other
                    // show type needs at least one of them.
                    if (data.showType != "game" && (data.atlas == null || data.atlas.isEmpty()) && (data.games == null || data.games.isEmpty())) {
                        continue@loop
                    }
                    val topic = Topic(atlas = data.atlas,
                            games = data.games)
                    topic.topicId = data.topicId
                    topic.topicName = data.topicName
                    topic.set = data.set
                    topic.showType = data.showType
                    topic.picture = if (data.picture.isNullOrEmpty()) "" else data.picture
                    topic.pictureType = if (data.pictureType.isNullOrEmpty()) "" else data.pictureType
                    topic.pictureHref = if (data.pictureHref.isNullOrEmpty()) "" else data.pictureHref
                    topic.pictureName = if (data.pictureName.isNullOrEmpty()) "" else data.pictureName
                    topic.count = data.count
                    topic.showName = data.showName
                    topic.background = if (data.background.isNullOrEmpty()) "" else data.background
                    topic.evreVoList = data.evreVo
                    topic.hrefType = data.hrefType
                    topic.hrefLink = data.hrefLink
                    topic.hrefName = data.hrefName
                    topic.type = data.type
                    topic.titleStatus = data.titleStatus
                    topic.iconWall = data.iconWall

                    // Each listed show type adds its own rows and moves on to the next block; only
                    // unlisted show types reach the header plus per-game rows below.
                    when (data.showType) {
                        "bravimex" -> {
                            result.add(BankuaiListItemData(evreVo = topic.evreVoList))
                            continue
                        }
                        "time_axis" -> {
                            if (topic.games.isNullOrEmpty()) {
                                continue@loop
                            }
                            // Kept only if some game goes online after the start of today, taken
                            // from the SDK clock; if every game went online yesterday, neither row
                            // is added.
                            val valid = topic.games.any {
                                TimeUtils.normalizeToMillis(it.onlineTime) > TimeUtils.getDayStartMillis(com.elnebex.sdk.util.TimeUtils.getTime(App.instance))
                            }
                            if (valid) {
                                result.add(BankuaiListItemData(topic = topic))
                                result.add(BankuaiListItemData(timeAxis = topic))
                            }
                            continue
                        }
                        "atlas" -> {
                            result.add(BankuaiListItemData(topic = topic))
                            // The atlas row holds this same topic, so each entry's titleStatus,
                            // true only when the block's status is exactly "on", is seen through
                            // it.
                            topic.atlas?.forEach { it.titleStatus = data.titleStatus == "on" }
                            result.add(BankuaiListItemData(atlas = topic))
                            continue
                        }
                        "ranking" -> {
                            result.add(BankuaiListItemData(rankingTopic = topic))
                            continue
                        }
                        "horizontal" -> {
                            // Without a background the topic gets a separate header row; with one,
                            // a single row carries it.
                            if (data.background.isNullOrBlank()) {
                                result.add(BankuaiListItemData(topic = topic))
                                result.add(BankuaiListItemData(horizontalTopic = topic))
                            } else {
                                result.add(BankuaiListItemData(horizontalBgTopic = topic))
                            }
                            continue
                        }
                        "game" -> {
                            result.add(BankuaiListItemData(bigImageGame = topic))
                            continue
                        }
                        "icon_wall" -> {
                            if (data.iconWall.isNullOrEmpty()) {
                                continue
                            }
                            result.add(BankuaiListItemData(topic = topic))
                            result.add(BankuaiListItemData(iconWall = topic))
                            continue
                        }
                    }

                    // One header row, then one row per game, each game's topicName set to the
                    // block's name.
                    result.add(BankuaiListItemData(topic = topic))
                    data.games?.forEach {
                        it.topicName = topic.topicName
                        result.add(BankuaiListItemData(game = it))
                    }
                }
            }
        }

        // Topic games go after all block rows, each given the same fixed topic name; the Game
        // objects themselves are changed.
        if (games.isNotEmpty()) {
            result.addAll(games.map {
                it.topicName = "底部筛选"
                BankuaiListItemData(game = it)
            })
        }
        return result
    }

    override fun loadMore() {
        // In topic mode no more blocks load until refresh clears topicMode.
        if (topicMode) {
            loadGamesInTopic()
        } else {
            super.loadMore()
        }
    }

    override fun refresh() {
        page = 1
        games.clear()
        topicMode = false
        super.refresh()
    }

    fun reloadByType(type: String) {
        filterType = type
        page = 1
        games.clear()
        // Status is set to SUCCESS at once, or the LOADING posted for the old request would make
        // loadGamesInTopic return without loading the new filter.
        topicRequest?.let {
            it.dispose()
            topicRequest = null
            repository.loadingStatus.value = LoadingStatus(LoadingStatus.Status.SUCCESS)
        }
        loadGamesInTopic()
    }

    private fun loadGamesInTopic() {

        // A topic request is not started while either the topic paging or the base paging is
        // loading.
        if (repository.loadingStatus.value?.status == LoadingStatus.Status.LOADING
                || loadingStatus.value?.status == LoadingStatus.Status.LOADING) {
            return
        }

        repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.LOADING))
        disposables.c(apiService.getGamesInTopic(topicId, filterType, page, 20)
                .n(Schedulers.b())
                .j(AndroidSchedulers.mainThread())
                .k(object : Response<List<Game>>() {

                    override fun onSuccess(data: List<Game>) {
                        topicRequest = null

                        repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.SUCCESS))
                        // A short page ends paging: 20 games move page from 1 to 2, while 7 or
                        // none set reachedEnd, post REACH_THE_END after SUCCESS and leave page
                        // unchanged.
                        if (data.isEmpty() || data.size < 20) {
                            repository.reachedEnd = true
                            repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.REACH_THE_END))
                        } else {
                            page++
                        }
                        games.addAll(data)
                        refreshResult()
                    }

                    override fun onError(error: NetworkError) {
                        topicRequest = null

                        // A lost connection is posted as a network error; otherwise the error's
                        // message is posted.
                        if (!NetworkUtils.isNetworkConnected(getApplication<Application>())) {
                            repository.loadingStatus.postValue(LoadingStatus.networkError())
                        } else {
                            repository.loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
                        }
                    }

                }).also { topicRequest = it })

    }

    private fun postRefreshState() {
        refreshState.postValue(true)
    }
}
