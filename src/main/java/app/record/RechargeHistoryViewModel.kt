/*
 * Lists a sub-account's recharges for one rebate, fetched in a single request. The three ids must
 * be set before the first load, because loadPage sends them as they are, and each starts as an
 * empty string.
 */
package app.record

import android.app.Application
import app.api.ApiManager
import app.model2.Recharge
import io.reactivex.Single
import ui.list.ListViewModel

/**
 * The recharges of a sub-account that count for one rebate activity (rebate-user-order); the
 * server answers them in one page.
 */
class RechargeHistoryViewModel(application: Application) : ListViewModel<Recharge, Recharge>(application, 20) {

    private var rebateId = ""
    private var gameId = ""
    private var subAccountId = ""

    fun setRebateId(rebateId: String) {
        this.rebateId = rebateId
    }

    fun setGameId(gameId: String) {
        this.gameId = gameId
    }

    fun setSubAccountId(subAccountId: String) {
        this.subAccountId = subAccountId
    }

    override fun loadPage(page: Int): Single<List<Recharge>> {
        // Any page number above 1 answers an empty list without calling the server, so the whole
        // list is what the first request returns.
        return if (page > 1) {
            Single.just(emptyList())
        } else {
            ApiManager.appService.getRebateUserOrders(rebateId, gameId, subAccountId)
        }
    }

    override fun isLastPage(size: Int): Boolean = true

    override fun transform(listData: List<Recharge>): List<Recharge> = listData
}
