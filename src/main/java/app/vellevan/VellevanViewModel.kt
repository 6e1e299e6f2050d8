/*
 * Supplies the server schedule list for one game and its server note. loadPage requests schedules
 * for gameId, transform passes them through unchanged, and fetchGameName posts the note into
 * LiveData.
 */
package app.vellevan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.RetrofitHelper
import app.model2.GameServerNote
import app.model2.ServerSchedule
import com.gh.zqzs.common.util.subscribeSuccess
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel

class VellevanViewModel(application: Application) : BasePagingViewModel<ServerSchedule, ServerSchedule>(application, 20) {

    /**
     * Must be set before the first load because loadPage reads it; the adapter also sends it with
     * its analytics.
     */
    var gameId = ""

    var gameName: String = ""

    var gameNameLiveData = MutableLiveData<GameServerNote>()
        private set

    fun fetchGameName(gameId: String) {
        compositeDisposable.add(RetrofitHelper.appService.getGameServerNote(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeSuccess {
                    // postValue is needed because the subscription runs on the io scheduler with
                    // no switch to the main thread.
                    gameNameLiveData.postValue(GameServerNote(note = it))
                })
    }

    override fun loadPage(page: Int): Single<List<ServerSchedule>> {
        return RetrofitHelper.appService.getServerSchedules(gameId, page, 1000)
    }

    override fun transform(listData: List<ServerSchedule>): List<ServerSchedule> {
        return listData
    }
}
