package voucher

import android.app.Application
import app.api.ApiManager
import app.model2.SimpleGame
import io.reactivex.Single
import ui.list.BasePagingViewModel

/** The games a voucher can be used on, narrowed by the typed keyword. */
class UsableGameViewModel(application: Application) : BasePagingViewModel<SimpleGame, SimpleGame>(application, 20) {

    private var voucherId = ""
    private var keyword = ""

    /** The voucher whose games are listed. */
    fun setKeyword(voucherId: String) {
        this.voucherId = voucherId
    }

    /** The typed search text. */
    fun setType(keyword: String) {
        this.keyword = keyword
    }

    override fun loadPage(page: Int): Single<List<SimpleGame>> {
        return ApiManager.appService.getCurrencyVouchersScope(voucherId, keyword, page, pageSize)
    }

    override fun transform(list: List<SimpleGame>): List<SimpleGame> {
        return list
    }
}
