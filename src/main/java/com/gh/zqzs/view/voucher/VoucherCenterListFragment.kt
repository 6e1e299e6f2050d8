/*
 * Shows a paged list of voucher-center entries, reachable through the route path, with content
 * laid out behind a transparent status bar. The base list fragment gets its view model and adapter
 * from the overrides here, and the adapter gets the same view model, the page track and a label
 * string. The header's back icon sends a back press to the activity, and the right title opens the
 * user's vouchers when logged in.
 */
package com.gh.zqzs.view.voucher

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.arch.paging.PagingAdapter
import app.account3.UserManager
import com.gh.zqzs.core.util.ConfirmDialogHelper
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.data.VoucherCenter

@Route(container = "router_container", path = "intent_voucher_center")
class VoucherCenterListFragment : ListFragment<VoucherCenter, VoucherCenter>() {

    /**
     * Set only in createViewModel; createAdapter reads it, so creating the adapter first would
     * throw for an uninitialized lateinit.
     */
    private lateinit var mViewModel: VoucherCenterViewModel

    override fun createAdapter(): PagingAdapter<VoucherCenter> {
        return VoucherCenterAdapter(mViewModel, getPageTrack(), getString(R.string.receive_voucher_center))
    }

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_voucher_center)
    }

    override fun createViewModel(): ListViewModel<VoucherCenter, VoucherCenter> {
        mViewModel = ViewModelProvider(this).get(VoucherCenterViewModel::class.java)
        return mViewModel
    }

    @OnClick(R.id.navigation_icon, R.id.tv_right_title)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.navigation_icon -> {
                activity?.onBackPressed()
            }
            R.id.tv_right_title -> {
                // When logged out, a toast is shown and the login page opens instead of the
                // voucher list.
                if (UserManager.isLoggedIn()) {
                    GameNavigator.openMyVouchers(requireContext())
                } else {
                    ToastUtil.show(ConfirmDialogHelper.getString(R.string.need_login))
                    GameNavigator.openLoginPage(requireContext())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // statusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
            activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
