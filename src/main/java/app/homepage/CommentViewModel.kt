/*
 * Loads a user's comments page by page, five per page, and passes them through unchanged.
 */
package app.homepage

import android.app.Application
import app.api.ApiManager
import app.model2.Comment
import io.reactivex.Single
import ui.list.BasePagingViewModel

class CommentViewModel(application: Application) : BasePagingViewModel<Comment, Comment>(application, 5) {

    var filterKey: String = ""

    override fun loadPage(page: Int): Single<List<Comment>> {
        // The page size 5 is written here as well as in the constructor, so both must change
        // together.
        return ApiManager.appService.getUserComments(filterKey, page, 5)
    }

    override fun transform(listData: List<Comment>): List<Comment> {
        return listData
    }
}
