package app.atlas

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import ui.list.BasePagingViewModel
import app.model2.Atlas
import app.model2.AtlasSetting
import pg.p_2

/**
 * The page size 20 given to the base class matches the size sent in each request.
 */
class AtlasListViewModel(application: Application) : BasePagingViewModel<Atlas>(application, 20) {
    var listKey = ""
    val liveData = MutableLiveData<AtlasSetting>()
    override fun loadPage(page: Int): p_2<List<Atlas>> {
        return ApiManager.appService.getAtlasList(listKey, page, 20)
    }

    // the atlas settings are loaded first, then the default initial load follows
    override fun loadInitial() {
        // Setting the value and starting the list both happen in the success callback; on error
        // only the stack trace is printed and the list never loads.
        compositeDisposable.a(ApiManager.appService.getAtlasSetting(listKey)
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .y({
                    liveData.value = it
                    super.loadInitial()
                }, {
                    it.printStackTrace()
                }))
    }

    override fun transform(listData: List<Atlas>): List<Atlas> {
        return listData
    }
}
