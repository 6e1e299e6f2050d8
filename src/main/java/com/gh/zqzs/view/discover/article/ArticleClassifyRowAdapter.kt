/*
 * Shows one row per article classify, using the rank tab layout for each row. Rows get no data
 * bound and their click listeners are empty, so the list only controls how many rows appear.
 */
package com.gh.zqzs.view.discover.article

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.ArticleClassify

/**
 * classifies is set by the adapter's creator before it is attached; getItemCount throws until then.
 */
class ArticleClassifyRowAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var classifies: List<ArticleClassify>

    class ClassifyItemHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        // The count reads classifies directly; assigning a new list does not notify the adapter by
        // itself.
        return classifies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClassifyItemHolder) {
            // clicks are accepted but do nothing
            holder.itemView.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Requires the RecyclerView's context to be an Activity; any other context type fails the
        // cast with ClassCastException.
        val view = (parent.context as Activity).layoutInflater.inflate(
                R.layout.item_rank_tab, parent, false)
        return ClassifyItemHolder(view)
    }
}
