/*
 * Shows income entries, asks for confirmation when a redeemable row's button is tapped, and then
 * starts the redemption through the view model. The view model answers through resultLiveData with
 * the row position on success or -1 on failure. The observer hides the loading indicator in both
 * cases; on success it also redraws that row, reloads the list and posts a refresh event on RxBus.
 */
package app.changegame.income

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.dialog.ConfirmDialog
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.RefreshType

import com.gh.zqzs.common.rxbus.RxBus

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.hideFragmentLoading
import com.gh.zqzs.common.util.showFragmentLoading

import ui.list.BaseListAdapter
import ui.list.BaseListFragment

class RedeemIncomeFragment : BaseListFragment<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>(), IncomeRedeemAdapter.OnRedeemListener {

    private lateinit var viewModel: RedeemIncomeViewModel
    private lateinit var adapter: IncomeRedeemAdapter

    /**
     * The adapter and view model are kept in lateinit fields because onRedeem and the observer
     * need them. These factory methods must therefore have run before either of those touches
     * them.
     */
    override fun createListAdapter(): BaseListAdapter<ChangeGameIncomeOutlay> {
        adapter = IncomeRedeemAdapter(requireContext(), this)
        return adapter
    }

    override fun createViewModel(): RedeemIncomeViewModel {
        viewModel = ViewModelProvider(this).get(RedeemIncomeViewModel::class.java)
        return viewModel
    }

    /**
     * Nothing happens if the fragment has no context or no activity is found. The loading
     * indicator and the request start only when the user confirms.
     */
    override fun onRedeem(data: ChangeGameIncomeOutlay, position: Int) {
        context?.let { ctx ->
            findActivity(ctx)?.let { activity ->
                ConfirmDialog.Builder()
                    .setTitle(getString(R.string.fragment_change_game_income_redemption_confirm_dialog_title))
                    .setMessage(getString(R.string.fragment_change_game_income_redemption_confirm_dialog_message, data.changeGamePoint ))
                    .setConfirmButton(getString(R.string.fragment_change_game_income_redemption_confirm_dialog_btn_confirm_redemption)) {
                        showFragmentLoading()
                        viewModel.redeem(data, position)
                    }
                    .show(activity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A result that already existed before this view was created belongs to an earlier
        // view, so its first delivery to this observer is not handled again.
        var skipStoredResult = viewModel.resultLiveData.value != null
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (skipStoredResult) {
                skipStoredResult = false
                return@observe
            }
            hideFragmentLoading()
            // -1 marks a failed redemption. The view model has already shown the error, so only
            // the loading indicator is cleared.
            if (it == -1) return@observe
            // The item's kind was set to AlreadyRedemption before the position was posted, so
            // rebinding this row shows the redeemed style at once, ahead of the reload.
            adapter.notifyItemChanged(it!!)
            viewModel.tapRefresh()
            RxBus.post(RefreshType.Refresh)
        }
    }
}
