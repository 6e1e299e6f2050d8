/*
 * Shows a list of Voucher items in two row layouts: items whose repeatUse is "on" use the
 * repeat-use binding with VoucherViewHolder, and all others use GameVoucherBinding with
 * VoucherViewHolder2. getItemType chooses the view type that createItemViewHolder later receives,
 * so the two mappings must change together. A row tap opens login when the user is signed out and
 * otherwise asks the view model to load that voucher. setData replaces the whole list in one step
 * and ends paging.
 */
package app.voucher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import app.account3.UserManager
import ui.list.BaseListAdapter
import ui.list.BaseListAdapter.LoadState
import app.model2.Voucher
import app.binding.GameVoucherBinding
import app.binding.ItemGameVoucherRepeatUseBinding

class VoucherAdapter(private var fragment: BaseLoadingFragment, private var mViewModel: VoucherViewModel, private val pageTrack: PageTrack) : BaseListAdapter<Voucher>() {

    /**
     * Only the exact string "on" gives type 1; null or any other value falls to type 0.
     */
    override fun getItemType(item: Voucher): Int {
        return if (item.repeatUse == "on") {
            1
        } else {
            0
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Voucher, position: Int) {
        when (holder) {
            is VoucherViewHolder2 -> holder.bind(item, pageTrack)
            is VoucherViewHolder -> holder.bind(item, pageTrack)
        }

        // The listener is set again on every bind, so a recycled row captures the current item and
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                mViewModel.loadVoucher(item.id)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemGameVoucherRepeatUseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoucherViewHolder(binding, mViewModel, fragment)
        } else {
            val binding = GameVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoucherViewHolder2(binding, mViewModel)
        }
    }

    override fun setData(list: List<Voucher>) {
        // The list is copied, so later changes to the caller's list don't reach the adapter; the
        // whole list arrives in one call, so the state goes straight to REACH_THE_END after the
        // refresh.
        items = ArrayList(list)
        setLastSize(items.size)
        notifyDataSetChanged()
        updateStatus(LoadState.REACH_THE_END)
    }

}
