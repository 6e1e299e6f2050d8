/*
 * Shows paged articles as data-bound rows, and opens each article's web page in a web view when
 * its row is tapped. The page URL is built from the tapped item's id.
 */
package com.gh.zqzs.view.discover.article

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Article
import com.gh.zqzs.databinding.ItemArticleBinding

class ArticleListAdapter : ListAdapter<Article>() {

    class ArticleViewHolder(
            val binding: ItemArticleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Requires the parent's context to be an Activity; any other context type fails the cast.
         */
        val binding = DataBindingUtil.inflate<ItemArticleBinding>((parent.context as Activity).layoutInflater,
                R.layout.item_article, parent, false)
        return ArticleViewHolder(binding)
    }

    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Article, position: Int) {
        if (holder is ArticleViewHolder) {
            val binding = holder.binding
            binding.article = item
            // Applies the binding at once, so a recycled row shows the new article right away
            // instead of on a later frame.
            binding.executePendingBindings()
            // The listener is replaced on every bind and captures the current item, so a recycled
            // row opens the article it now shows.
            binding.root.setOnClickListener {
                IntentUtils.openWebView(binding.root.context,
                        "https://static.app.example/h5/v3d5/index.html#/article/${item.id}")
            }
        }
    }
}
