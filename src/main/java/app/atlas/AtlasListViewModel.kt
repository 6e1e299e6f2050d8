package app.atlas

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import ui.list.BasePagingViewModel
import app.model2.Atlas
import app.model2.AtlasSetting
import io.reactivex.Single

/**
 * The page size 20 given to the base class matches the size sent in each request.
 */
class AtlasListViewModel(application: Application) : BasePagingViewModel<Atlas, Atlas>(application, 20) {
    var listKey = ""
    val liveData = MutableLiveData<AtlasSetting>()
    override fun loadPage(page: Int): Single<List<Atlas>> {
        return ApiManager.appService.getAtlasList(listKey, page, 20)
    }

    // the atlas settings are loaded first, then the default initial load follows
    override fun loadInitial() {
        // Setting the value happens in the success callback; on error the stack trace is printed
        // and the list still loads.
        compositeDisposable.add(ApiManager.appService.getAtlasSetting(listKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    liveData.value = it
                    super.loadInitial()
                }, {
                    it.printStackTrace()
                    super.loadInitial()
                }))
    }

    override fun transform(listData: List<Atlas>): List<Atlas> {
        return listData
    }
}
