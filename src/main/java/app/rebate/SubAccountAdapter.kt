/*
 * Shows sub-accounts in a list with a single selection tick. The choice lives in selectedItem, and
 * when nothing has been chosen the first item counts as selected. Tapping a row records it and
 * rebinds every row so the tick moves. The footer shows only while selection is enabled.
 */
package app.rebate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubAccountItemBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.getAppColor
import ui.list.BaseListAdapter

class SubAccountAdapter : BaseListAdapter<SubAccount>() {

    private var selectedItem: SubAccount? = null
    private var selectable: Boolean = true

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SubAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubAccountViewHolder(binding)
    }

    fun getSelectedItem(): SubAccount? {
        return selectedItem ?: getItem(0)
    }

    fun setSelectedItem(item: SubAccount?) {
        selectedItem = item
    }

    fun setSelectable(enable: Boolean) {
        selectable = enable
        // Only the last position is rebound when the toggle changes; an empty list has nothing to
        // rebind.
        if (itemCount > 0) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun shouldShowFooter(): Boolean = selectable

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SubAccount, position: Int) {
        if (holder is SubAccountViewHolder) {
            holder.binding.tvSubAccountName.setHtml(HtmlBuilder.getInstance().apply {
                addText(item.nickname ?: "")
                // The last-login label goes on the first row only, and only when the time is
                // neither empty nor "0"; a time of "0" shows the name alone.
                if (position == 0 && !item.lastLoginTime.isNullOrEmpty() && item.lastLoginTime != "0") {
                    addTextRes(R.string.dialog_select_sub_account_label_last_login, HtmlTextStyle(
                        color = R.color.color_219bfd.getAppColor()))
                }
            })
            // Rows are matched by id, so two accounts with equal ids, including two null ids, both
            // show the tick.
            holder.binding.ivSubAccountCheck.isSelected = item.id == getSelectedItem()?.id
            holder.binding.root.setOnClickListener {
                onItemClick(item, it)
            }
        }
    }

    private fun onItemClick(item: SubAccount, view: View) {
        selectedItem = item
        // A non-null payload lets RecyclerView's default animator reuse the same holders instead
        // of cross-fading every row.
        notifyItemRangeChanged(0, itemCount, Unit)
    }

    class SubAccountViewHolder(val binding: SubAccountItemBinding) : RecyclerView.ViewHolder(binding.root)
}
