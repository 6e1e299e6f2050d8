/*
 * Expands a column's function tags when its expand text is clicked. The text is hidden, the column
 * is flagged as expanded with tips off, and one tag view per tag is appended to the vertical
 * container. The horizontal container is then swapped for the vertical one.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.GameDetailItemData
import com.gh.zqzs.databinding.ItemColumnFunctionTagBinding
import com.gh.zqzs.databinding.ItemCustomColumnBinding

internal class ColumnTagsExpandListener(
        private val textView: TextView,
        private val binding: ItemCustomColumnBinding,
        private val adapter: GameDetailAdapter,
        private val data: GameDetailItemData) : View.OnClickListener {
    override fun onClick(view: View?) {
        textView.visibility = View.GONE
        data.column.showingTips = false
        data.column.expandTags = true
        for (columnIcon in data.column.tags) {
            // This local binding shadows the item binding field, which the loop reaches through
            // this.binding.
            val binding = DataBindingUtil.inflate<ItemColumnFunctionTagBinding>(
                    adapter.layoutInflater, R.layout.item_column_function_tag, null, false)
            binding.icon = columnIcon
            val tagColor = columnIcon.color
            if (!tagColor.isNullOrBlank()) {
                binding.nameView.setTextColor(adapter.parseTagColor(tagColor))
            }
            // The container is appended to without being cleared, so it gains one view per tag on
            // each click.
            this.binding.functionTagContainerV.addView(binding.root)
        }
        this.binding.functionTagContainerH.visibility = View.GONE
        this.binding.functionTagContainerV.visibility = View.VISIBLE
    }
}
