/*
 * Loads the games of one category in two ways. The base paging flow fetches a single list and
 * treats it as the last page. A one-off request with the fixed order "side" delivers its result
 * through resultLiveData instead. Both requests read the category when they are made, so
 * setCategory, and setOrderBy for the paged flow, must be called before loading.
 */
package app.classify2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.NetworkError
import app.model2.SelectedClassifyGame
import io.reactivex.Single
import ui.list.BasePagingViewModel

class ClassifyListViewModel(application: Application) : BasePagingViewModel<SelectedClassifyGame, SelectedClassifyGame>(application, 20) {
    /**
     * Empty until setCategory is called.
     */
    private var category = ""
    private var orderBy = ""
    val resultLiveData: MutableLiveData<List<SelectedClassifyGame>?> = MutableLiveData()
    private var isLoading = false
    fun loadData() {
        if (isLoading) return
        // The request is added to compositeDisposable so it is disposed with the view model;
        // results arrive on the main thread, where LiveData's setValue must be called.
        compositeDisposable.add(ApiManager.appService
                .getSelectedClassifyGames(category, "side")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<List<SelectedClassifyGame>>() {
                    override fun onSuccess(data: List<SelectedClassifyGame>) {
                        isLoading = true
                        resultLiveData.setValue(data)
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        isLoading = false
                        // Null tells observers the request failed, which they can tell apart from
                        // an empty list.
                        resultLiveData.setValue(null)
                    }
                }))
    }

    override fun isLastPage(page: Int): Boolean {
        return true
    }

    /**
     * Ignores page and returns the whole list for the current category and order.
     */
    override fun loadPage(page: Int): Single<List<SelectedClassifyGame>> {
        return ApiManager.appService
                .getSelectedClassifyGames(category, orderBy)
    }

    override fun transform(listData: List<SelectedClassifyGame>): List<SelectedClassifyGame> {
        return listData
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setOrderBy(orderBy: String) {
        this.orderBy = orderBy
    }
}
