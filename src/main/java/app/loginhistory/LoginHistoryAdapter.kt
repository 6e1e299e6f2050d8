/*
 * Shows one row per account in the given list and hands row taps and confirmed deletions to the
 * shared callback through AccountViewHolder. The list is stored as passed and is not changed here;
 * a refresh redraws whatever it holds at that moment.
 */
package app.loginhistory

import android.content.Context
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.binding.LoginHistoryExpandItemBinding
import app.model2.AccountInfo
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DimensionUtils.dpToPx

class LoginHistoryAdapter(
    context: Context,
    private val mAccountList: ArrayList<AccountInfo>,
    private val mCallback: LoginHistoryCallback
) : BaseRecyclerAdapter<AccountViewHolder>(context) {
    override fun getItemCount(): Int = mAccountList.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = mAccountList[position]
        // The refresh lambda redraws every row because this adapter does not track which position
        // was removed.
        holder.bind(item) {
            notifyDataSetChanged()
        }
        // Only the last row also gets 12dp bottom padding, so the list ends with the same gap that
        // separates rows; with 3 accounts, position 2 gets it.
        if (position == itemCount - 1) {
            holder.binding.root.setPadding(0, dpToPx(12f), 0, dpToPx(12f))
        } else {
            holder.binding.root.setPadding(0, dpToPx(12f), 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = inflater.inflate(R.layout.login_history_expand_item, parent, false)
        val binding = LoginHistoryExpandItemBinding.inflate(view)
        return AccountViewHolder(binding, mCallback)
    }
}
