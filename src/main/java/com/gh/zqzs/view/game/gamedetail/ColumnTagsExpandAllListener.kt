/*
 * Expands a custom column's function tags and marks the column as expanded. It inflates one
 * item_column_function_tag view per tag into the vertical container, colouring the name only when
 * the tag has a non-blank color. It then hides the horizontal container and shows the vertical
 * one.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import androidx.databinding.DataBindingUtil
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.GameDetailItemData
import com.gh.zqzs.databinding.ItemColumnFunctionTagBinding
import com.gh.zqzs.databinding.ItemCustomColumnBinding

internal class ColumnTagsExpandAllListener(
        private val binding: ItemCustomColumnBinding,
        private val adapter: GameDetailAdapter,
        private val data: GameDetailItemData) : View.OnClickListener {
    override fun onClick(view: View?) {
        data.column.expandTags = true
        for (columnIcon in data.column.tags) {
            // The hint is hidden and showingTips is cleared inside the loop, so a column with no
            // tags keeps both its hint and its tip flag.
            binding.tvHint.visibility = View.GONE
            data.column.showingTips = false
            val tagBinding = DataBindingUtil.inflate<ItemColumnFunctionTagBinding>(
                    adapter.layoutInflater, R.layout.item_column_function_tag, null, false)
            tagBinding.icon = columnIcon
            val tagColor = columnIcon.color
            if (!tagColor.isNullOrBlank()) {
                tagBinding.nameView.setTextColor(adapter.parseTagColor(tagColor))
            }
            binding.functionTagContainerV.addView(tagBinding.root)
        }
        binding.functionTagContainerH.visibility = View.GONE
        binding.functionTagContainerV.visibility = View.VISIBLE
    }
}
