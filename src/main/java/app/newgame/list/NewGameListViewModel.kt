/*
 * Fetches the new-game schedule for the current filterType and keyword and flattens it into
 * adapter rows. Each day gets one header row, followed by its games or by a single placeholder.
 * While flattening, it records the positions of the yesterday, today and tomorrow headers and of
 * the first later day, which the adapter reads on clicks. Refresh and reload bus events are
 * forwarded to refreshEvent.
 */
package app.newgame.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.model2.NewGameItem
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.cache.CacheManager
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.view.MainActivity
import io.reactivex.Observable
import io.reactivex.Single
import ui.list.BasePagingViewModel

class NewGameListViewModel(application: Application) : BasePagingViewModel<NewGameItem, NewGameListItemData>(application, 200) {

    private var lastDate = 0L

    /**
     * Running position of the next row to be added; it equals the list's size during transform.
     */
    private var index = 0

    /**
     * These four hold header row positions set in transform. A day with no header keeps its reset
     * value: 0 for the first three and -1 for afterTomorrowPosition.
     */
    var yesterdayPosition = 0
        private set

    var todayPosition = 0
        private set

    var tomorrowPosition = 0
        private set

    var afterTomorrowPosition = 0
        private set

    /**
     * Ensures that only the first day on or after the start of the day after tomorrow sets
     * afterTomorrowPosition.
     */
    private var hasFutureFound = false

    // Subscribed before the filter type and refresh event are initialized
    init {
        // Subscribes only when the top activity is MainActivity. Both event types post true
        // through postValue, which may be called from any thread, and the subscription is kept in
        // compositeDisposable.
        if (CacheManager.getInstance().topActivity is MainActivity) {
            compositeDisposable.add(Observable.merge(RxBus.toObservable(BusEvent.RefreshEvent::class.java),
                    RxBus.toObservable(BusEvent.ReloadEvent::class.java))
                    .subscribe { refreshEvent.postValue(true) })
        }
    }

    var filterType = "all"

    var keyword: String? = null

    var needsRefresh = false

    val refreshEvent = MutableLiveData<Boolean>()

    /**
     * The page number is ignored; every call requests the full list for filterType and keyword.
     */
    override fun loadPage(page: Int): Single<List<NewGameItem>> {
        return ApiManager.appService.getNewGames(filterType, keyword)
    }

    /**
     * Suppose yesterday has one game, today one, tomorrow none and the day after one. The rows are
     * header 0, game 1, header 2, game 3, header 4, placeholder 5, header 6, game 7, so the four
     * positions are 0, 2, 4 and 6.
     */
    override fun transform(listData: List<NewGameItem>): List<NewGameListItemData> {
        val list = mutableListOf<NewGameListItemData>()
        lastDate = 0L
        index = 0
        yesterdayPosition = 0
        todayPosition = 0
        tomorrowPosition = 0
        afterTomorrowPosition = -1
        hasFutureFound = false
        listData.forEachIndexed { _, game ->
            if (DateUtils.isSameDay(game.date, System.currentTimeMillis() - 24 *  3600 * 1000)) {
                yesterdayPosition = index
            }
            if (DateUtils.isSameDay(game.date, System.currentTimeMillis())) {
                todayPosition = index
            }
            if (DateUtils.isSameDay(game.date, System.currentTimeMillis() + 24 *  3600 * 1000)) {
                tomorrowPosition = index
            }
            if (hasFutureFound.not() && game.date >= DateUtils.getDayStart(System.currentTimeMillis() + 2 * 24 *  3600 * 1000) / 1000) {
                hasFutureFound = true
                afterTomorrowPosition = index
            }
            list.add(NewGameListItemData(date = game.date))
            index++
            if (game.games.isEmpty()) {
                list.add(NewGameListItemData(noGame = ""))
                index++
            } else {
                game.games.forEach {
                    list.add(NewGameListItemData(game = it))
                    index++
                }
            }
        }
        return list
    }

    companion object
}
