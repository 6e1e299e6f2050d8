/*
 * Base view model for paged lists. The subclass supplies loadPage and transform, and a PageLoader
 * built on this view model does the paging. Each list the loader publishes is transformed into
 * display items in mediatorList. Requests are held in compositeDisposable, which is disposed when
 * the view model is cleared.
 */
package ui.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class BasePagingViewModel<LD, ILD>(application: Application, val pageSize: Int) : AndroidViewModel(application), PageLoader.PageSource<List<LD>> {
    val compositeDisposable = CompositeDisposable()
    val pager = PageLoader(this, application, compositeDisposable)

    val refreshState: LiveData<ErrorResponse> = pager.refreshState
    val loadState: LiveData<ErrorResponse> = pager.loadState
    val listData: LiveData<List<LD>> = pager.listLiveData
    /**
     * This must stay below listData, since properties initialize in order and the source would
     * otherwise still be null here.
     */
    val mediatorList = MediatorLiveData<List<ILD>>().apply {
        removeSource(listData)
        addSource(listData) { publishData(it) }
    }
    val hasDataFlag: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        try {
            compositeDisposable.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun Disposable.addDisposable() {
        compositeDisposable.add(this)
    }

    override fun isLastPage(size: Int): Boolean {
        // A page shorter than pageSize is the last one: with pageSize 20, a page of 12 ends
        // paging, while a full page of 20 leads to one more request.
        return size < pageSize
    }

    open fun loadInitial() {
        pager.load(LoadType.INITIAL)
    }

    open fun loadMore() {
        pager.load(LoadType.LOAD_MORE)
    }

    open fun refresh() {
        pager.load(LoadType.REFRESH)
    }

    open fun tapRefresh() {
        pager.load(LoadType.TAP_REFRESH)
    }

    abstract fun transform(list: List<LD>): List<ILD>

    open fun publishData(listData: List<LD>) {
        mediatorList.postValue(transform(listData))
    }

    fun republishData() {
        if (listData.value != null) {
            listData.value?.let { publishData(it) }
        }
    }

    companion object {
    }
}
