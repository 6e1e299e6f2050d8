/*
 * Builds the rows of a section's home list. The base pager loads topics for gameId through
 * loadPage, and transform turns each topic into typed ListItem rows by contentType and showType.
 * Once a caller sets currentTopic, loadMore stops paging topics and instead fetches that topic's
 * games 20 at a time through loadBottomGames. Those games pile up in games and are appended after
 * the topic rows on each transform. switchType restarts this game paging for a new type, and
 * refresh drops the bottom topic and its games before reloading topics.
 */
package app.gamelist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.database.dao.MarkerDao
import app.model2.Game
import app.model2.NetworkError
import app.model2.Topic
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.getContextString
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse
import ui.list.ErrorResponse.Status

class HomeViewModel(application: Application) : BasePagingViewModel<Topic, ListItem>(application, 10) {

    /**
     * Posts true whenever RxBus emits a RefreshEvent or DingyueEvent; the ViewModel itself does
     * not refresh on these events.
     */
    val refreshLive = MutableLiveData<Boolean>()
    /**
     * Receives the "name" field parsed from the getBankuai response for gameId.
     */
    val gameNameLive = MutableLiveData<String>()
    /**
     * Posts true at most once per ViewModel, and only when an atlas topic sits at index 0 of a
     * list passed to transform.
     */
    val atlasLive = MutableLiveData<Boolean>()

    /**
     * Used by both loadPage and loadGameName, so it must be set before either runs.
     */
    var gameId = ""
    /**
     * When non-null, loadMore fetches this topic's games instead of further topic pages. transform
     * overwrites its topicName, and refresh sets it back to null.
     */
    var currentTopic: Topic? = null

    /**
     * Games gathered across bottom pages; switchType and refresh clear them.
     */
    private val games = ArrayList<Game>()
    private var type = ""
    /**
     * Next bottom page to request. It starts at 1 and advances only after a page returns a full 20
     * games.
     */
    private var page = 1
    /**
     * Never reset, not even by refresh, so the atlasLive signal fires at most once.
     */
    private var atlasShown = false
    private var bottomLoading = false
    /**
     * Kept so switchType can remove the pending request; CompositeDisposable.remove also disposes
     * it, so its callbacks no longer run.
     */
    private var bottomDisposable: Disposable? = null

    companion object {
    }

    init {
        compositeDisposable.add(Flowable.merge(
                RxBus.toFlowable(BusEvent.RefreshEvent::class.java),
                RxBus.toFlowable(BusEvent.DingyueEvent::class.java)
        ).subscribe { emitRefresh() })

    }

    private fun emitRefresh() {
        refreshLive.postValue(true)
    }

    /**
     * Requests one page of 20 games for currentTopic filtered by type, appends the results to
     * games, then calls republishData. It reports progress and errors through pager.loadState.
     */
    private fun loadBottomGames() {
        // Skips the request while either a bottom load or a refresh is running, so two bottom loads
        // never overlap and the page counter is not advanced twice.
        if (bottomLoading || refreshState.value?.status == Status.LOADING) {
            return
        }
        bottomLoading = true

        pager.loadState.postValue(ErrorResponse(Status.LOADING))

        // With no currentTopic, an empty list succeeds at once; 0 < 20, so the pager is marked as
        // reached end.
        val gamesSingle = if (currentTopic != null) {
            ApiManager.appService.getTopicGames(currentTopic?.topicId
                    ?: "",
                    type, page, 20)
        } else {
            Single.just(emptyList<Game>())
        }

        compositeDisposable.add(
                gamesSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ApiCallback<List<Game>>() {
                            // Clears the guard so a retry can run; page is left unchanged, so the
                            // retry asks for the same page again.
                            override fun onFailure(error: NetworkError) {
                                super.onFailure(error)
                                bottomLoading = false
                                if (!NetworkUtils.isNetworkConnected(getApplication<Application>())) {
                                    pager.loadState.postValue(ErrorResponse.networkError())
                                } else {
                                    pager.loadState.postValue(ErrorResponse(Status.ERROR, error.description))
                                }
                            }

                            override fun onSuccess(data: List<Game>) {
                                bottomLoading = false
                                pager.loadState.postValue(ErrorResponse(Status.SUCCESS))
                                // Example: a page of 20 moves page from 1 to 2; a page of 13 sets
                                // reachedEnd and posts REACH_THE_END after SUCCESS. If the last
                                // page holds exactly 20, one more request returns 0 games and ends
                                // paging.
                                if (data.isNotEmpty() && data.size >= 20) {
                                    page++
                                } else {
                                    pager.reachedEnd = true
                                    pager.loadState.postValue(ErrorResponse(Status.REACH_THE_END))
                                }

                                // The last page's games are still appended, so they are not lost
                                // when the end is reached.
                                games.addAll(data)
                                republishData()
                            }
                        }).also { bottomDisposable = it }
        )
    }

    fun loadGameName() {
        // Parses the raw response body as a JSON object and posts its "name" string.
        compositeDisposable.add(ApiManager.appService.getBankuai(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        gameNameLive.postValue(JSONObject(data.string()).getString("name"))
                    }
                })
        )
    }

    /**
     * Resets paging for the new type and cancels any pending bottom request. bottomLoading is
     * cleared before loadBottomGames so its guard does not skip the first page; the guard still
     * skips it while a refresh is loading.
     */
    fun switchType(type: String) {
        this.type = type
        this.page = 1
        this.games.clear()
        pager.reachedEnd = false
        bottomDisposable?.let { compositeDisposable.remove(it) }
        bottomLoading = false
        loadBottomGames()
    }

    override fun loadPage(page: Int) = ApiManager.appService.getBankuaiContents(gameId, page, 10)

    /**
     * Each topic becomes zero or more rows by contentType, and "list" topics branch further on
     * showType; unknown types add nothing. The accumulated bottom games come last, and the result
     * is filtered by isVisible.
     */
    override fun transform(listData: List<Topic>): List<ListItem> {
        val result = ArrayList<ListItem>()
        listData.forEachIndexed { index, value ->
            when (value.contentType) {
                "recommendation" -> value.data2?.let { result.add(RecommendItem(it)) }
                "bottom_list" -> result.add(SortHeaderData(value))
                "rotation" -> value.data1?.let { if (it.isNotEmpty()) result.add(BankuaiData(it)) }
                "list" -> {
                    // An introduce link takes priority over showType: the topic becomes a single
                    // IntroduceData row holding its name.
                    val navigateToIntroduce = value.linkType == "introduce"
                    // Drops a list topic that has no game or icon_wall showType, no atlas, no
                    // games and no introduce link. For example, a "bravimex" topic with empty
                    // atlas and games is dropped even if evreVoList is set.
                    if (value.showType != "game" && value.showType != "icon_wall" && value.atlas.isNullOrEmpty() && value.games.isNullOrEmpty() && !navigateToIntroduce) {
                        return@forEachIndexed
                    }

                    if (navigateToIntroduce) {
                        result.add(IntroduceData(value.topicName))
                        return@forEachIndexed
                    }

                    when (value.showType) {
                        "game" -> {
                            result.add(BigImageGameData(value))
                            return@forEachIndexed
                        }

                        "bravimex" -> {
                            // A null evreVoList becomes an empty list, so EvreVoData never holds
                            // null.
                            val bravimex = value.evreVoList ?: emptyList()
                            result.add(EvreVoData(value, bravimex))
                            return@forEachIndexed
                        }

                        "atlas" -> {
                            // Once atlasShown is true it is never checked again. While it stays
                            // false, a later atlas at index 0 can still set it.
                            if (!atlasShown) {
                                atlasShown = index == 0 //只有位于列表首位的 atlas 模块才通知 atlasLive
                                if (atlasShown) atlasLive.postValue(true)
                            }

                            // An unrecognised atlasStyle adds no row for this topic.
                            when (value.atlasStyle) {
                                "single", "horizontal" -> {
                                    result.add(SectionHeaderItem(value))
                                    result.add(TopicData(value))
                                }
                                "rotation" -> result.add(TopicCardData(value))
                                "card_image" -> {
                                    // Only the first atlas entry counts. No row is added unless
                                    // its linkType is "game" and it carries a game.
                                    val atlases = value.atlas ?: return@forEachIndexed
                                    val firstAtlas = atlases.firstOrNull() ?: return@forEachIndexed

                                    if (!"game".equals(firstAtlas.linkType)) return@forEachIndexed

                                    val game = firstAtlas.game ?: return@forEachIndexed
                                    val image = firstAtlas.image

                                    result.add(CardBigImageData(value, image, game))
                                }
                            }
                            return@forEachIndexed
                        }

                        "icon_wall" -> {
                            if (!value.iconWall.isNullOrEmpty()) {
                                result.add(SectionHeaderItem(value))
                                result.add(IconWallData(value))
                            }
                            return@forEachIndexed
                        }

                        "time_axis", "manual_time_axis" -> {
                            if (!value.games.isNullOrEmpty()) {
                                // toDayPosition is only written while it is below zero, so the
                                // first matching game index wins. Example: matches at i=2 and i=4
                                // with a starting value of -1 give 2. For manual_time_axis this
                                // also needs firstLineShowOnlineTime. The topic object itself is
                                // mutated, so a later transform keeps the earlier value.
                                value.games?.forEachIndexed { i, it ->
                                    if (value.toDayPosition < 0) {
                                        if ((value.showType == "manual_time_axis" && value.firstLineShowOnlineTime || value.showType == "time_axis") && it.relativeTime == "今天") {
                                            value.toDayPosition = i
                                        }
                                    }

                                    // Either flag turns true if any game has a non-blank line and
                                    // is never set back to false here.
                                    if (value.showType == "manual_time_axis") {
                                        if (!it.firstLine.isBlank()) {
                                            value.isShowFirstLine = true
                                        }
                                        if (!it.secondLine.isBlank()) {
                                            value.isShowSecondLine = true
                                        }
                                    }
                                }

                                result.add(SectionHeaderItem(value))
                                result.add(TimeAxisData(value))
                            }
                        }

                        "vertical_new_game" -> {
                            result.add(SectionHeaderItem(value))
                            // Each game's topicName is overwritten on the shared Game object
                            // before its row is made.
                            value.games?.forEach {
                                it.topicName = value.topicName
                                result.add(NewGameData(value, it))
                            }
                        }

                        "vertical_reserve" -> {
                            // Read once before the loop so markers added below do not change it
                            // partway through. With an empty store, every game gets a marker and
                            // none is flagged. Later, a game without a marker is flagged, and it
                            // is not marked here.
                            val needChecked = MarkerDao.getAll().isEmpty()
                            result.add(SectionHeaderItem(value))
                            value.games?.forEach {
                                it.topicName = value.topicName
                                if (needChecked) MarkerDao.addMarkerIfAbsent(it.gameId)

                                result.add(ReserveData(!needChecked && !MarkerDao.hasMarker(it.gameId), value, it))
                            }
                        }

                        "ranking" -> result.add(RankingData(value, value.games ?: emptyList()))

                        "vertical" -> {
                            result.add(SectionHeaderItem(value))
                            // Only index 0 can become a video row, and only when
                            // firstGameShowVideo is set and its video URL is non-blank. For
                            // example, an empty URL on game 0 falls back to GameData.
                            value.games?.forEachIndexed { i, it ->
                                it.topicName = value.topicName
                                val video = if (!value.firstGameShowVideo || i != 0) {
                                    null
                                } else it.gameVideo?.url
                                if (video != null && !video.isBlank()) {
                                    result.add(VideoGameData(value, it))
                                } else result.add(GameData(value, it))
                            }
                        }

                        "horizontal" -> {
                            result.add(SectionHeaderItem(value))
                            result.add(HorizontalGameListData(value, value.games ?: emptyList()))
                        }
                    }
                }
            }
        }

        // Bottom games go after every topic row, each paired with currentTopic. Both the game's
        // and currentTopic's topicName are replaced by the bottom-topic string resource.
        if (currentTopic != null && games.isNotEmpty()) {
            games.forEach {
                it.topicName = App.getContextString(R.string.item_bankuai_bottom_topic)
                currentTopic?.topicName = App.getContextString(R.string.item_bankuai_bottom_topic)
                result.add(GameData(currentTopic!!, it))
            }
        }

        return result.filter { it.isVisible() }
    }

    override fun loadMore() {
        // Once a bottom topic is chosen, paging switches from topics to that topic's games; after
        // their last page a load-more asks nothing (page 1 again would be appended once more).
        if (currentTopic != null) {
            if (!pager.reachedEnd) loadBottomGames()
        } else super.loadMore()
    }

    /**
     * Clears the bottom-games state so the following loadMore calls page topics again; type is
     * kept. hasDataFlag is posted true before the base refresh runs.
     */
    override fun refresh() {
        page = 1
        games.clear()
        currentTopic = null
        hasDataFlag.postValue(true)
        super.refresh()
    }
}
