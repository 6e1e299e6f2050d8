/*
 * Pages a game's comments, sorted by hot score or, with reverseOrder, newest first. Each converted
 * page starts with a score row.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.app.Application
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Comment
import io.reactivex.Single

class CommentListViewModel(application: Application,
                           val apiService: ApiService)
    : ListViewModel<Comment, CommentListItemData>(application, 20) {
    var reverseOrder: Boolean = false

    var gameId: String = ""

    private val sortOrder: String
        get() {
            // Defaults to sorting by hot score, descending.
            return if (reverseOrder) "created_time:-1" else "hot:-1"
        }

    override fun loadPage(page: Int): Single<List<Comment>> {
        return apiService.getGameComments(gameId, page, pageSize, sortOrder)
    }

    override fun convert(listData: List<Comment>): List<CommentListItemData> {
        val data = mutableListOf<CommentListItemData>().apply {
            // Example: a page of 2 comments gives 3 rows: the score marker, then both comments.
            add(CommentListItemData(score = "score"))
        }
        for (item in listData) {
            data.add(CommentListItemData(comment = item))
        }
        return data
    }
}
