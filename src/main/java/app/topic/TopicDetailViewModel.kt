/*
 * Loads a topic's detail first and its games after that. `loadInitial` only fetches the topic, and
 * the base list load starts from that request's success. `transform` puts a topic item in front of
 * the games whenever the topic is known. A failed topic request posts either a no-network state or
 * a server error state to the pager.
 */
package app.topic

import android.app.Application
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.Game
import app.model2.IconWallItemListData
import app.model2.NetworkError
import app.model2.Topic
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.Single
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse

class TopicDetailViewModel(application: Application): BasePagingViewModel<Game, IconWallItemListData>(application, 20) {

    var topicDetail: Topic? = null
    var topicName: String = ""
    var topicId: String = ""

    private fun refreshBase() { // 刷新顶部+底部
        // Calls the base implementation directly, because this class overrides `loadInitial` to
        // fetch the topic first.
        super.loadInitial()
    }

    private fun fetchTopicDetail() { // 刷新顶部
        compositeDisposable.add(
            ApiManager.appService.getTopic(topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<Topic>() {
                    override fun onSuccess(data: Topic) {
                        this@TopicDetailViewModel.topicDetail = data
                        // The list is loaded only after `topicDetail` is set, so the first
                        // `transform` can add the topic item.
                        refreshBase()
                    }
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // Runs after the base failure handling. It picks no-network when the
                        // device has no connection, and otherwise the error state with the
                        // server's description.
                        if (!NetworkUtils.isNetworkConnected(getApplication<Application>())) {
                            this@TopicDetailViewModel.pager.loadState.postValue(ErrorResponse.noNetwork())
                        } else {
                            this@TopicDetailViewModel.pager.loadState.postValue(
                                ErrorResponse(ErrorResponse.Status.ERROR, error.description))
                        }
                    }
                })
        )
    }

    override fun loadInitial() {
        fetchTopicDetail()
    }

    override fun refresh() {
        // The topic fetch's success also calls the base `loadInitial`, so a refresh starts a list
        // load here and another one once the topic returns.
        super.refresh() // refresh底部 (声明在BasePagingViewModel)
        fetchTopicDetail() // 刷新顶部
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService.getTopicGames(topicId, null, page, pageSize)
    }

    override fun transform(listData: List<Game>): List<IconWallItemListData> {
        val result = mutableListOf<IconWallItemListData>()
        // The topic item is added to every list passed in while `topicDetail` is non-null, ahead
        // of that list's games.
        topicDetail?.let {
            val item = IconWallItemListData(topic = it)
            result.add(item)
        }
        for (game in listData) {
            val item = IconWallItemListData(game = game)
            result.add(item)
        }
        return result
    }
}
