/*
 * Loads the user's collections in pages of 20, drops games whose status is "off" and reloads from
 * the start on each login event. cancelCollections sends the ids as a single comma-joined value in
 * a JSON body on the io scheduler. On the main thread it then refreshes the list and posts true,
 * or posts false on failure, through cancelSuccess.
 */
package app.collection

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.model2.Game
import com.gh.zqzs.common.util.ResourceUtils
import io.reactivex.Single
import ui.list.BasePagingViewModel

class CollectedGameViewModel(application: Application) : BasePagingViewModel<Game, Game>(application, 20) {

    val cancelSuccess = MutableLiveData(false)

    init {
        RxBus.toObservable(RxEvent.LoginEvent::class.java).subscribe {
            loadInitial()
        }.addDisposable()
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return ApiManager.appService.getCollectionList(page, 20)
    }

    override fun transform(listData: List<Game>): List<Game> {
        return listData.filter { it.status != "off" }
    }

    fun cancelCollections(collectionIds: List<String>) {
        // For example, ids ["a1", "b2"] become "a1,b2" under the "ids" key.
        val ids = collectionIds.joinToString(",")
        val map = mapOf("ids" to ids)
        val submit = ApiManager.appService.cancelCollections(ResourceUtils.mapToJsonRequestBody(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        submit.subscribe({
            tapRefresh()
            // The refresh is requested before the flag is set, so observers react while the reload
            // is in progress.
            cancelSuccess.value = true
        }, {
            cancelSuccess.value = false
        }).addDisposable()
    }
}
