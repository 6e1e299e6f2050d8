/*
 * A paged list of accounts on sale. createViewModel builds the view model and seeds gameId from
 * the arguments, each page load reads gameId, and a switch-to-buy-list event replaces gameId and
 * reloads. mViewModel is lateinit and set only in createViewModel, so an event handled before that
 * call throws UninitializedPropertyAccessException.
 */
package app.buyaccount

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.ApiManager
import app.model2.SellingAccountEntity
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.addTo
import io.reactivex.Single
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

/**
 * The buy page of the account trade: accounts on sale, newest first, of one game when a game id
 * is given (argument "game_id", or the trade an outside jump asks to show).
 */
class AccountTradeFragment : BaseListFragment<SellingAccountEntity, SellingAccountEntity>() {

    private lateinit var mViewModel: AccountTradeViewModel

    override fun createListAdapter(): BaseListAdapter<SellingAccountEntity> {
        return BuyAccountAdapter(requireContext(), pageTrack.merge("买号"))
    }

    override fun createViewModel(): ListViewModel<SellingAccountEntity, SellingAccountEntity> {
        mViewModel = ViewModelProvider(this).get(AccountTradeViewModel::class.java)
        // An absent argument gives an empty id, the same value that a null id in the event gives.
        mViewModel.gameId = arguments?.getString("game_id") ?: ""
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxBus.toObservable(RxEvent.Type.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST, RxEvent::class.java)
                .subscribe {
                    // Data that is not a Pair is ignored; the Pair's first element is the game id.
                    val trade = it.data as? Pair<*, *> ?: return@subscribe
                    mViewModel.gameId = trade.first?.toString() ?: ""
                    mViewModel.refresh()
                }.addTo(this)
    }

    class AccountTradeViewModel(application: Application) :
            ListViewModel<SellingAccountEntity, SellingAccountEntity>(application, 20) {

        var gameId = ""

        override fun loadPage(page: Int): Single<List<SellingAccountEntity>> {
            // gameId is read at each call, so a change takes effect from the next load;
            // "reviewed_time:-1" sorts by reviewed time, newest first.
            return ApiManager.appService.getSellingAccounts(gameId, page, pageSize, "reviewed_time:-1", "sale")
        }

        override fun transform(list: List<SellingAccountEntity>): List<SellingAccountEntity> = list
    }
}
