package com.gh.zqzs.view.trade.brilevex.selectaccount

import android.app.Application
import app.api.ApiManager
import app.jalsaza.ListItem
import app.model2.JalsaZa
import ui.list.BasePagingViewModel
import io.reactivex.Single

class SelectJalsaZaViewModel(application: Application) : BasePagingViewModel<JalsaZa, ListItem>(application, 10) {

    var showMine = false

    var keyword = ""

    override fun loadPage(page: Int): Single<List<JalsaZa>> {
        // showMine switches the source between the user's own mini accounts and the general
        // account list, both filtered by keyword.
        return if (showMine) {
            ApiManager.appService.getSubUserAccounts(keyword, page, pageSize)
        } else {
            ApiManager.appService.getSubUserRecycleAccounts(keyword, page, pageSize)
        }
    }

    /**
     * Flattens each account into a header row followed by its sub user rows, copying the account's
     * name, show name, version suffix and icon onto each sub user (the sell and recycle forms show
     * the picked sub user's game by its show name).
     */
    override fun transform(listData: List<JalsaZa>): List<ListItem> {
        val list = ArrayList<ListItem>()
        listData.map {
            list.add(ListItem(jalsaZa = it))
            // Throws if an account has a null sub_users list.
            it.subUsers!!.map { sub_user ->
                sub_user.gameName = it.name
                sub_user.showName = it.showName
                sub_user.versionSuffix = it.versionSuffix
                sub_user.icon = it.icon
                list.add(ListItem(subUsers = sub_user))
            }
        }
        return list
    }

    /** Selling lists the user's own sub-accounts; recycling lists those that can be recycled. */
    fun setTrade(isTrade: Boolean) {
        showMine = isTrade
    }

    fun search(keyword: String) {
        this.keyword = keyword
    }
}
