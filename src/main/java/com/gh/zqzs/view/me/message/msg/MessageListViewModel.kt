/*
 * Loads messages in pages through the API, passing 20 to the base list view model, and returns
 * each page unchanged because the list and item types match.
 */
package com.gh.zqzs.view.me.message.msg

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Message

import io.reactivex.Single

import javax.inject.Inject

class MessageListViewModel @Inject constructor(
        application: Application,
        private val apiService: ApiService,
        executor: AppExecutor
) : ListViewModel<Message, Message>(application, 20) {

    override fun loadPage(page: Int): Single<List<Message>> {
        // page is supplied by the base list view model, and pageSize is inherited from it.
        return apiService.getMessages(page, pageSize)
    }

    override fun convert(listData: List<Message>): List<Message> {
        return listData
    }
}
