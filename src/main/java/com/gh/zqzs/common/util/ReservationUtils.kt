/*
 * Keeps a thread-safe in-memory set of reserved game ids, filled from the first page of
 * reservations and rebuilt on login and logout. Each rebuild clears the set and emits a change,
 * then emits again once the fetch succeeds. Single additions or removals emit nothing.
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import java.util.Collections
import app.model2.Game

object ReservationUtils {

    /**
     * The flow has no replay or buffer, so emit suspends until every current collector takes the
     * value, and onChanged blocks its thread for that time.
     */
    private val changeFlow = MutableSharedFlow<Unit>()

    val changes: SharedFlow<Unit>
        get() = changeFlow

    private var reservedGameIds: MutableSet<String> = Collections.synchronizedSet(hashSetOf<String>())

    /**
     * Stays false until a fetch succeeds, so until then each query starts another fetch.
     */
    private var loaded = false

    private fun reset() {
        reservedGameIds.clear()
        onChanged()
        loadReservations()
    }

    private fun onChanged() = runBlocking {
        try {
            changeFlow.emit(Unit)
        } catch (e: Throwable) {
        }
    }

    /**
     * Fetches the reserved games and caches their ids.
     */
    @SuppressLint("CheckResult")
    private fun loadReservations() {
        // Only page 1 with 100 items is read, and its ids are added to what the set already holds.
        getDataManager().getReservations(1, 100)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ games ->
                reservedGameIds.addAll(games.map { game ->
                    game.gameId
                })
                loaded = true
                onChanged()
            }, {
                it.printStackTrace()
                loaded = false
            })
    }

    fun addReservedGameId(gameId: String) {
        if (!loaded) {
            loadReservations()
        }
        reservedGameIds.add(gameId)
    }

    fun addReservedGame(game: Game) {
        addReservedGameId(game.gameId)
    }

    fun isReserved(gameId: String): Boolean {
        if (!loaded) {
            loadReservations()
        }
        // Answers from the set as it is now, so before the fetch returns it gives false for games
        // known only on the server.
        return reservedGameIds.contains(gameId)
    }

    @SuppressLint("CheckResult")
    fun registerEventListeners() {
        // Loads at start only when already logged in; later login and logout both trigger a full
        // reset, on an io thread as the load's own change is: onChanged blocks its thread until the
        // collectors (on the main thread) take the change.
        if (UserManager.isLogin()) {
            reset()
        }

        Observable.merge(
            RxBus.toObservable(BusEvent.LoginEvent::class.java),
            RxBus.toObservable(BusEvent.LogoutEvent::class.java)
        ).observeOn(Schedulers.io()).subscribe {
            reset()
        }
    }

    fun addGames(games: List<Game>?) {
        games?.forEach { game ->
            synchronized(reservedGameIds) {
                // Locked by hand because removeAll iterates the synchronized set. Ids match
                // ignoring case, and a null list changes nothing.
                reservedGameIds.removeAll {
                    it.equals(game.gameId, ignoreCase = true)
                }
            }
        }
    }
}
