/*
 * Loads the wall list for the paging ListViewModel. On a first load or after refresh it asks for
 * one large page of 100 and keeps a random, game-distinct selection of up to 20. Later pages are
 * fetched 20 at a time and passed through unchanged. refresh resets this state and sets
 * pendingScrollToTop for the adapter.
 */
package com.gh.zqzs.view.game.evreVo

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.EvreVoEntity

import io.reactivex.Single

@Suppress("WeakerAccess")
class EvreVoListViewModel(
        application: Application,
        val apiService: ApiService,
        appExecutor: AppExecutor
) : ListViewModel<EvreVoEntity, EvreVoEntity>(application, 20) {
    /**
     * The size and page sent to the server; refresh sets them back to 100 and 1.
     */
    private var requestPageSize = 100
    private var pageIndex = 1
    private var firstLoad = true
    var pendingScrollToTop = false


    /**
     * Math.random is in [0, 1), so maxIndex 100 yields 0 to 99.
     */
    private fun randomIndex(maxIndex: Int) = (Math.random() * maxIndex).toInt()

    // The first request loads 100 entries at once; afterwards paging continues from page 6 with 20 per page.
    override fun loadPage(page: Int): Single<List<EvreVoEntity>> {
        // The page argument is ignored; pageIndex++ sends the current value and then increments.
        // After the first request (page 1, size 100), page 6 at size 20 follows, since those 100
        // entries equal pages 1 to 5 of 20.
        return apiService.getEvreVoList(pageIndex++, requestPageSize).also {
            if (firstLoad) {
                requestPageSize = 20
                pageIndex = 6
            }
        }
    }


    // On the first load, pick up to 20 random entries with distinct games (giving up after 100 tries).
    override fun convert(listData: List<EvreVoEntity>): List<EvreVoEntity> {
        val list = arrayListOf<EvreVoEntity>()
        if (firstLoad) {
            firstLoad = false
            var loopTime = 0
            var entity: EvreVoEntity
            // Used as a set of gameIds; a null gameId is a valid key, so all entries without a
            // game share one slot.
            val hashMap = hashMapOf<String?, String?>()
            val listSize = listData.size
            // Draws are with replacement and a repeated game is skipped. For example, 100 entries
            // over 8 games yield at most 8 items, and the loop stops after 100 draws.
            if (listSize > 20) {
                loop@ do {
                    loopTime++
                    entity = listData[randomIndex(listSize)]
                    if (!hashMap.containsKey(entity.gameId)) {
                        hashMap[entity.gameId] = entity.gameId
                        list.add(entity)
                        if (list.size == 20 || loopTime == 100) break@loop
                    } else {
                        if (loopTime == 100) break@loop
                    }
                } while (true)
            } else {
                // With 20 or fewer entries, the first entry of each game is kept in server order.
                for (ite in listData) {
                    if (!hashMap.containsKey(ite.gameId)) {
                        hashMap[ite.gameId] = ite.gameId
                        list.add(ite)
                    }
                }
            }
            // The repository's items are replaced by the selection, so the entries not picked are
            // not kept there.
            repository.items.let {
                it.clear()
                it.addAll(list)
            }
        } else
            list.addAll(listData)
        return list
    }

    override fun refresh() {
        requestPageSize = 100
        pageIndex = 1
        firstLoad = true
        pendingScrollToTop = true
        super.refresh()
    }
}
