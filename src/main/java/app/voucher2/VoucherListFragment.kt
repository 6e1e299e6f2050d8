/*
 * Paged list screen of voucher center entries filtered by the "type" argument. It wires
 * VoucherListViewModel's events to the UI: a data-changed event redraws the whole adapter, and a
 * game click event opens a dialog whose callback leads to the game's detail page with
 * auto-download. Pending expiry checks are cancelled when the fragment is destroyed.
 */
package app.voucher2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model2.VoucherCenter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class VoucherListFragment : BaseListFragment<VoucherCenter, VoucherCenter>() {

    private lateinit var mViewModel: VoucherListViewModel

    /**
     * This must run before createListAdapter and before the observers in onCreate, because both
     * read the lateinit mViewModel.
     */
    override fun createViewModel(): BasePagingViewModel<VoucherCenter, VoucherCenter> {
        mViewModel = ViewModelProvider(this).get(VoucherListViewModel::class.java)
        // A missing "type" argument becomes an empty string, replacing the view model's "all"
        // default.
        mViewModel.voucherType = requireArguments().getString("type") ?: ""
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<VoucherCenter> {
        return VoucherCenterAdapter(mViewModel, pageTrack, getString(R.string.receive_voucher_center))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.dataChangedEvent.observe(this, Observer { listAdapter.notifyDataSetChanged() })
        ResourceUtils.observeNonNull(mViewModel.gameClickEvent, this) { gameId ->
            DialogHelper.showCommonDialog(requireContext(),
                    getString(R.string.tips),
                    getString(R.string.can_not_receive_while_have_not_create_role),
                    getString(R.string.receive_later),
                    getString(R.string.download_game), null,
                    object : (View) -> Unit {
                override fun invoke(view: View) {
                    IntentNavigator.openGameDetailAutoDownload(context, gameId, pageTrack)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed expiry messages so none run for a screen that is gone.
        mViewModel.cancelExpiryChecks()
    }

}
