/*
 * Opens the article at the stored position of the adapter's article list when the item is clicked,
 * using the binding's root view as context.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import com.gh.zqzs.common.util.IntentUtils
import app.binding.ItemArticleForGameDetailBinding

class ArticleClickListener(
        private val binding: ItemArticleForGameDetailBinding,
        private val adapter: GameDetailAdapter.ArticleListAdapter,
        private val position: Int)
    : View.OnClickListener {

    override fun onClick(v: View) {
        IntentUtils.openArticle(binding.root.context, adapter.getArticles()[position].id)
    }
}
