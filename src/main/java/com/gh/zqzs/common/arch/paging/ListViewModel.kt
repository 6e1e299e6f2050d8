/*
 * Bases a paged list ViewModel on ListRepository, with the ViewModel acting as the repository's
 * own CallMethod. Subclasses supply loadPage and convert. Each raw LD list the repository posts is
 * mapped to ILD items and published in listResult. loadInitial, loadMore and refresh pass the
 * matching LoadType to ListRepository.load.
 */
package com.gh.zqzs.common.arch.paging

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.disposables.CompositeDisposable

abstract class ListViewModel<LD, ILD>(application: Application, val pageSize: Int) :
        AndroidViewModel(application), ListRepository.CallMethod<List<LD>> {
    val repository: ListRepository<LD> = ListRepository(this, application)

    val loadingStatus: LiveData<LoadingStatus> = repository.refreshStatus
    val loadMoreStatus: LiveData<LoadingStatus> = repository.loadMoreStatus
    private val listLiveData: LiveData<List<LD>> = repository.listLiveData

    val listResult = MediatorLiveData<List<ILD>>()
    val disposables = CompositeDisposable()

    init {
        listResult.addSource(listLiveData) {
            // Converts every list the repository posts. The !! expects the repository never to
            // post null.
            postResult(it!!)
        }
    }

    open fun postResult(listData: List<LD>) {
        listResult.postValue(convert(listData))
    }

    override fun isLastPage(size: Int): Boolean {
        // Example: with pageSize 20, a page of 20 items is not the last and a page of 19 is.
        return size < this.pageSize
    }

    open fun loadInitial() {
        repository.load(LoadType.INITIAL)
    }

    open fun loadMore() {
        repository.load(LoadType.LOAD_MORE)
    }

    open fun refresh() {
        repository.load(LoadType.REFRESH)
    }

    /**
     * Runs convert again on the last raw list without a network request.
     */
    fun refreshResult() {
        listLiveData.value?.let {
            postResult(it)
        }
    }

    abstract fun convert(list: List<LD>): List<ILD>

    /** Called when the list screen is shown to the user again. */
    open fun resume() {}

    /** Called when the list screen is paused or stopped. */
    open fun pause() {}

    override fun onCleared() {
        super.onCleared()
        try {
            // Errors while disposing are printed, not thrown, so clearing the ViewModel always
            // finishes.
            disposables.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
