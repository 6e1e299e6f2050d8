/*
 * Handles a click on an image-and-text article item: it looks up the article at the position given
 * at construction in the adapter's current list and opens it by id through IntentUtils, with the
 * binding root's context.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.databinding.ItemArticleImageAndTextBinding

class ArticleImageTextClickListener(private val binding: ItemArticleImageAndTextBinding,
                                    private val adapter: GameDetailAdapter.ArticleListAdapter,
                                    private val position: Int,
                                    holder: RecyclerView.ViewHolder)
    : View.OnClickListener {

    override fun onClick(v: View) {
        IntentUtils.openArticle(binding.root.context, adapter.getArticles()[position].id)
    }
}
