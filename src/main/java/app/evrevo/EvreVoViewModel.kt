/*
 * Supplies wall entries, over-fetching on the first load and sampling from that batch. Page 1 of
 * 100 entries is requested first. Later calls ask for pages of 20 starting at page 6, which
 * continue right after those 100 entries. transform clears firstLoad, so it must run between the
 * first loadPage and the next one. refresh resets all of this and flags the adapter to scroll up.
 */
package app.evrevo

import android.app.Application
import app.api.ApiManager
import app.model2.WallEntity
import io.reactivex.Single
import ui.list.ListViewModel

class EvreVoViewModel(application: Application) : ListViewModel<WallEntity, WallEntity>(application, 20) {
    /**
     * Set by refresh, then read and cleared by the adapter's setData.
     */
    var shouldScrollToTop = false
    private var requestPageSize = 100
    private var pageNumber = 1
    private var firstLoad = true

    var keyword = ""

    /**
     * Math.random is in [0, 1), so the result lies in 0 until bound.
     */
    private fun randomIndex(bound: Int): Int {
        return (Math.random() * bound).toInt()
    }

    override fun loadPage(page: Int): Single<List<WallEntity>> {
        // The post-increment sends the current page, then advances it. The first call sends page
        // 1, and the page is then overwritten with 6 (page 6 of 20 covers entries 101 to 120).
        val single = ApiManager
            .appService
            .getAmwaysComments(pageNumber++, requestPageSize, keyword)

        // The first request fetches 100 entries at once; later pages of 20 continue after them
        if (firstLoad) {
            requestPageSize = 20
            pageNumber = 6
        }

        return single
    }


    // On the first load, picks up to 20 random entries with distinct content
    // (keeping the first entry when a keyword is set)
    override fun transform(listData: List<WallEntity>): List<WallEntity> {
        val activeCommentIds = mutableListOf<WallEntity>()
        if (firstLoad) {
            var i = 0
            firstLoad = false
            val existedTexts = mutableListOf<String>()
            if (listData.size > 20) {
                var searched = 0
                // With a keyword, the first result is always kept, and searched raises the target
                // to 21.
                if (keyword.isNotEmpty() && listData.isNotEmpty()) {
                    val wallEntity = listData.first()
                    existedTexts.add(wallEntity.content ?: "")
                    activeCommentIds.add(wallEntity)
                    i += 1
                    searched = 1
                }
                // Draws are random with replacement, and entries whose content is already taken
                // are skipped. Null content counts as "", so all null-content entries collapse
                // into one. The loop stops at the target count or when i reaches 100, which is 100
                // draws without a keyword and 99 with one.
                while (true) {
                    i += 1

                    val wallEntity = listData[randomIndex(listData.size)]
                    if (existedTexts.contains(wallEntity.content ?: "").not()) {
                        existedTexts.add(wallEntity.content ?: "")
                        activeCommentIds.add(wallEntity)
                    }

                    if (activeCommentIds.size == 20 + searched || i == 100) {
                        // Cleared here so later pages load without the keyword. The branch for 20
                        // or fewer entries leaves it set.
                        keyword = ""
                        break
                    }
                }
            } else {
                // With 20 or fewer results, all are kept in order, minus repeated content.
                listData.forEach {
                    if (existedTexts.contains(it.content ?: "").not()) {
                        existedTexts.add(it.content ?: "")
                        activeCommentIds.add(it)
                    }
                }
            }
            // Replaces the pager's stored list with the chosen entries.
            pager.dataList.clear()
            pager.dataList.addAll(activeCommentIds)
        } else {
            // Later pages pass through unchanged.
            activeCommentIds.addAll(listData)
        }

        return activeCommentIds
    }

    /**
     * State is reset before super.refresh so the reload runs with first-load parameters.
     */
    override fun refresh() {
        requestPageSize = 100
        pageNumber = 1
        firstLoad = true
        shouldScrollToTop = true

        super.refresh()
    }
}
