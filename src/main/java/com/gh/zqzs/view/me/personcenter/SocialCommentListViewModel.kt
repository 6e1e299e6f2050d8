/*
 * Supplies pages of one user's comments, fetching each page from the API with the user id set by
 * the fragment.
 */
package com.gh.zqzs.view.me.personcenter

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Comment

import io.reactivex.Single

class SocialCommentListViewModel(application: Application, appExecutor: AppExecutor,
                                 val apiService: ApiService) :
        ListViewModel<Comment, Comment>(application, 5) {
    // 用户id
    var userId: String = ""

    /**
     * userId must be set before the first load. Each call requests the given page with the
     * inherited pageSize.
     */
    override fun loadPage(page: Int): Single<List<Comment>> {
        return apiService.getSocialsComment(userId, page, pageSize)
    }

    /**
     * Items are shown as fetched, with no conversion.
     */
    override fun convert(listData: List<Comment>): List<Comment> {
        return listData
    }

}
