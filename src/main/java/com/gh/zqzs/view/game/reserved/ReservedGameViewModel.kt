package com.gh.zqzs.view.game.reserved

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Game

import io.reactivex.Single

class ReservedGameViewModel(application: Application,
                            private var apiService: ApiService,
                            private var executor: AppExecutor) :
        ListViewModel<Game, Game>(application, 20) {

    init {
        // A successful login reloads the list from the first page.
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe { loadInitial() })
    }

    val apkController = ApkController(application, executor)

    /**
     * In-place quicksort of ls from low to high in ascending order; every slot in that range must be
     * non-null. An empty range (low > high) returns at once.
     */
    private fun quickSort(low: Int, high: Int, ls: Array<Long?>) {
        if (low > high)
            return
        val pivot = ls[low]!!
        var i = low
        var j = high
        var temp: Long?
        while (i != j) {
            // The right index moves first, so when i and j meet, ls[i] is not larger than the
            // pivot and can be swapped into ls[low].
            while (i < j && ls[j]!! >= pivot)
                j--

            while (i < j && ls[i]!! <= pivot)
                i++
            if (i < j) {
                temp = ls[i]
                ls[i] = ls[j]
                ls[j] = temp
            }
        }
        ls[low] = ls[i]
        ls[i] = pivot
        quickSort(low, i - 1, ls)
        quickSort(i + 1, high, ls)
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getGameReservations(page, pageSize)
    }

    override fun convert(listData: List<Game>): List<Game> {
        val gameList =  ArrayList<Game>(listData)
        val iterator = gameList.iterator()
        while (iterator.hasNext()) {
            val game = iterator.next()
            // Games with status "off" are dropped before grouping; games whose download status is
            // neither "on" nor "reservation" are also left out of the result.
            if (game.status == "off") {
                iterator.remove()
            }
        }

        // online times are bumped until unique so they can serve as sort keys
        val canDownloadGameMap = linkedMapOf<Long, Int>()
        val canNotDownloadGameMap = linkedMapOf<Long, Int>()
        gameList.forEachIndexed { index, game ->
            if (game.downloadStatus == "on") {
                // On a clash the time is bumped by one, then by one more for each later key in
                // insertion order that equals the new value. Keys 100 and 101 with a new 100 give
                // 102. This repeats until the time matches no existing key, so no entry is
                // overwritten.
                while (canDownloadGameMap.containsKey(game.onlineTime)) {
                    game.onlineTime = game.onlineTime + 1L
                    for (entry in canDownloadGameMap.entries) {
                        if (entry.key == game.onlineTime) {
                            game.onlineTime = game.onlineTime + 1L
                        }
                    }
                }
                canDownloadGameMap[game.onlineTime] = index
            } else if (game.downloadStatus == "reservation") {
                while (canNotDownloadGameMap.containsKey(game.onlineTime)) {
                    game.onlineTime = game.onlineTime + 1L
                    for (entry in canNotDownloadGameMap.entries) {
                        if (entry.key == game.onlineTime) {
                            game.onlineTime = game.onlineTime + 1L
                        }
                    }
                }
                canNotDownloadGameMap[game.onlineTime] = index
            }
        }
        var canDownloadTimes = arrayOfNulls<Long>(0)
        for (entry in canDownloadGameMap.entries) {
            canDownloadTimes = canDownloadTimes.plus(entry.key)
        }
        var canNotDownloadTimes = arrayOfNulls<Long>(0)
        for (entry in canNotDownloadGameMap.entries) {
            canNotDownloadTimes = canNotDownloadTimes.plus(entry.key)
        }
        // Downloadable games come first, each group ordered by ascending online time; passing size
        // minus 1 lets empty groups sort as a no-op.
        quickSort(0, canDownloadTimes.size.minus(1), canDownloadTimes)
        quickSort(0, canNotDownloadTimes.size.minus(1), canNotDownloadTimes)
        val tempList = ArrayList<Game>()
        for (i in canDownloadTimes.indices) {
            // Sorted keys are mapped back to their positions in the filtered list.
            val pos = canDownloadGameMap[canDownloadTimes[i]]!!
            tempList.add(gameList[pos])
        }
        for (i in canNotDownloadTimes.indices) {
            val pos = canNotDownloadGameMap[canNotDownloadTimes[i]]!!
            tempList.add(gameList[pos])
        }
        return tempList
    }

}
