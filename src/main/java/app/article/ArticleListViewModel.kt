package app.article

import android.app.Application
import app.api.ApiManager
import app.model2.Article
import io.reactivex.Single
import ui.list.BasePagingViewModel

class ArticleListViewModel(application: Application) : BasePagingViewModel<Article>(
    application, 20
) {
    var keyword = ""
    var sort = ""
    var category = ""

    override fun loadPage(page: Int): Single<List<Article>> {
        // Page size 20 must match the value passed to the base class, which likely uses it to
        // detect the last page.
        return ApiManager.appService.getGameArticles(keyword, page, 20, sort, category)
    }

    override fun transform(listData: List<Article>): List<Article> {
        return listData
    }
}
