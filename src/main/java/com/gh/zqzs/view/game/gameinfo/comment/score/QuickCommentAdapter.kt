/*
 * Shows QuickComment entries as rows inflated from item_quick_comment through data binding, and
 * passes a tapped row's word to ScoreFragment.submitQuickComment, which posts it at once. The
 * owner must set items before the list is laid out, and must set fragment for taps to do anything.
 */
package com.gh.zqzs.view.game.gameinfo.comment.score

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.QuickComment
import com.gh.zqzs.databinding.ItemQuickCommentBinding

class QuickCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for a count, because reading a lateinit
     * property before it is set throws.
     */
    lateinit var items: List<QuickComment>
    /**
     * While null, tapping a row does nothing.
     */
    var fragment: ScoreFragment? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuickCommentItemHolder) {
            holder.binding.quickComment = items[position]

            // Looks up items[position] when the tap happens, and that entry's word must be
            // non-null.
            holder.binding.root.setOnClickListener {
                if (fragment is ScoreFragment) {
                    (fragment as ScoreFragment).submitQuickComment(items[position].word!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemQuickCommentBinding = DataBindingUtil.inflate(
            (parent.context as Activity).layoutInflater,
            R.layout.item_quick_comment, parent, false
        )
        return QuickCommentItemHolder(binding)
    }

    class QuickCommentItemHolder(val binding: ItemQuickCommentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
