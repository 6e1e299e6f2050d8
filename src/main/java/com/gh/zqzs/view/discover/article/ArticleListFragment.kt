package com.gh.zqzs.view.discover.article

import androidx.lifecycle.ViewModelProvider
import app.article.ArticleSearchAdapter
import app.model2.Article
import com.gh.zqzs.common.util.IntentNavigator
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

/**
 * The articles of one classify of a game, those matching a search keyword when one is given.
 */
class ArticleListFragment : BaseListFragment<Article, Article>() {

    private lateinit var mViewModel: app.article.ArticleListViewModel

    private lateinit var mAdapter: ArticleSearchAdapter

    override fun createListAdapter(): BaseListAdapter<Article> {
        mAdapter = ArticleSearchAdapter(pageTrack.merge("文章"))
        return mAdapter
    }

    override fun createViewModel(): ListViewModel<Article, Article> {
        mViewModel = ViewModelProvider(this).get(app.article.ArticleListViewModel::class.java)
        // the game's id, the classify and the search keyword, in the order the request takes them
        mViewModel.keyword = arguments?.getString(IntentNavigator.idKey) ?: ""
        mViewModel.sort = arguments?.getString("classify") ?: ""
        return mViewModel
    }

    fun search(keyword: String) {
        if (!this::mViewModel.isInitialized) return
        mViewModel.category = keyword
        mAdapter.highlightKeyword = keyword
        mViewModel.refresh()
    }
}
