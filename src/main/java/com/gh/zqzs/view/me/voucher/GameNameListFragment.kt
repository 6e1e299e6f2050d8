/*
 * Shows a paged list of games found by name, seeded from VoucherDetailFragment.voucher. The view
 * model gets that voucher's game name when it is created. Later searches come through RxBus:
 * refresh() posts a name, and each subscribed view passes it to the adapter and the view model,
 * then reloads.
 */
package com.gh.zqzs.view.me.voucher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.data.GameEntity

class GameNameListFragment : ListFragment<GameEntity, GameEntity>() {

    private lateinit var mViewModel: GameNameListViewModel
    private lateinit var mAdapter: VoucherAdapter

    override fun createAdapter(): PagingAdapter<GameEntity> {
        mAdapter = VoucherAdapter(requireContext())
        return mAdapter
    }

    override fun createViewModel(): PagingViewModel<GameEntity, GameEntity> {
        mViewModel = ViewModelProvider(this).get(GameNameListViewModel::class.java)
        // VoucherDetailFragment.voucher must be set before this runs, or the !! throws. gameName
        // is used when it is non-null, otherwise name is used.
        mViewModel.setGameName(VoucherDetailFragment.voucher!!.gameName
                ?: VoucherDetailFragment.voucher!!.name)
        return mViewModel
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setBackgroundResource(R.drawable.bg_shape_fafbfc_6dp)
        // The subscription ends with the view, so each view holds only its own listener.
        RxBus.toObservable(RxEvent.RxAction.ACTION_REFRESH, RxEvent::class.java)
                .subscribe {
                    val gameName = it.value.toString()
                    // The adapter and the view model get the same name before onRefresh reloads,
                    // so the new search and the adapter agree.
                    mAdapter.setGameName(gameName)
                    mViewModel.searchGameName(gameName)
                    onRefresh()
                }
                .autoDispose(viewLifecycleOwner)
    }

    override fun showEmptyState() {
        val iconSize = getDrawable(R
                .drawable.ic_not_found_contnet)
        // Bounds are 80% of the minimum size, truncated, so 100x75 gives 80x60 and a width of 101
        // gives 80. setCompoundDrawables uses the bounds as given, so they must be set first.
        iconSize.setBounds(0, 0, (iconSize.minimumWidth * 0.8).toInt(), (iconSize
                .minimumHeight * 0.8).toInt())
        errorTextView.setCompoundDrawables(null, iconSize, null, null)
        errorTextView.text=getString(R.string.no_related_games_found)
    }

    override fun onListLoaded() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun postRefresh(subscribeName: String) {}

        fun refresh(value: String) {
            // Posts the name on the bus. Only fragments whose view currently holds a subscription
            // react to it.
            postRefresh(value)
            RxBus.post(RxEvent.RxAction.ACTION_REFRESH, value)
        }

    }

}
