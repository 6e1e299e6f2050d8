/*
 * Lists played sub accounts, each row showing its nickname, its total real pay amount and at most
 * its first two roles. Rows are read from the public items list, and clicks are reported through
 * onItemClickListener with the clicked view. The payload bind overload ignores payloads and does a
 * full rebind through the two-argument onBindViewHolder.
 */
package mygame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayedSubAccountBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import java.text.DecimalFormat

class RoleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class RoleViewHolder(val binding: PlayedSubAccountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Backs getItemCount and is indexed by position in onBindViewHolder.
     */
    var items: List<MyGameSubAccount> = emptyList()

    /**
     * Receives the clicked row's root view; no item or position is passed.
     */
    var onItemClickListener: ((View) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Payloads are ignored, so a partial update redraws the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PlayedSubAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoleViewHolder) {
            val item = items[position]
            holder.binding.root.setOnClickListener {
                // The listener is looked up at click time, so setting onItemClickListener after
                // binding still takes effect.
                onItemClickListener?.invoke(it)
            }
            holder.binding.tvSubAccount.text = item.nickname
            val playedRoles = item.roleList
            val size = playedRoles?.size ?: 0
            // Only two role slots exist, so the question mark appears for three or more roles;
            // tapping it shows a long toast.
            holder.binding.ivQuestionMark.visibility = if (size > 2) View.VISIBLE else View.GONE
            holder.binding.ivQuestionMark.setOnClickListener {
                ToastUtils.showLongToastAsync(App.getContextString(R.string.fragment_me_toast_show_sub_account_limit))
            }
            // Formatted to two decimals, so a realPayAmount of 8 shows as "8.00".
            holder.binding.tvTotalPayAmount.text = App.getContextFormattedString(R.string.fragment_me_label_total_pay_amount, DecimalFormat("0.00").format(item.realPayAmount))
            // getOrNull lets lists with zero or one role pass without failing; a missing role
            // hides both its name and its zone view.
            val role1 = playedRoles?.getOrNull(0)
            holder.binding.tvRoleName1.visibility = if (role1 == null) View.GONE else View.VISIBLE
            val level1 = parseLevel(role1?.roleLevel)
            // A level of 0 or less, including the -1 from parseLevel, shows the name alone. For
            // example, roleLevel "35" shows the name with 35 through the format string, while
            // "abc" shows only the name.
            holder.binding.tvRoleName1.text = if (level1 > 0) {
                App.getContextFormattedString(R.string.fragment_me_label_user_and_level, role1?.roleName ?: "", level1)
            } else {
                "${role1?.roleName ?: ""}"
            }
            holder.binding.tvRoleZoneService1.visibility = if (role1 == null) View.GONE else View.VISIBLE
            holder.binding.tvRoleZoneService1.text = role1?.zoneService ?: ""

            val role2 = playedRoles?.getOrNull(1)
            holder.binding.tvRoleName2.visibility = if (role2 == null) View.GONE else View.VISIBLE
            val level2 = parseLevel(role2?.roleLevel)
            holder.binding.tvRoleName2.text = if (level2 > 0) {
                App.getContextFormattedString(R.string.fragment_me_label_user_and_level, role2?.roleName ?: "", level2)
            } else {
                "${role2?.roleName ?: ""}"
            }
            holder.binding.tvRoleZoneService2.visibility = if (role2 == null) View.GONE else View.VISIBLE
            holder.binding.tvRoleZoneService2.text = role2?.zoneService ?: ""
        }
    }

    // Missing, empty or non-numeric levels count as -1
    private fun parseLevel(level: String?): Int {
        // toIntOrNull turns "12" into 12 and gives null for "1.5", which then becomes -1.
        return if (level === null || level.isEmpty()) -1 else level.toIntOrNull() ?: -1
    }
}
