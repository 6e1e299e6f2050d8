/*
 * Loads the user's played games from the API twenty per page and removes chosen games on request.
 * A login event triggers a fresh initial load. A removal joins the ids with commas and runs on the
 * io scheduler. On success it refreshes the list and posts true to cancelResult; on failure it
 * posts false.
 */
package mygame

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.ResourceUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel
import app.model2.Game

class MyGameViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {

    init {
        val disposable = RxBus.toObservable(RxEvent.LoginEvent::class.java).subscribe {
            loadInitial()
        }
        disposable.addDisposable()
    }

    /**
     * Starts false; the fragment acts only when a removal sets it to true.
     */
    val cancelResult = MutableLiveData(false)

    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService.getPlayedGames(page, 20)
    }

    fun cancelPlayed(gameIds: List<String>) {
        val disposable = ApiManager.appService.cancelGames(
            ResourceUtils.mapToJsonRequestBody(mapOf("game_ids" to gameIds.joinToString(",")))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                tapRefresh()
                cancelResult.value = true
            }, {
                cancelResult.value = false
            })
        disposable.addDisposable()
    }

    override fun transform(listData: List<Game>): List<Game> {
        return listData
    }
}
