package com.gh.zqzs.view.trade.brilevex.selectaccount

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.JalsaZa
import io.reactivex.Single

class SelectJalsaZaViewModel(application: Application, private val mApiService: ApiService, mAppExecutor: AppExecutor) : ListViewModel<JalsaZa, SelectJalsaZaListItemData>(application, 10) {

    var showMine = false

    var keyword = ""

    override fun loadPage(page: Int): Single<List<JalsaZa>> {
        // showMine switches the source between the user's own mini accounts and the general
        // account list, both filtered by keyword with a page size of 10.
        return if (showMine) {
            mApiService.getMyJalsaZa(keyword, page, 10)
        } else {
            mApiService.getAccountList(keyword, page, 10)
        }
    }

    /**
     * Flattens each account into a header row followed by its sub user rows, copying the account's
     * name and icon onto each sub user.
     */
    override fun convert(listData: List<JalsaZa>): List<SelectJalsaZaListItemData> {
        val list = ArrayList<SelectJalsaZaListItemData>()
        listData.map {
            list.add(SelectJalsaZaListItemData(account = it))
            // Throws if an account has a null sub_users list.
            it.sub_users!!.map { sub_user ->
                sub_user.gameName = it.name
                sub_user.icon = it.icon
                list.add(SelectJalsaZaListItemData(subUsers = sub_user))
            }
        }
        return list
    }
}
