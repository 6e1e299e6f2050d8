/*
 * Supplies the classify screen's data from one API call, getSolreMex, with different type strings.
 * The grid uses the type the fragment sets, and the side menu uses "side". Paging is a single
 * page: loadPage ignores the page number and isLastPage is always true. Side-menu results reach
 * the fragment only through classifyLiveData.
 */
package com.gh.zqzs.view.game.classify

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.SelectedClassifyGame

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectedClassifyGameListViewModel(
        application: Application,
        private val apiService: ApiService,
        executor: AppExecutor

) : ListViewModel<SelectedClassifyGame, SelectedClassifyGame>(application, 20) {

    /**
     * The fragment sets both fields in createViewModel, before any page or side menu is requested.
     */
    var classifyId: String = ""
    var classifyType: String = ""

    /**
     * Becomes true only in onSuccess and false only in onError. While it is true, loadSideMenu
     * returns without a new request.
     */
    private var isRequesting = false
    val classifyLiveData = MutableLiveData<List<SelectedClassifyGame>>()

    override fun loadPage(page: Int): Single<List<SelectedClassifyGame>> {
        return apiService.getSolreMex(classifyId, classifyType)
    }

    /**
     * The request is added to the base class's disposables. Success posts the list; failure posts
     * null, which the fragment shows as a retry hint.
     */
    fun loadSideMenu() {
        if(isRequesting) return
        disposables.add(apiService.getSolreMex(classifyId, "side")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<SelectedClassifyGame>>() {
                    override fun onSuccess(data: List<SelectedClassifyGame>) {
                        isRequesting = true
                        classifyLiveData.value = data
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        isRequesting = false
                        classifyLiveData.value = null
                    }

                })
        )
    }

    override fun isLastPage(page: Int): Boolean {
        return true
    }

    override fun convert(listData: List<SelectedClassifyGame>): List<SelectedClassifyGame> {
        return listData
    }
}
