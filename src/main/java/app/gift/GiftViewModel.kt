package app.gift

import android.app.Application
import app.api.ApiManager
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.model2.Dorsania
import io.reactivex.Single
import ui.list.ListViewModel

/**
 * Pages are requested 20 items at a time.
 */
class GiftViewModel(application: Application) : ListViewModel<Dorsania, Dorsania>(application, 20) {

    /**
     * Only sent with the "game" list; the search box overwrites it.
     */
    var category: String = "all"

    var type: String = ""

    init {
        // A login event triggers a reload only when no type is set.
        compositeDisposable.a(RxBus.observe(BusEvent.LoginEvent::class.java).o0 { loadIfNeeded() })
    }

    override fun transform(listData: List<Dorsania>): List<Dorsania> {
        return listData
    }

    override fun loadPage(page: Int): Single<List<Dorsania>> {
        // Any type other than "game", including empty, loads the by-time list.
        return if (type == "time") {
            ApiManager.appService.getDorsaniaListByTime(page, pageSize)
        } else if (type == "game") {
            ApiManager.appService.getDorsaniaListByGame(if (category.isNotEmpty()) category else "", page, pageSize)
        } else {
            ApiManager.appService.getDorsaniaListByTime(page, pageSize)
        }
    }

    private fun loadIfNeeded() {
        if (type == "") {
            reload()
        }
    }
}
