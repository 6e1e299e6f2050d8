/*
 * Binds each Dorsania item into a row inflated from the item_my_dorsania layout through data
 * binding. Binding sets the item as the view model, then sets the status label by hand and makes
 * the title open the gift dialog with the item's code and the adapter's pageTrack.
 */
package app.dorsania

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameSummaryBinding as ItemMyDorsaniaBinding
import app.model2.Dorsania
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class DorsaniaAdapter(private val pageTrack: PageTrack) : BaseListAdapter<Dorsania>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is DorsaniaViewHolder) {
            holder.binding.let {
                it.viewModel = item
                // Flushes pending binding work now, so the text and visibility set below are
                // applied after it.
                it.executePendingBindings()
                it.statusText.text = it.statusText.context.getString(R.string.item_my_dorsania_label_usage_limit, item.subUserName)
                // An empty subUserName hides the label, so the formatted text is set but not
                // shown.
                it.statusText.visibility = if (item.subUserName.isEmpty()) View.GONE else View.VISIBLE
                it.titleText.setOnClickListener {
                    // A null game passes an empty game name. The listener is replaced on each
                    // bind, so it uses the item bound to this row.
                    DialogHelper.openGiftDialog(holder.binding.root.context, item.code, item.exchangeContent, item.name, item.game?.gameName
                            ?: "", item.gameId, pageTrack)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Requires the parent's context to be an Activity; the cast throws otherwise.
        val binding = DataBindingUtil.inflate<ItemMyDorsaniaBinding>((parent.context as Activity).layoutInflater, R.layout.item_my_dorsania, parent, false)
        return DorsaniaViewHolder(binding)
    }

    class DorsaniaViewHolder(val binding: ItemMyDorsaniaBinding) : RecyclerView.ViewHolder(binding.root)
}
