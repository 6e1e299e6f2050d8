/*
 * Binds gift items to rows inflated from item_game_dorsania, and makes each row open the game
 * detail screen when tapped. The screen is opened for the bound item's id, with the fragment's
 * page track merged with a fixed tab label.
 */
package app.gift

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.view.ViewGroup
import app.binding.BaseViewDataBinding
import app.model2.Dorsania
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import ui.list.BaseListAdapter

class GiftAdapter(private val mFragment: GiftListFragment, private val mViewModel: GiftViewModel) :
        BaseListAdapter<Dorsania>() {

    /**
     * Items match by dorsaniaId alone, so a gift whose other fields change is treated as the same row
     * and updated in place.
     */
    override fun areItemsTheSame(oldItem: Dorsania, newItem: Dorsania): Boolean {
        return oldItem.id == newItem.id
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity to get the inflater, so the list must live in
        // an Activity context or this cast throws.
        val binding = DataBindingUtil.inflate<BaseViewDataBinding>((parent.context as Activity).layoutInflater, R.layout.item_game_dorsania, parent, false)
        return GiftViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is GiftViewHolder) {
            holder.binding.apply {
                model = item
                // Applies the new model at once, so a recycled row does not briefly show the
                // previous item's data.
                executePendingBindings()

                root.setOnClickListener { view ->
                    val id = model?.id
                    IntentNavigator.openGameDetail(view.context, id, mFragment.getPageTrack().merge("礼包中心-按游戏Tab"))
                }
            }
        }
    }

    class GiftViewHolder(val binding: BaseViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
