/*
 * Loads the user's reservations from the API one page at a time and records each game the server
 * marks "reserved" in ReservationUtils. transform then drops games whose status is "off". The view
 * model also cancels several reservations in one request. Each login event reloads from the first
 * page, and the outcome of a cancellation is published through the cancelSuccess flag returned by
 * getCancelSuccess.
 */
package app.reservation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.model2.Game
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.mapToJsonRequestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel

class ReservationViewModel(app: Application) : BasePagingViewModel<Game, Game>(app, 20) {

    /**
     * Starts at false; set to true after a cancellation succeeds and to false after it fails.
     */
    private val cancelSuccess = MutableLiveData<Boolean>(false)

    init {
        // Every login event triggers a reload, so the list follows the newly signed-in account;
        // addDisposable ties the subscription to this view model.
        RxBus.toObservable(RxEvent.LoginEvent::class.java).subscribe {
            loadInitial()
        }.addDisposable()
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService
                .getReservations(page, 20)
                .doOnSuccess { data ->
                    data.forEach {
                        // Only "reserved" entries are recorded, as a side effect before the page
                        // is passed on; games with other statuses are not removed from
                        // ReservationUtils here.
                        if (it.androidStatus == "reserved")
                            ReservationUtils.addReservedGameId(it.gameId)
                    }
                }
    }

    override fun transform(listData: List<Game>): List<Game> {
        val reserved = arrayListOf<Game>()
        // Statuses ["on", "off", null] keep the first and third games, so a null status is kept
        // too.
        listData.forEach { game ->
            if (game.status != "off") reserved.add(game)
        }
        return reserved
    }

    fun cancelReservations(reservationIds: List<String>) {
        // The IDs are sent as one comma-joined string in a JSON body, e.g. ["3", "7"] becomes
        // "3,7" under reservation_ids.
        ApiManager.appService
                .cancelReservation(mapOf(
                        Pair("reservation_ids", reservationIds.joinToString(","))
                ).mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the list is refreshed before the flag is raised; on failure only
                    // the flag changes and the list stays as it was.
                    tapRefresh()
                    cancelSuccess.value = true
                }, {
                    cancelSuccess.value = false
                })
                .addDisposable()
    }

    fun getCancelSuccess() = cancelSuccess
}
