/*
 * Loads paged game lists for the classify screen using a mutable filter map, and drops entries
 * that cannot be downloaded. It also fetches the classify rows into classifyLiveData in a separate
 * call. setSize, setSort and setTags only change the filters map. Their effect shows on later
 * loadPage calls, which pass that map to getClassifyGames.
 */
package com.gh.zqzs.view.game.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.SolreMex
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ClassifyGameListViewModel(application: Application, private val apiService: ApiService, executor: AppExecutor) : ListViewModel<Game, Game>(application, 20) {

    val classifyLiveData = MutableLiveData<List<SolreMex>>()
    private val filters = HashMap<String, String>()
    val apkController: ApkController = ApkController(application, executor)

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getClassifyGames(page, pageSize, filters)
    }

    /**
     * Keeps the input order. "off" games are dropped. "on" and "demo_download" games are dropped
     * only when they carry an apk whose url is empty, so a null apk is kept. Games with any other
     * status are always kept.
     */
    override fun convert(listData: List<Game>): List<Game> {
        val list = arrayListOf<Game>()
        for (item in listData) {
            if (item.downloadStatus == "off") {
                continue
            }
            if (item.downloadStatus == "on" || item.downloadStatus == "demo_download") {
                if (item.apk != null) {
                    if (item.apk!!.url.isEmpty()) {
                        continue
                    }
                }
            }
            list.add(item)
        }
        return list
    }

    fun getClassify() {
        val disposable = apiService.getClassifies()
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    // The subscription runs on the io scheduler, so postValue is needed instead of
                    // setValue.
                    classifyLiveData.postValue(it)
                }, Consumer {
                    // On failure the error is only printed, and classifyLiveData keeps whatever
                    // value it had.
                    it.printStackTrace()
                })
        disposables.add(disposable)
    }

    /**
     * An empty end clears the upper size bound.
     */
    fun setSize(start: String, end: String) {
        // start is always written, even when it is empty.
        filters["size:start"] = start
        if (end != "") {
            filters["size:end"] = end
        } else {
            filters.remove("size:end")
        }
    }

    fun setSort(byDownload: Boolean) {
        // Each call replaces the whole sort entry, so only one sort order is active at a time.
        if (byDownload) {
            filters["sort"] = "download:-1"
        } else {
            filters["sort"] = "online_time:-1"
        }
    }

    fun setTags(tagUrl: String) {
        // Overwrites any earlier tags value, so only the latest tagUrl is sent.
        filters["tags"] = tagUrl
    }
}
