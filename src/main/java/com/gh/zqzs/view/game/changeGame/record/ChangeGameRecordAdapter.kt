/*
 * Adapts a list of change-game records for a RecyclerView, with one title row placed above the
 * records. setData puts a Unit before non-empty input, and getItemType maps records to the record
 * type and every other item to the title type. createItemViewHolder inflates the matching binding
 * for that type. Only record rows are bound: their description is built as HTML with the welfare
 * total highlighted, and a tap is forwarded to the listener supplied by the owning screen.
 */
package com.gh.zqzs.view.game.changeGame.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.list.BaseListAdapter
import app.binding.ChangeGameRecordBinding
import app.binding.ChangeRecordTitleBinding
import app.data.ChangeGameRecord
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ResourceUtils.getAppColor

/**
 * 转游记录
 * */
class ChangeGameRecordAdapter(private val listener: OnRecordClickListener) :
    BaseListAdapter<Any>() {

    /**
     * Implemented by the host screen to react when a record row is tapped.
     */
    interface OnRecordClickListener {
        fun onRecordClick(data: ChangeGameRecord)
    }

    companion object {
        /**
         * View-type keys returned by getItemType and checked again in createItemViewHolder.
         */
        private const val TYPE_TITLE = 1
        private const val TYPE_RECORD = 2
    }

    /**
     * Any two Unit headers, or any two records, count as the same item whatever their content;
     * other pairs defer to the base rule.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is Unit && newItem is Unit) {
            return true
        }
        if (oldItem is ChangeGameRecord && newItem is ChangeGameRecord) {
            return true
        }
        return super.areItemsTheSame(oldItem, newItem)
    }

    /**
     * The Unit header and anything else that is not a record fall to the title type.
     */
    override fun getItemType(item: Any): Int {
        return if (item is ChangeGameRecord) {
            TYPE_RECORD
        } else {
            TYPE_TITLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Title rows have nothing to bind, so only record holders are handled.
        if (holder is RecordViewHolder) {
            // If a record holder is somehow given a non-record item, binding is skipped instead of
            // throwing a cast error.
            val recordData = item as? ChangeGameRecord ?: return
            holder.binding.apply {
                setData(recordData)
                // The text wraps the total between two string resources, so a total of 30 renders
                // "30" in red, bold, at 16dp between the two labels.
                tvDesc.setHtml(
                    HtmlBuilder.create()
                        .addTextRes(R.string.fragment_change_game_record_label_welfare_value_1)
                        .addText(
                            recordData.totalWelfareValue.toString(),
                            HtmlTextStyle(
                                color = getAppColor(R.color.color_ff4455),
                                isBold = true,
                                fontSize = ScreenUtils.dpToPx(16F)
                            )
                        )
                        .addTextRes(R.string.fragment_change_game_record_label_welfare_value_2)
                )
                // The listener is reset on every bind, so a recycled row reports the record it
                // currently shows.
                root.setOnClickListener {
                    listener.onRecordClick(recordData)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the title gets a record holder.
        return if (viewType == TYPE_TITLE) {
            HeaderViewHolder(
                ChangeRecordTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            RecordViewHolder(
                ChangeGameRecordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Replaces the whole list and redraws it; for example, 3 records become 4 items, header
     * included, and 4 is passed to setLastSize.
     */
    override fun setData(list: List<Any>) {
        // 加头部标题
        if (list.isEmpty()) {
            // Empty input leaves the list truly empty, with no lone header row.
            items = ArrayList()
            setLastSize(0)
            notifyDataSetChanged()
            onListChanged()
            return
        }
        items = ArrayList(
            listOf(Unit) + list
        )
        setLastSize(items.size)
        notifyDataSetChanged()
        onListChanged()
    }

    private class RecordViewHolder(val binding: ChangeGameRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class HeaderViewHolder(private val binding: ChangeRecordTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
