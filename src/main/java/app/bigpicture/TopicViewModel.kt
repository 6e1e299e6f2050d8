/*
 * Loads a topic's detail and its games for TopicFragment. loadInitial and refresh both fetch the
 * detail first, and only a successful fetch starts paging, through refreshList into the base
 * class's loadInitial. transform puts a topic item ahead of the games whenever topicDetail is set.
 * A failed detail fetch posts an error state to pager.loadState instead of loading games.
 */
package app.bigpicture

import android.app.Application
import app.api.ApiCallback
import app.api.ApiManager
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse
import app.model2.Game
import app.model2.IconWallItemListData
import app.model2.NetworkError
import app.model2.Topic
import org.json.JSONException

class TopicViewModel(application: Application) : BasePagingViewModel<Game, IconWallItemListData>(application, 20) {
    /**
     * Set only by a successful detail fetch; the fragment's scroll listener reads its picture and
     * type.
     */
    var topicDetail: Topic? = null
    var topicName = ""
    var topicId = ""

    /**
     * Calls the base loadInitial, because the override below would fetch the detail again and
     * loop.
     */
    private fun refreshList() {
        super.loadInitial()
    }

    // 先加载专题详情，成功后再加载列表
    private fun loadTopicDetail() {
        compositeDisposable.add(
            ApiManager
                .appService
                .getTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<Topic>() {
                    @Throws(JSONException::class)
                    override fun onFailure(networkError: NetworkError) {
                        super.onFailure(networkError)
                        // Without a connection a generic network error is posted; otherwise the
                        // server's description is shown.
                        if (!NetworkUtils.isNetworkConnected(getApplication<Application>())) {
                            pager.loadState.postValue(ErrorResponse.networkError())
                        } else {
                            pager.loadState.postValue(
                                ErrorResponse(
                                    ErrorResponse.Status.ERROR,
                                    networkError.description
                                )
                            )
                        }
                    }

                    override fun onSuccess(t: Topic) {
                        // Stored before paging starts so that transform can add the header item.
                        topicDetail = t
                        refreshList()
                    }
                })
        )
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService.getTopicGames(topicId, null, page, pageSize)
    }

    override fun transform(listData: List<Game>): List<IconWallItemListData> {
        val list = mutableListOf<IconWallItemListData>()
        // With no detail, the list holds only game items.
        topicDetail?.let {
            list.add(IconWallItemListData(topic = it))
        }
        listData.forEach {
            list.add(IconWallItemListData(game = it))
        }
        return list
    }

    override fun loadInitial() {
        loadTopicDetail()
    }

    override fun refresh() {
        // Runs the base refresh, then fetches the detail again, which on success reloads the list.
        super.refresh()
        loadTopicDetail()
    }
}
