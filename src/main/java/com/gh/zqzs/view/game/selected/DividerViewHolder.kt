/*
 * Binds one divider row of a RecyclerView. The Divider's dp values become pixel padding above and
 * below the row and the height of the divider line.
 */
package com.gh.zqzs.view.game.selected

import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.data.Divider
import com.gh.zqzs.databinding.ItemDividerBinding

class DividerViewHolder(private val binding: ItemDividerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindDivider(dividerData: Divider) {
        binding.root.setPadding(0, DisplayUtils.dpToPx(dividerData.top), 0, DisplayUtils.dpToPx(dividerData.bottom))
        // The layoutParams are read, changed and then set back, because assigning them again is
        // what makes the view lay out with the new height.
        val layoutParams = binding.divider.layoutParams
        layoutParams.height = DisplayUtils.dpToPx(dividerData.height)
        binding.divider.layoutParams = layoutParams
    }
}
