/*
 * Loads a user's fan list or follow list for the paging ListViewModel, chosen by fansMode.
 * ListViewModel is given the page size, and each page is requested through loadPage.
 */
package com.gh.zqzs.view.me.personcenter

import android.app.Application

import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Fans

import io.reactivex.Single

class FansListViewModel(application: Application, val mApiService: ApiService):ListViewModel<Fans, Fans>(application,PAGE_SIZE) {

    companion object {
        /**
         * Passed to ListViewModel as its page size.
         */
        private const val PAGE_SIZE = 20
    }

    var userId:String = ""
    var fansMode:Boolean = false

    /**
     * userId and fansMode are read on each call, so they must be set before a page loads. fansMode
     * true calls getFans; false calls getFollow.
     */
    override fun loadPage(page: Int): Single<List<Fans>> {
        return if (fansMode) mApiService.getFans(userId)
        else mApiService.getFollow(userId)
    }

    /**
     * The API already returns Fans, so the list passes through unchanged.
     */
    override fun convert(listData: List<Fans>): List<Fans> {
        return listData
    }

}
