/*
 * Pages comments for entityId, 20 per page, through getGameComments with UserManager.userId and
 * passes them on unchanged. deleteComment removes a comment only from the local list and makes no
 * network call.
 */
package app.comment

import android.app.Application
import app.api.ApiManager
import app.model2.Comment
import app.account3.UserManager
import io.reactivex.Single
import ui.list.BasePagingViewModel

class CommentReplyViewModel(application: Application) : BasePagingViewModel<Comment, Comment>(application, 20) {

    var entityId = ""

    override fun loadPage(page: Int): Single<List<Comment>> {
        return ApiManager.appService.getGameComments(
            entityId,
            page,
            20,
            UserManager.userId
        )
    }

    override fun transform(listData: List<Comment>): List<Comment> {
        return listData
    }

    /**
     * Removes every entry with the given id, duplicates included, from pager.dataList in place,
     * then publishes the filtered copy. For example, ids [a, b, a] with a deleted leave [b]. Does
     * nothing when dataList is null.
     */
    fun deleteComment(commentId: String) {
        val list: List<Comment>? = pager.dataList
        if (list != null) {
            val mutableList = list.toMutableList()
            mutableList.removeAll { it.commentId == commentId }
            pager.dataList.retainAll(mutableList)
            publishData(mutableList)
        }
    }
}
