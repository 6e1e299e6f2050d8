/*
 * Loads new-game groups for the current testType and query and flattens them into rows for
 * NewGameListAdapter. loadPage ignores its page number, so each load requests the whole list with
 * the current filter. convert rebuilds the rows from scratch each time. It also records the row
 * positions of the yesterday, today and tomorrow headers, the first group two or more days ahead,
 * and the date-1 header; callers read these through the public getters.
 */
package com.gh.zqzs.view.game.newgame

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.data.NewGameItem
import io.reactivex.Single

class NewGameListViewModel(application: Application,
                           private var apiService: ApiService,
                           private var appExecutor: AppExecutor) :
        ListViewModel<NewGameItem, NewGameListItemData>(application, 200) {

    private var itemIndex = 0
    var todayIndex = 0
        private set
    var yesterdayIndex = 0
        private set
    var tomorrowIndex = 0
        private set
    var unreleasedStartIndex = 0
        private set
    var unreleasedHeaderIndex = 0
        private set

    private var hasUnreleased = false
    var query: String? = null
    val apkController = ApkController(application, appExecutor)
    var testType = "all"
    override fun loadPage(page: Int): Single<List<NewGameItem>> {
        return apiService.getNewGames(testType, query)
    }

    override fun convert(listData: List<NewGameItem>): List<NewGameListItemData> {
        val list = mutableListOf<NewGameListItemData>()
        // Every index is reset before each conversion, so a day missing from the new data leaves
        // its index at 0 instead of a stale position. An empty input yields no rows and all
        // indexes at 0.
        itemIndex = 0
        todayIndex = 0
        yesterdayIndex = 0
        tomorrowIndex = 0
        unreleasedStartIndex = 0
        unreleasedHeaderIndex = 0
        hasUnreleased = false

        // Every group except the last gets a header with its own date; the last group always goes
        // under the fixed date-1 header.
        listData.forEachIndexed { index, newGameItem ->
            if (index != listData.size - 1) {
                // Each index is captured before the header row is added, so it points at that
                // day's date header.
                if (TimeUtils.isSameDay(newGameItem.date, System.currentTimeMillis() - 86400000)) {
                    yesterdayIndex = itemIndex
                }
                if (TimeUtils.isSameDay(newGameItem.date, System.currentTimeMillis())) {
                    todayIndex = itemIndex
                }
                if (TimeUtils.isSameDay(newGameItem.date, System.currentTimeMillis() + 86400000)) {
                    tomorrowIndex = itemIndex
                }
                // getDayStartMillis is divided by 1000 to compare against date in seconds. Only
                // the first group dated on or after the start of the day after tomorrow sets
                // unreleasedStartIndex.
                if (!hasUnreleased && newGameItem.date >= TimeUtils.getDayStartMillis(System.currentTimeMillis() + 86400000 * 2) / 1000) {
                    hasUnreleased = true
                    unreleasedStartIndex = itemIndex
                }

                list.add(NewGameListItemData(date = newGameItem.date))
                itemIndex += 1
                // A group with no games still takes two rows: its header and a placeholder.
                if (newGameItem.games.isEmpty()) {
                    list.add(NewGameListItemData(noGame = ""))
                    itemIndex += 1
                } else {
                    newGameItem.games.forEach { game ->
                        list.add(NewGameListItemData(game = game))
                        itemIndex += 1
                    }
                }
            } else {
                // The last group is shown under the "undetermined" header (date = 1)
                if (!hasUnreleased) {
                    // If no earlier group was two or more days ahead, a date-0 header and a
                    // placeholder go in first. Example: a today group with one game fills rows 0
                    // and 1; the date-0 header lands at 2 and the placeholder at 3. That gives
                    // unreleasedStartIndex 2 and unreleasedHeaderIndex 4.
                    hasUnreleased = true
                    unreleasedStartIndex = itemIndex
                    list.add(NewGameListItemData(date = 0))
                    list.add(NewGameListItemData(noGame = ""))
                    itemIndex += 2
                }
                unreleasedHeaderIndex = itemIndex
                list.add(NewGameListItemData(date = 1))
                itemIndex += 1

                if (newGameItem.games.isEmpty()) {
                    list.add(NewGameListItemData(noGame = ""))
                    itemIndex += 1
                } else {
                    newGameItem.games.forEach { game ->
                        list.add(NewGameListItemData(game = game))
                        itemIndex += 1
                    }
                }
            }
        }
        return list
    }
}
