/*
 * Shows one paged list of vouchers, filtered by a type and sort key taken from the fragment
 * arguments, and opens a voucher's detail screen when the view model publishes it. newInstance
 * packs the options into arguments. createViewModel unpacks them into the view model and the four
 * display flags, and createListAdapter then passes those flags and the view model to
 * VoucherAdapter. showDetailLoading turns the loading view on, and the voucherDetail observer
 * turns it off again.
 */
package com.gh.zqzs.view.me.voucher

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding2.VoucherAdapter
import app.binding2.VoucherListViewModel
import app.model2.Voucher
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class VoucherListFragment : BaseListFragment<Voucher, Voucher>() {

    private lateinit var viewModel: VoucherListViewModel

    /**
     * These defaults apply only when arguments are missing or lack a key. newInstance defaults
     * every flag to true, so fragments built through it replace the three false values here.
     */
    private var showLeftBadge = true
    private var showGetTips = false
    private var showCanIncrease = false
    private var showIncreaseNote = false

    companion object {
        fun newInstance(
            type: String,
            sortKey: String? = null,
            showLeftBadge: Boolean = true,
            showGetTips: Boolean = true,
            showCanIncrease: Boolean = true,
            showIncreaseNote: Boolean = true,
            pageTrack: PageTrack
        ): VoucherListFragment {
            val fragment = VoucherListFragment()
            val bundle = Bundle().apply {
                putString("EXTRA_VOUCHER_TYPE", type)
                // A null sortKey is stored as an empty string, so createViewModel always passes a
                // non-null key to the view model.
                putString("EXTRA_SORT_KEY", sortKey ?: "")
                putBoolean("EXTRA_SHOW_LEFT_BADGE", showLeftBadge)
                putBoolean("EXTRA_SHOW_GET_TIPS", showGetTips)
                putBoolean("EXTRA_SHOW_CAN_INCREASE", showCanIncrease)
                putBoolean("EXTRA_SHOW_INCREASE_NOTE", showIncreaseNote)
                putParcelable("key_page_track", pageTrack)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createListAdapter(): BaseListAdapter<Voucher> {
        // viewModel and the four flags are assigned in createViewModel, so it must run before this
        // method, or the lateinit read throws UninitializedPropertyAccessException.
        return VoucherAdapter(requireContext(), viewModel, this, showLeftBadge, showGetTips, showCanIncrease, showIncreaseNote)
    }

    override fun createViewModel(): BasePagingViewModel<Voucher, Voucher> {
        this.viewModel = ViewModelProvider(this)[VoucherListViewModel::class.java]
        val voucherType = arguments?.getString("EXTRA_VOUCHER_TYPE")
        viewModel.setVoucherType(voucherType ?: "")
        val sortKey = arguments?.getString("EXTRA_SORT_KEY") ?: ""
        viewModel.setSortKey(sortKey)
        // getBoolean falls back to the current field when the key is absent, and the elvis covers
        // null arguments. For example, with no arguments showGetTips stays false.
        showLeftBadge = arguments?.getBoolean("EXTRA_SHOW_LEFT_BADGE", showLeftBadge) ?: showLeftBadge
        showGetTips = arguments?.getBoolean("EXTRA_SHOW_GET_TIPS", showGetTips) ?: showGetTips
        showCanIncrease = arguments?.getBoolean("EXTRA_SHOW_CAN_INCREASE", showCanIncrease) ?: showCanIncrease
        showIncreaseNote = arguments?.getBoolean("EXTRA_SHOW_INCREASE_NOTE", showIncreaseNote) ?: showIncreaseNote
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setBackgroundResource(R.color.color_f8f9fa)
        viewModel.voucherDetail.observe(viewLifecycleOwner) {
            showVoucherDetail(it)
        }
    }

    /**
     * Pairs with showVoucherDetail, which clears the loading state whether or not the detail
     * arrived.
     */
    fun showDetailLoading() {
        loadingView.setLoading(true)
    }

    private fun showVoucherDetail(voucher: Voucher?) {
        loadingView.setLoading(false)
        // A null detail means the lookup failed, so a short toast is shown instead of opening the
        // detail screen.
        if (voucher == null) {
            ToastUtils.showShortToastAsync("获取代金券详情失败")
        } else {
            IntentNavigator.openVoucherDetail(
                context,
                voucher,
                showGetCount = false,
                pageTrack = pageTrack.merge("我的代金券")
            )
        }
    }
}
