/*
 * Loads the gift list 20 items per page, passes it on unchanged, and reloads from the first page
 * on each login event.
 */
package app.dorsania

import android.app.Application
import app.api.RetrofitHelper
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import ui.list.BasePagingViewModel
import app.model2.Dorsania
import io.reactivex.Single

class DorsaniaListViewModel(application: Application) : BasePagingViewModel<Dorsania, Dorsania>(application, 20) {

    init {
        // Added to the shared disposable so the subscription ends with the view model.
        compositeDisposable.add(RxBus.toObservable(BusEvent.LoginEvent::class.java).subscribe {
            loadInitial()
        })
    }

    override fun loadPage(page: Int): Single<List<Dorsania>> {
        return RetrofitHelper.appService.getDorsaniaList(page, 20)
    }

    override fun transform(listData: List<Dorsania>): List<Dorsania> {
        return listData
    }
}
