/*
 * Loads a topic's games page by page and, when no filter is set, loads the topic itself first so
 * its header can lead the list. loadInitial and refresh both go through requestTopic, which starts
 * the base paging only after the topic request succeeds; with a filter set, paging starts at once.
 * transform wraps each Game in an IconWallItemListData and puts the stored topic in front of them.
 */
package app.topicdetail

import android.app.Application
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.Game
import app.model2.IconWallItemListData
import app.model2.NetworkError
import app.model2.Topic
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse

/**
 * 20 is passed to the base class as the page size used by loadPage.
 */
class TopicDetailListViewModel(application: Application) : BasePagingViewModel<Game, IconWallItemListData>(application, 20) {

    var topicName: String = ""
    var topicId: String = ""
    var filter: String? = null
    /**
     * Only requestTopic sets this field. It stays null when a filter is set or when the fetched
     * topic has no top section.
     */
    var topic: Topic? = null

    /**
     * The fragment must set topicId and filter before any page is loaded.
     */
    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService.getTopicGames(topicId, filter, page, pageSize)
    }

    override fun transform(listData: List<Game>): List<IconWallItemListData> {
        val resultData = listData.map { item -> IconWallItemListData(item) }
        val items = ArrayList<IconWallItemListData>()
        // The topic header, when present, comes before the games
        topic?.run {
             items.add(IconWallItemListData(topic = this))
        }
        items.addAll(resultData)
        return items
    }

    override fun loadInitial() {
        requestTopic()
    }

    override fun refresh() {
        super.refresh()
        requestTopic()
    }

    // Without a filter the topic header is fetched before the first page is loaded
    private fun requestTopic() {
        if (filter == null) {
            compositeDisposable.add(ApiManager.appService.getTopic(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: ApiCallback<Topic>() {
                    override fun onSuccess(data: Topic) {
                        // A topic without top data produces no header. Setting null also clears a
                        // header left from an earlier load.
                        if (data.top != null) {
                            topic = data
                        } else {
                            topic = null
                        }
                        // This calls the base loadInitial, not this class's override, which would
                        // call requestTopic again.
                        super@TopicDetailListViewModel.loadInitial()
                    }

                    override fun onFailure(error: NetworkError) {
                        // After a failure, paging is not started. With no network the load state
                        // becomes a success response; otherwise it becomes an error carrying the
                        // description.
                        super.onFailure(error)
                        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                            pager.loadState.value = ErrorResponse.success()
                        } else {
                            pager.loadState.value = ErrorResponse(ErrorResponse.Status.ERROR, error.description)
                        }
                    }
                }))
        } else {
            super.loadInitial()
        }
    }
}
