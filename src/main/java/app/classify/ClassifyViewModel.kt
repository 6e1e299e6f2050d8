/*
 * Loads the category filter rows and pages of games filtered by them, 20 per page. Sort and tag
 * choices are kept in sortParams and extra filters in filterParams.
 */
package app.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.RetrofitHelper
import app.model2.Game
import app.model2.SolreMex
import io.reactivex.Single
import ui.list.BasePagingViewModel

class ClassifyViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {

    val classifyList = MutableLiveData<List<SolreMex>>()

    private var searchKey = ""

    private val sortParams = HashMap<String, Any>()

    var filterParams = HashMap<String, Any>()

    /**
     * Runs on the IO scheduler and posts the rows with postValue. A failure is only printed, so
     * classifyList keeps its old value.
     */
    fun getClassify() {
        compositeDisposable.add(
            RetrofitHelper.appService.getSolreMex()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ classifyList.postValue(it) }, Throwable::printStackTrace)
        )
    }

    fun setDownloadSort(download: Boolean) {
        if (download) {
            sortParams["sort"] = "download:-1"
        } else {
            sortParams["sort"] = "online_time:-1"
        }
    }

    fun setTags(tagUrl: String) {
        sortParams["tags"] = tagUrl
    }

    /**
     * Builds a fresh map for each page. filterParams is put after sortParams, so for a key held in
     * both, the filter's value is sent. For example, the sort set by setDownloadSort(true) is
     * replaced if filterParams also holds a sort key.
     */
    override fun loadPage(page: Int): Single<List<Game>> {
        val map = HashMap<String, Any>()
        map.putAll(sortParams)
        map.putAll(filterParams)
        return RetrofitHelper.appService.getClassifyGameList(
            page, pageSize, map
        )
    }

    override fun transform(listData: List<Game>): List<Game> {
        return listData
    }

    override fun refresh() {
        super.refresh()
        hasDataFlag.postValue(true)
    }
}
